/*
 * Tests the TeamJoins plugin, which @Before loads from the compiled classes into a fresh temporary
 * folder with console output captured. Each test checks the written config, the console banner or
 * the message left after a join or quit. Server.join and Server.quit fire the event at the
 * registered listeners and return the message those listeners leave.
 */
package me.evtero.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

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
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    private final PrintStream out = System.out;
    private Server server;

    @Before
    public void enable() throws Exception {
        // This must run before new Server, because the console sender binds System.out when the
        // server is built.
        System.setOut(new PrintStream(console, true, "UTF-8"));
        server = new Server(folder.getRoot());
        // Loading here means every test starts with the plugin enabled and its config written.
        server.load(new File("target/classes"));
    }

    @After
    public void restoreConsole() {
        System.setOut(out);
    }

    @Test
    public void enableWritesConfigAndShowsBanner() throws Exception {
        File config = new File(folder.getRoot(), "plugins/TeamJoins/config.yml");
        assertTrue(new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8).contains("NormalQuit: '&7[&c-&7] [name]'"));
        assertTrue(console.toString("UTF-8").contains("[TeamJoins] Das Plugin TeamJoins wurde aktiviert"));
        assertTrue(console.toString("UTF-8").contains("[TeamJoins] Plugin TeamJoins was enabled"));
    }

    @Test
    public void joinMessageByPermission() throws Exception {
        assertEquals("§7[§4Team§7] §cSteve §7hat den Server betreten.", server.join(new Player("Steve", "teamjoins.teamjoin")));
        // Alex holds only the quit node, so his join gets the normal line from config. In both
        // cases the server's default "joined the game" text is replaced.
        assertEquals("§7[§a+§7] Alex", server.join(new Player("Alex", "teamjoins.teamquit")));
    }

    @Test
    public void quitMessageByPermission() throws Exception {
        assertEquals("§7[§4Team§7] §cSteve §7hat den Server verlassen.", server.quit(new Player("Steve", "teamjoins.teamquit")));
        // This mirrors the join case: only the teamquit node gives the team quit line.
        assertEquals("§7[§c-§7] Alex", server.quit(new Player("Alex", "teamjoins.teamjoin")));
    }

    @Test
    public void disableShowsBanner() throws Exception {
        server.stop();
        assertTrue(console.toString("UTF-8").contains("[TeamJoins] Das Plugin TeamJoins wurde deaktiviert"));
        assertTrue(console.toString("UTF-8").contains("[TeamJoins] Plugin TeamJoins was disabled"));
    }
}
