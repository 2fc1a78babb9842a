// Stand-in for the game server's console: loads the plugin jars named on the command line, in that
// order, and reads typed lines until "stop" or the end of input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

/**
 * Routes lines by first word: join makes a player holding only the listed nodes, quit drops one, a
 * known name dispatches the rest as that player and prints its messages; a slash dispatches as the
 * console.
 */
public class Start {

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        for (String jar : args) {
            server.load(new File(jar));
        }
        Map<String, Player> players = new HashMap<>();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
            String[] words = line.trim().split("\\s+");
            if (words.length > 1 && words[0].equals("join")) {
                Player player = new Player(words[1], Arrays.copyOfRange(words, 2, words.length));
                players.put(words[1], player);
                System.out.println(server.join(player));
            } else if (words.length > 1 && words[0].equals("quit") && players.containsKey(words[1])) {
                System.out.println(server.quit(players.remove(words[1])));
            } else if (words.length > 1 && players.containsKey(words[0])) {
                Player player = players.get(words[0]);
                if (!server.dispatch(player, line.trim().substring(words[0].length()))) {
                    System.out.println("Unknown command.");
                }
                for (String message : player.getMessages()) {
                    System.out.println("[" + player.getName() + "] " + message);
                }
                player.getMessages().clear();
            } else if (words[0].startsWith("/")) {
                if (!server.dispatch(server.getConsoleSender(), line)) {
                    System.out.println("Unknown command.");
                }
            } else if (!line.trim().isEmpty()) {
                System.out.println("Type: join NAME [NODE ...] | NAME /LABEL [ARGS ...] | /LABEL [ARGS ...] | quit NAME | stop");
            }
        }
        server.stop();
    }
}
