// Stand-in for the game server's plugin API: only what the plugins call.
package org.bukkit;

public final class ChatColor {

    /** altChar followed by a colour or format code (0-9, a-f, k-o, r, either case) becomes '§' and the code in lower case. */
    public static String translateAlternateColorCodes(char altChar, String text) {
        char[] c = text.toCharArray();
        for (int i = 0; i < c.length - 1; i++) {
            if (c[i] == altChar && "0123456789abcdefklmnor".indexOf(Character.toLowerCase(c[i + 1])) >= 0) {
                c[i] = '§';
                c[i + 1] = Character.toLowerCase(c[i + 1]);
            }
        }
        return new String(c);
    }
}
