/*
 * Declares echo, whose default executor sends everything after 'echo ' back to the source, spaces
 * included. GREEDY_PHRASE consumes the rest of the line, so message must stay the last argument;
 * ServerCommand reuses this executor through @Inherit.
 */
package com.ixrerex.acf.example.commands;

import com.ixrerex.acf.core.annotations.Argument;
import com.ixrerex.acf.core.annotations.Command;
import com.ixrerex.acf.core.annotations.Default;
import com.ixrerex.acf.core.annotations.Description;
import com.ixrerex.acf.core.command.arguments.builtin.primitaves.String.StringType;
import com.ixrerex.acf.example.ConsoleSource;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

@Command("echo")
@Description("Repeats a message")
public class EchoCommand {
    @Default
    public static void echo(CommandContext<ConsoleSource> context,
                            @Argument("message") @StringType(StringArgumentType.StringType.GREEDY_PHRASE) String message) {
        context.getSource().message(message);
    }
}
