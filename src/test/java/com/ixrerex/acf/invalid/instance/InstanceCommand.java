/*
 * Invalid declaration: a non-static default executor, which makes the loader build throw.
 */
package com.ixrerex.acf.invalid.instance;

import com.ixrerex.acf.core.annotations.Command;
import com.ixrerex.acf.core.annotations.Default;
import com.mojang.brigadier.context.CommandContext;

@Command("instance")
public class InstanceCommand {
    @Default
    public void run(CommandContext<?> context) {
    }
}
