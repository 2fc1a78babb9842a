/*
 * Tests the TeamInformation plugin end to end. Each test builds a Server over a fresh temporary
 * folder and loads the plugin from the compiled classes, which runs its onEnable. It then checks
 * the written config.yml, the console text or the lines a command sends back. Players collect
 * their messages in a list, while the console sender prints them with println.
 */
package me.evtero.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Loads the plugin from target/classes on the stand-in server, as a server loads its jar. */
public class mainTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Everything printed to the console lands here; it is decoded as UTF-8 because the messages
     * contain '§'.
     */
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    /**
     * Kept so restoreConsole can put the real stream back; otherwise later tests would print into
     * this buffer.
     */
    private final PrintStream out = System.out;
    private Server server;
    private File config;

    @Before
    public void captureConsole() throws Exception {
        // The server's console sender is System.out::println, which binds the stream when Server
        // is constructed, so setOut must come first or console text escapes the buffer.
        System.setOut(new PrintStream(console, true, "UTF-8"));
        server = new Server(folder.getRoot());
        // The server gives each plugin the data folder folder/plugins/<name from plugin.yml>, so
        // config.yml is expected here.
        config = new File(folder.getRoot(), "plugins/TeamInformation/config.yml");
    }

    @After
    public void restoreConsole() {
        System.setOut(out);
    }

    /**
     * A fresh player holding only the given nodes, so messages never carry over between calls;
     * dispatch is true only when the command is declared and its executor returns true.
     */
    private List<String> type(String line, String... nodes) throws Exception {
        Player player = new Player("Steve", nodes);
        assertTrue(server.dispatch(player, line));
        return player.getMessages();
    }

    @Test
    public void enableWritesConfigAndAnnounces() throws Exception {
        server.load(new File("target/classes"));
        assertTrue(new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8).contains("Group5Player5: '&7- Spieler5'"));
        assertTrue(console.toString("UTF-8").contains("[TeamInformation] Das Plugin TeamInformation wurde aktiviert"));
    }

    @Test
    public void enableKeepsOwnersValuesAndAddsMissingKeys() throws Exception {
        config.getParentFile().mkdirs();
        // Written before load, so the file already exists when the plugin enables, with only
        // Group1 set.
        Files.write(config.toPath(), "Config:\n  Group1: '&cOwner'\n".getBytes(StandardCharsets.UTF_8));
        server.load(new File("target/classes"));
        String saved = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
        assertTrue(saved.contains("Group1: '&cOwner'"));
        // Defaults are merged in only for keys whose value is missing, so Group1 keeps the owner's
        // text while Group5Player5 is added.
        assertTrue(saved.contains("Group5Player5: '&7- Spieler5'"));
        // The first /Team line comes from Group1, with "&c" translated to "§c".
        assertEquals("§cOwner", type("/Team").get(0));
    }

    @Test
    public void teamVersionAnswersByPermission() throws Exception {
        server.load(new File("target/classes"));
        // The lower-case label still matches, because getCommand lowercases the name it looks up.
        assertEquals("§7[§4Teammembers§7] §cDas Plugin ist auf der Version v1.0.", type("/teamversion", "teaminfo.version").get(0));
        // With no nodes the player gets the denial, and dispatch still returns true.
        assertEquals("§7[§4Teammembers§7] §cDu hast hierfür keine Rechte.", type("/TeamVersion").get(0));
    }

    @Test
    public void consoleGetsVersionAndTeam() throws Exception {
        server.load(new File("target/classes"));
        assertTrue(server.dispatch(server.getConsoleSender(), "/TeamVersion"));
        assertTrue(server.dispatch(server.getConsoleSender(), "/Team"));
        // The console holds every node, so the version reply and the first /Team line are printed
        // one after the other.
        assertTrue(console.toString("UTF-8").contains("Version v1.0.\n§4Owner\n"));
    }

    @Test
    public void teamSendsThirtyColouredLinesInOrder() throws Exception {
        server.load(new File("target/classes"));
        List<String> lines = type("/Team");
        // 30 lines are five groups of six: a heading plus five players, e.g. 0 Owner, 1 to 5
        // Spieler1 to Spieler5, 6 Admin, and so on up to 29, Group5Player5.
        assertEquals(30, lines.size());
        assertEquals("§4Owner", lines.get(0));
        assertEquals("§7- Spieler1", lines.get(1));
        assertEquals("§cAdmin", lines.get(6));
        assertEquals("§7- Spieler5", lines.get(29));
    }

    @Test
    public void disableAnnounces() throws Exception {
        server.load(new File("target/classes"));
        // stop calls onDisable on each loaded plugin.
        server.stop();
        assertTrue(console.toString("UTF-8").contains("[TeamInformation] Das Plugin TeamInformation wurde deaktiviert"));
    }
}
