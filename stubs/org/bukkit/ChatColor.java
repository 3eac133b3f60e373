// Stand-in for Bukkit's ChatColor: codes behind the section sign.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
    GREEN('a'), BOLD('l');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }

    public static String translateAlternateColorCodes(char altColorChar, String text) {
        // Keeps the code letter's case as given, unlike Bukkit, which lowercases it.
        return text.replaceAll(Pattern.quote(altColorChar + "") + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
    }
}
