/*
 * Binds one reflected method parameter, annotated with Argument, to the CommandNode that owns it.
 * At construction it reads the annotation and looks up an ArgumentFactory through the parent's
 * loader, keyed by the annotation's type. build() then asks the loader for a Brigadier argument
 * builder named by the annotation's value, using the factory's output as its type.
 */
package com.ixrerex.acf.core.command;

import com.ixrerex.acf.core.annotations.Argument;
import com.ixrerex.acf.core.command.arguments.factories.ArgumentFactory;
import com.ixrerex.acf.core.context.BuildContext;
import com.ixrerex.acf.core.context.CommandSource;
import com.mojang.brigadier.builder.ArgumentBuilder;

import java.lang.reflect.Parameter;

public class CommandArgument<
        Source extends CommandSource<BC>,
        BC extends BuildContext<?>
        >
{
    private final CommandNode<Source, BC, ?> parent;
    private final Argument metadata;
    private final Parameter parameter;
    private final ArgumentFactory factory;
    public CommandArgument(CommandNode<Source, BC, ?> parent, Parameter parameter) {
        this.parent = parent;
        // Must run before the factory lookup below, which reads getMetadata(); a parameter without
        // Argument gives null here, and the lookup then throws NullPointerException.
        this.metadata = parameter.getAnnotation(Argument.class);
        this.parameter = parameter;
        this.factory = getParent().getLoader().getFactory(getMetadata().type());
    }

    public String getName() {
        return this.metadata.value();
    }

    public BC getBuildContext() {
        return getParent().getBuildContext();
    }

    public CommandNode<Source, BC, ?> getParent() {
        return this.parent;
    }

    public Argument getMetadata() {
        return metadata;
    }

    /**
     * The declared parameter type, which CommandNode.handleExecution passes to context.getArgument
     * to fetch the parsed value.
     */
    public Class<?> getType() {
        return this.parameter.getType();
    }

    public Parameter getParameter() {
        return parameter;
    }

    public ArgumentFactory getFactory() {
        return factory;
    }

    @SuppressWarnings("unchecked")
    public ArgumentBuilder<Source, ?> build() {
        // Unchecked cast of the loader's result to this node's Source type.
        return (ArgumentBuilder<Source, ?>) getBuildContext().getLoader().argument(
                getName(),
                getFactory().newInstance(this)
        );
    }
}
