/*
 * Declares give with alias g. Its default executor takes an Item read by ItemArgument and an
 * amount bounded to 1..64, so 'give "Bread" 65' is refused before give runs. With amount 5 and
 * 'Iron Sword', the formatted message is 'Gave 5 x Iron Sword'.
 */
package com.ixrerex.acf.example.commands;

import com.ixrerex.acf.core.annotations.Alias;
import com.ixrerex.acf.core.annotations.Argument;
import com.ixrerex.acf.core.annotations.Command;
import com.ixrerex.acf.core.annotations.Default;
import com.ixrerex.acf.core.annotations.Description;
import com.ixrerex.acf.core.command.arguments.builtin.primitaves.Integer.IntMax;
import com.ixrerex.acf.core.command.arguments.builtin.primitaves.Integer.IntMin;
import com.ixrerex.acf.example.ConsoleSource;
import com.ixrerex.acf.example.arguments.ItemArgument.Item;
import com.mojang.brigadier.context.CommandContext;

@Command("give")
@Alias({"g"})
@Description("Gives an item")
public class GiveCommand {
    @Default
    public static void give(CommandContext<ConsoleSource> context,
                            @Argument("item") Item item,
                            @Argument("amount") @IntMin(1) @IntMax(64) int amount) {
        context.getSource().message("Gave %d x %s", amount, item.name());
    }
}
