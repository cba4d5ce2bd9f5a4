/*
 * Drives the JumpPads plug-in end to end. Each test builds a Server on a JUnit temporary folder,
 * feeds it console lines through Main.perform and asserts on standard output, where the player
 * stubs print messages, velocities, particles, sounds and teleports. System.out is pointed at a
 * buffer before the server is made and is restored after each test. Tests open with "wait 60"
 * because loading is expected only on the sixtieth tick.
 */
package cz.velnetec.jumppads;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.craftbukkit.Main;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Starts the plug-in in the stand-in server and drives Steve the way its console does. */
class JumpPadsTest {
    private static final String NO_PERMISSION = "You have no permission to do that!\n";
    private static final String NO_JUMPPAD = "There is no JumpPad with this name!\n";

    /**
     * A fresh folder for each test keeps config.yml and saved pads apart; restart reuses it, so
     * the new Server reads what the old one wrote.
     */
    @TempDir
    Path dir;
    private Server server;
    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @BeforeEach
    void start() throws Exception {
        // Autoflush makes each println reach the buffer at once, start-up output included.
        System.setOut(new PrintStream(out, true));
        server = new Server(dir.toFile());
    }

    @AfterEach
    void restoreStdout() {
        System.setOut(stdout);
    }

    /** Performs Steve's actions, one a line as typed in the console, and returns what they print. */
    private String run(String... lines) {
        // Clearing first makes each call return only the output of its own lines.
        out.reset();
        for (String line : lines) {
            Main.perform(server, line);
        }
        return out.toString();
    }

    private void restart() throws Exception {
        server.stop();
        server = new Server(dir.toFile());
    }

    /** Builds a pad on the block at x 63 z, launching towards +x (yaw 270) with the given power. */
    private String pad(String name, int x, int z, int power) {
        // The block at y 63 is stone, so the location tool takes it; looking to yaw 270 before the
        // direction click gives the +x launch.
        run("/jp create " + name, "slot 0", "right " + x + " 63 " + z, "slot 1", "look 270", "right", "slot 3");
        // Power starts at 1 and each right-click adds one, so power 3 takes two clicks.
        for (int i = 1; i < power; i++) {
            run("right");
        }
        return run("slot 4", "right");
    }

    private Path config() {
        return dir.resolve("plugins/lJumpPads/config.yml");
    }

    @Test
    void startWritesConfigLoadsAfterDelayAndKeepsPadsAcrossRestart() throws Exception {
        // Silence at 59 ticks and the message at 60 pin the load delay.
        assertEquals("", run("wait 59"));
        assertEquals("[lJumpPads] Jumppads has been loaded!\n", run("wait 1"));
        assertTrue(Files.exists(config()));
        pad("a", 3, 3, 2);
        restart();
        // Power 2 at yaw 270 gives x velocity 2.0 after the restart only if the pad was saved.
        assertTrue(run("wait 60", "move 3.5 64 3.5").contains("velocity 2.0 0.0 "));
    }

    @Test
    void helpComesFromConfigForNoOrUnknownSubCommand() {
        run("wait 60");
        String help = run("/jp");
        assertTrue(help.startsWith("[lJumpPads] Commands:\n/jp create <name> - create a JumpPad\n"));
        assertEquals(help, run("/jp unknown"));
    }

    @Test
    void createGivesTheFiveToolsInTheHotbar() {
        run("wait 60");
        assertEquals("[lJumpPads] You are now creating a new JumpPad!\n", run("/jp create a"));
        String[] tools = run("inv").split("\n");
        assertEquals(5, tools.length);
        String[] names = {"location", "direction", "hight", "power", "finish"};
        for (int slot = 0; slot < 5; slot++) {
            assertTrue(tools[slot].startsWith(slot + " ") && tools[slot].endsWith(" | " + names[slot]), tools[slot]);
        }
    }

    @Test
    void toolsSetEachValueAndFinishGivesTheInventoryBack() {
        // The stone in slot 7 lets the last check show that finish gives the inventory back.
        server.player.getInventory().setItem(7, new ItemStack(Material.STONE));
        run("wait 60", "/jp create a");
        // Height steps by 0.2 and power by 1, and a left-click undoes one step; yaw 90 launches
        // towards -x, so power 2 and height 0.2 give -2.0 0.2.
        assertEquals("[lJumpPads] You set the location!\n[lJumpPads] You set the direction!\n"
                        + "[lJumpPads] You set the height to 0.2!\n[lJumpPads] You set the height to 0.4!\n[lJumpPads] You set the height to 0.2!\n"
                        + "[lJumpPads] You set the power to 2!\n[lJumpPads] You set the power to 3!\n[lJumpPads] You set the power to 2!\n"
                        + "[lJumpPads] You have created the a JumpPad!\n",
                run("slot 0", "right 3 63 3", "slot 1", "look 90", "right", "slot 2", "right", "right", "left",
                        "slot 3", "right", "right", "left", "slot 4", "right"));
        assertEquals("7 STONE | null | null\n", run("inv"));
        assertTrue(run("move 3.5 64 3.5").startsWith("velocity -2.0 0.2 "));
    }

    @Test
    void walkingOntoTheChosenBlockWhileEditingTriesThePad() {
        run("wait 60", "/jp create a", "slot 0", "right 3 63 3", "slot 1", "look 90", "right", "slot 3", "right", "right");
        String jump = run("move 3.5 64 3.5");
        // The chosen block gives a trial jump with power 3 towards -x, without the particle that a
        // saved pad shows.
        assertTrue(jump.startsWith("velocity -3.0 0.0 ") && !jump.contains("particle"), jump);
    }

    @Test
    void cancelInChatEndsEditingAndIsNotShown() {
        server.player.getInventory().setItem(7, new ItemStack(Material.STONE));
        run("wait 60", "/jp create a");
        // The first cancel is swallowed and the inventory is back after a tick; the second cancel
        // prints as plain chat because editing has ended.
        assertEquals("[lJumpPads] Action has been cancelled!\n7 STONE | null | null\n<Steve> cancel\n",
                run("chat cancel", "wait 1", "inv", "chat cancel"));
    }

    @Test
    void walkingOntoAPadLaunchesWithItsPowerParticleAndSound() {
        run("wait 60");
        pad("a", 3, 3, 3);
        String launch = run("move 3.5 64 3.5");
        // The \S+ leaves the z part of the velocity unchecked.
        assertTrue(launch.matches("velocity 3.0 0.0 \\S+\nparticle CLOUD 6 0.5 64.0 0.5\nsound ENTITY_BAT_TAKEOFF\n"), launch);
        // No second launch while the player stays on the same block.
        assertEquals("", run("move 3.7 64 3.7"));
        assertEquals("", run("move 4.5 64 3.5"));
    }

    @Test
    void listShowsTenAPageWithClickCommandsAndArrows() {
        run("wait 60");
        // Ten pads fill one page exactly, so page 2 is empty and the arrows link nowhere.
        for (int i = 0; i < 10; i++) {
            pad("p" + i, i, 10, 1);
        }
        String page = run("/jp list");
        for (int i = 0; i < 10; i++) {
            assertTrue(page.contains("p" + i + " - [Teleport] [Edit] [Remove] | /jumppads tp p" + i + " | /jumppads edit p" + i + " | /jumppads remove p" + i + "\n"));
        }
        assertTrue(page.endsWith("\n<<< (1/1) >>>\n"));
        assertEquals("No Jumppad found...\n", run("/jp list 2"));
        pad("p10", 10, 10, 1);
        // An eleventh pad adds page 2, and the arrows link the pages both ways.
        assertTrue(run("/jp list 1").endsWith("\n<<< (1/2) >>> | /jp list 2\n"));
        assertTrue(run("/jp list 2").matches("p\\d+ - [^\n]+\n<<< \\(2/2\\) >>> \\| /jp list 1\n"));
    }

    @Test
    void tpLandsOnTheMiddleOfThePadsBlock() {
        run("wait 60");
        pad("a", 3, -5, 1);
        // The pad at block 3 63 -5 sends the player to 3.5 64.0 -4.5, the middle of the block and
        // one block up.
        assertEquals("teleport 3.5 64.0 -4.5\n[lJumpPads] You have been teleported to the JumpPad!\n", run("/jp tp a"));
    }

    @Test
    void editStartsFromThePadsValuesAndFinishMovesIt() {
        run("wait 60");
        pad("a", 3, 3, 2);
        assertEquals("[lJumpPads] You are now editing the JumpPad!\n[lJumpPads] You set the power to 3!\n"
                        + "[lJumpPads] You set the location!\n[lJumpPads] You have edited the a JumpPad!\n",
                run("/jp edit a", "slot 3", "right", "slot 0", "right 6 63 6", "slot 4", "right"));
        assertEquals("", run("move 3.5 64 3.5"));
        assertTrue(run("move 6.5 64 6.5").startsWith("velocity 3.0 0.0 "));
        // One entry plus the page line shows that the edit moved the pad instead of adding one.
        assertEquals(2, run("/jp list").split("\n").length);
    }

    @Test
    void removedPadIsGoneAndStaysGoneAfterRestart() throws Exception {
        run("wait 60");
        pad("a", 3, 3, 1);
        restart();
        run("wait 60");
        assertEquals("[lJumpPads] JumpPad has been removed!\n", run("/jp remove a", "move 3.5 64 3.5"));
        restart();
        assertEquals("No Jumppad found...\n", run("wait 60", "/jp list").replace("[lJumpPads] Jumppads has been loaded!\n", ""));
    }

    @Test
    void reloadUsesTheChangedConfig() throws Exception {
        run("wait 60");
        Files.write(config(), new String(Files.readAllBytes(config())).replace("Commands:", "Befehle:").getBytes());
        // The edited file only takes effect after reload.
        assertTrue(run("/jp").startsWith("[lJumpPads] Commands:"));
        assertEquals("[lJumpPads] Plugin has been reloaded!\n", run("/jp reload"));
        assertTrue(run("/jp").startsWith("[lJumpPads] Befehle:"));
    }

    @Test
    void withoutPermissionEachSubCommandIsRefused() {
        run("wait 60");
        pad("a", 3, 3, 1);
        run("deop");
        // Each sub-command is refused, even those that would otherwise succeed.
        for (String command : new String[] {"create b", "edit a", "list", "tp a", "remove a", "reload"}) {
            assertEquals(NO_PERMISSION, run("/jp " + command), command);
        }
        assertEquals("", run("inv"));
        run("op");
        // Still one entry, so the refused remove kept the pad.
        assertEquals(2, run("/jp list").split("\n").length);
    }

    @Test
    void timerShowsPadAndEditingLocationParticles() {
        run("wait 60");
        pad("a", 3, 3, 1);
        run("/jp create b", "slot 0", "right 6 63 6");
        String particles = "particle VILLAGER_HAPPY 5 3.5 64.0 3.5\nparticle VILLAGER_HAPPY 5 6.5 64.0 6.5\n";
        // Nothing at tick 19, both particles at tick 20, and both again 20 ticks later: the timer
        // period is 20.
        assertEquals("", run("wait 19"));
        assertEquals(particles, run("wait 1"));
        assertEquals(particles + particles, run("wait 20"));
    }

    @Test
    void toolsCannotLeaveTheInventoryWhileEditing() {
        run("wait 60", "/jp create a");
        // Dropping and clicking are cancelled while editing and are allowed again once cancel has
        // taken effect.
        assertEquals("cancelled\ncancelled\n", run("drop", "click 0"));
        run("chat cancel", "wait 1");
        assertEquals("dropped\nclicked\n", run("drop", "click 0"));
    }

    @Test
    void commandErrors() {
        run("wait 60");
        assertEquals("No Jumppad found...\n", run("/jp list"));
        pad("a", 3, 3, 1);
        for (String command : new String[] {"create", "edit", "tp", "remove"}) {
            assertEquals("Invalid Command Usage! Usage: /jp " + command + " <name>\n", run("/jp " + command));
        }
        assertEquals("There is already a JumpPad with this name!\n", run("/jp create a"));
        for (String command : new String[] {"edit", "tp", "remove"}) {
            assertEquals(NO_JUMPPAD, run("/jp " + command + " b"));
        }
        assertEquals("Argument must be a number!\n", run("/jp list x"));
    }

    @Test
    void toolRules() {
        run("wait 60");
        pad("a", 3, 3, 1);
        run("/jp create b");
        assertEquals("You must set a location for the JumpPad!\n", run("slot 4", "right"));
        // A bare right-click, a right-click on the air block at y 64 and a left-click on stone set
        // nothing.
        assertEquals("", run("slot 0", "right", "right 6 64 6", "left 6 63 6"));
        // A block that already holds a pad is refused.
        assertEquals("There is already a JumpPad at this location!\n", run("right 3 63 3"));
        assertEquals("The height was already set to 0!\nThe power was already set to 1!\n", run("slot 2", "left", "slot 3", "left"));
    }

    @Test
    void launchEffectsAndPadParticlesCanBeSwitchedOff() throws Exception {
        run("wait 60");
        pad("a", 3, 3, 1);
        // String.replace changes every occurrence, switching off launch effects and pad particles
        // together.
        Files.write(config(), new String(Files.readAllBytes(config())).replace("enabled: true", "enabled: false").getBytes());
        run("/jp reload");
        assertTrue(run("move 3.5 64 3.5").matches("velocity 1.0 0.0 \\S+\n"));
        // Two timer periods pass without any pad particle.
        assertEquals("", run("wait 40"));
    }
}
