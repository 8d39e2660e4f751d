/*
 * Declares server, which gains EchoCommand's executor as an 'echo' child through @Inherit. It adds
 * 'weather set' (alias put, taking one Weather constant) and 'pvp' (taking a boolean). The alias
 * replaces only the last word of the path, so 'server weather put CLEAR' reaches setWeather.
 */
package com.ixrerex.acf.example.commands;

import com.ixrerex.acf.core.annotations.Alias;
import com.ixrerex.acf.core.annotations.Argument;
import com.ixrerex.acf.core.annotations.Command;
import com.ixrerex.acf.core.annotations.Description;
import com.ixrerex.acf.core.annotations.Inherit;
import com.ixrerex.acf.core.annotations.Subcommand;
import com.ixrerex.acf.example.ConsoleSource;
import com.mojang.brigadier.context.CommandContext;

@Command("server")
@Inherit({EchoCommand.class})
public class ServerCommand {
    public enum Weather {
        CLEAR, RAIN, THUNDER
    }

    @Subcommand("weather set")
    @Alias({"put"})
    @Description("Sets the weather")
    public static void setWeather(CommandContext<ConsoleSource> context, @Argument("weather") Weather weather) {
        context.getSource().message("Weather set to %s", weather);
    }

    @Subcommand("pvp")
    public static void pvp(CommandContext<ConsoleSource> context, @Argument("enabled") boolean enabled) {
        context.getSource().message("PvP %s", enabled ? "on" : "off");
    }
}
