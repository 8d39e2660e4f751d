/*
 * Argument type for Item parameters, bound to Item by @ArgumentDefinition. MappedArgument works
 * from the table getMap returns and from the text map gives each item. So the tests see 'Iron
 * Sword' typed and suggested in quotes, while Apple, absent from the table, is refused.
 */
package com.ixrerex.acf.example.arguments;

import com.ixrerex.acf.core.command.CommandArgument;
import com.ixrerex.acf.core.command.arguments.MappedArgument;
import com.ixrerex.acf.core.command.arguments.annotations.ArgumentDefinition;
import com.ixrerex.acf.core.command.arguments.parameters.exceptions.ArgumentParameterException;
import com.ixrerex.acf.core.context.BuildContext;

import java.util.HashMap;
import java.util.Map;

@ArgumentDefinition(ItemArgument.Item.class)
public class ItemArgument extends MappedArgument<ItemArgument.Item, BuildContext<?>> {
    public record Item(String name) {
    }

    // a HashMap: MappedArgument looks up unknown names with a null key, which Map.of refuses
    private static final Map<Integer, Item> ITEMS = new HashMap<>(Map.of(1, new Item("Iron Sword"), 2, new Item("Bread"), 3, new Item("Bow")));

    public ItemArgument(CommandArgument<?, BuildContext<?>> argument) throws ArgumentParameterException {
        super(argument);
    }

    @Override
    protected Map<?, Item> getMap() {
        return ITEMS;
    }

    @Override
    protected String map(Item value) {
        return value.name();
    }
}
