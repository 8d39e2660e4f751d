/*
 * Exercises the library end to end as the console example uses it. A one-time setup builds one
 * loader from the example packages and another from the fixtures packages, keeping what the
 * fixtures build writes to System.err. Each test then runs or parses lines through a loader's
 * dispatcher. RecordingSource appends every message and error to the list said, so assertions read
 * everything a test's lines produced. Failures are checked through a thrown
 * CommandSyntaxException's message or text in the captured log.
 */
package com.ixrerex.acf;

import com.ixrerex.acf.core.command.CommandNode;
import com.ixrerex.acf.core.command.arguments.builtin.primitaves.Integer.IntegerArgument;
import com.ixrerex.acf.core.command.arguments.factories.ImplicitFactory;
import com.ixrerex.acf.core.command.exceptions.InvalidCommandMethodException;
import com.ixrerex.acf.example.ConsoleLoader;
import com.ixrerex.acf.example.ConsoleSource;
import com.ixrerex.acf.example.arguments.ItemArgument;
import com.ixrerex.acf.example.commands.GiveCommand;
import com.ixrerex.acf.example.commands.ServerCommand;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Goes through the library as the console example joins it: build the loader, run lines through its dispatcher,
 * read what the source and the log received.
 */
class CommandLoaderTest {
    private static ConsoleLoader example;
    private static ConsoleLoader fixtures;
    /**
     * Text the fixtures build wrote to System.err; tests read it to see which single commands
     * failed to register while the rest loaded.
     */
    private static String fixturesLog;
    /**
     * An instance field, so under JUnit's default per-method lifecycle each test starts with an
     * empty list even though both loaders are shared.
     */
    private final List<String> said = new ArrayList<>();

    @BeforeAll
    static void load() {
        example = load("com.ixrerex.acf.example.commands", "com.ixrerex.acf.example.arguments");
        // The assignment sits inside the lambda because Executable returns nothing; wrapping the
        // build in log keeps its error output in fixturesLog.
        fixturesLog = log(() -> fixtures = load("com.ixrerex.acf.fixtures", "com.ixrerex.acf.fixtures"));
    }

    private static ConsoleLoader load(String commands, String arguments) {
        return new ConsoleLoader.Builder().inPackage(commands).withArguments(arguments).build();
    }

    /**
     * Swaps System.err for an in-memory stream while the action runs, and fails the test if the
     * action throws; the finally restores the real stream even when the assertion fails.
     */
    private static String log(Executable action) {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            assertDoesNotThrow(action);
        } finally {
            System.setErr(err);
        }
        return log.toString();
    }

    /**
     * Inner class, so message and error append to the enclosing test's said list; allowed becomes
     * the answer of mayUse, which ConsoleLoader.canExecute asks with the root command's name.
     */
    private class RecordingSource extends ConsoleSource {
        private final boolean allowed;

        RecordingSource(ConsoleLoader loader, boolean allowed) {
            super(loader);
            this.allowed = allowed;
        }

        @Override
        public void message(String message) {
            said.add(message);
        }

        @Override
        public void error(String error) {
            said.add(error);
        }

        @Override
        public boolean mayUse(String command) {
            return this.allowed;
        }
    }

    /**
     * Uses a source allowed everything and returns the shared list, so a second call's result also
     * holds the first call's output.
     */
    private List<String> run(ConsoleLoader loader, String line) throws CommandSyntaxException {
        loader.getDispatcher().execute(line, new RecordingSource(loader, true));
        return said;
    }

    private String refused(ConsoleLoader loader, String line) {
        // The message adds the failing position and line after the reason, so callers compare with
        // startsWith.
        return assertThrows(CommandSyntaxException.class, () -> run(loader, line)).getMessage();
    }

    private List<String> suggest(String line) {
        CommandDispatcher<ConsoleSource> dispatcher = example.getDispatcher();
        // join waits for the completion future; only each suggestion's text is kept.
        return dispatcher.getCompletionSuggestions(dispatcher.parse(line, new RecordingSource(example, true)))
                .join().getList().stream().map(Suggestion::getText).toList();
    }

    // 1. Build a loader
    @Test
    void builderScansCommandsAndArgumentTypes() {
        // Exactly these three names; compared as a set, so order does not matter.
        assertEquals(Set.of("echo", "give", "server"),
                example.getLoadedCommands().stream().map(CommandNode::getCommand).collect(Collectors.toSet()));
        assertTrue(example.getLoadedCommands().contains(example.getCommand(GiveCommand.class)));
        // Factories are keyed by argument class: the scanned ItemArgument sits beside the built-in
        // IntegerArgument and ImplicitFactory.Type.
        assertTrue(example.getFactories().keySet().containsAll(
                Set.of(ItemArgument.class, IntegerArgument.class, ImplicitFactory.Type.class)));
    }

    // 2. Declare commands with annotations
    @Test
    void annotationsDeclareDescriptionsAliasesSubcommandsAndInheritance() throws CommandSyntaxException {
        var server = example.getCommand(ServerCommand.class);
        var set = server.getChild("weather").getChild("set");
        assertEquals("Gives an item", example.getCommand(GiveCommand.class).getDescription());
        // ServerCommand has no @Description, so the default text appears.
        assertEquals("No Description Provided", server.getDescription());
        assertEquals("Sets the weather", set.getDescription());
        assertEquals(List.of("g"), example.getCommand(GiveCommand.class).getAliases());
        assertEquals(List.of("put"), set.getAliases());
        run(example, "server weather set RAIN");
        // echo is reached under server through @Inherit, and its greedy message takes 'inherited'.
        run(example, "server echo inherited");
        assertEquals(List.of("Weather set to RAIN", "inherited"), said);
    }

    // 3. Register into a dispatcher
    @Test
    void classAliasRedirectsToCommandAndMethodAliasReachesSubcommand() throws CommandSyntaxException {
        var give = example.getCommand(GiveCommand.class);
        // The alias node g is a redirect to give's node, so 'g' lines run the give executor.
        assertEquals(give.getInstance(), give.getInstance("g").getRedirect());
        run(example, "g \"Bread\" 2");
        // The method alias replaces the last word of 'weather set', giving 'weather put'.
        run(example, "server weather put CLEAR");
        assertEquals(List.of("Gave 2 x Bread", "Weather set to CLEAR"), said);
    }

    // 4. Run a command
    @Test
    void runsStaticMethodWithTypedArguments() throws CommandSyntaxException {
        assertEquals(List.of("Gave 5 x Iron Sword"), run(example, "give \"Iron Sword\" 5"));
    }

    @Test
    void refusedByCanExecute() throws CommandSyntaxException {
        // With allowed false, the refusal is reported to the source and execute returns normally.
        example.getDispatcher().execute("give \"Bread\" 1", new RecordingSource(example, false));
        assertEquals(List.of("No permission to use the command give"), said);
    }

    @Test
    void throwingExecutorIsLoggedAndReported() {
        // The library catches the executor's exception, logs it and tells the source, so run does
        // not throw inside log.
        String log = log(() -> run(fixtures, "fixture fail"));
        assertTrue(log.contains("Failed to execute command 'fail'") && log.contains("fixture failure"), log);
        assertEquals(List.of("Failed to run fail"), said);
    }

    @Test
    void argumentOfAnotherTypeThanTheParameterStopsBeforeTheExecutor() {
        // The value parsed for mismatch is not of the parameter's type, so reading the arguments
        // fails and the executor is never called.
        String log = log(() -> run(fixtures, "fixture mismatch 5"));
        assertTrue(log.contains("Failed to get arguments") && !log.contains("Failed to execute command"), log);
        assertEquals(List.of("Failed to run mismatch"), said);
    }

    // 5. Built-in argument types
    @Test
    void builtInTypesParseAndRefuseOutOfBoundsOrUnknownValues() throws CommandSyntaxException {
        run(example, "server pvp false");
        run(fixtures, "fixture numbers -5 -1.5 0.5");
        assertEquals(List.of("PvP off", "-5 -1.5 0.5"), said);
        // 65 is one above @IntMax(64) on give's amount; the fixtures' Long maximum is 10 and their
        // Double minimum is 0, as the messages show.
        assertTrue(refused(example, "give \"Bread\" 65").startsWith("Integer must not be more than 64"));
        assertTrue(refused(fixtures, "fixture numbers 11 0 0").startsWith("Long must not be more than 10"));
        assertTrue(refused(fixtures, "fixture numbers 1 0 -0.5").startsWith("Double must not be less than 0"));
        assertTrue(refused(example, "server weather set SNOW").startsWith("Unknown value 'SNOW'"));
        assertTrue(refused(example, "server pvp maybe").startsWith("Invalid bool"));
    }

    @Test
    void stringTypesReadAWordAQuotablePhraseOrTheRest() throws CommandSyntaxException {
        run(fixtures, "fixture word hello");
        run(fixtures, "fixture phrase \"two words\"");
        // The greedy argument keeps the double space as typed.
        run(example, "echo all  the rest");
        assertEquals(List.of("[hello]", "[two words]", "all  the rest"), said);
        // A single-word argument stops at the space and leaves 'words' unparsed, so the line is
        // refused.
        refused(fixtures, "fixture word two words");
    }

    // 6. Custom argument types
    @Test
    void mappedArgumentReadsQuotedNamesAndRefusesUnknownOnes() {
        assertTrue(refused(example, "give \"Apple\" 1").startsWith("Unknown value 'Apple'"));
    }

    @Test
    void explicitTypeIsUsedAndPrimaryBuiltInWinsOtherwise() throws CommandSyntaxException {
        run(fixtures, "fixture shout hey");
        // Same text, two types: the fixtures expect shout to uppercase and word to keep the text.
        run(fixtures, "fixture word hey");
        assertEquals(List.of("[HEY]", "[hey]"), said);
    }

    @Test
    void missingRequiredParameterStopsOnlyThatCommand() {
        // The failure in setup skipped only 'required', and the refusal shows it never reached the
        // dispatcher.
        assertTrue(fixturesLog.contains("Failed to register command 'required'")
                && fixturesLog.contains("Required argument parameter 'StringType' is missing on argument 'text'"), fixturesLog);
        assertTrue(refused(fixtures, "required x").startsWith("Unknown command"));
    }

    // 7. Suggestions
    @Test
    void suggestionsAreFilteredByTheTypedPrefix() {
        // Prefix t matches only THUNDER, so matching ignores case; an empty prefix returns all
        // three constants.
        assertEquals(List.of("THUNDER"), suggest("server weather set t"));
        assertEquals(3, suggest("server weather set ").size());
        assertEquals(List.of("\"Iron Sword\""), suggest("give \"i"));
    }

    // 8. Declaration errors
    @Test
    void firstParameterThatIsNotCommandContextFailsTheBuild() {
        // BadContextCommand's first parameter is a String, and the build wraps the
        // InvalidCommandMethodException in a RuntimeException.
        RuntimeException e = assertThrows(RuntimeException.class, () -> load("com.ixrerex.acf.invalid.context", "com.ixrerex.acf.invalid.context"));
        assertInstanceOf(InvalidCommandMethodException.class, e.getCause());
    }

    @Test
    void unservedParameterTypeStopsThatCommand() {
        // No factory serves the parameter named thread, so only unserved is skipped.
        assertTrue(fixturesLog.contains("Failed to register command 'unserved'")
                && fixturesLog.contains("Could not find matching argument type for argument 'thread'"), fixturesLog);
        assertTrue(refused(fixtures, "unserved x").startsWith("Unknown command"));
    }

    @Test
    void nonStaticExecutorIsRefused() {
        RuntimeException e = assertThrows(RuntimeException.class, () -> load("com.ixrerex.acf.invalid.instance", "com.ixrerex.acf.invalid.instance"));
        // Here the RuntimeException carries the message itself rather than a wrapped cause.
        assertEquals("Executor for command instance must be static", e.getMessage());
    }
}
