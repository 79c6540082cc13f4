// Stand-in for Bukkit's ChatColor (not the real Bukkit): the colours the plug-in uses, as § codes.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
    DARK_GRAY('8'), GOLD('6'), WHITE('f'), GREEN('a'), DARK_RED('4');

    public static final char COLOR_CHAR = '\u00A7';
    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return new String(new char[] {COLOR_CHAR, code});
    }

    /** Removes every § code (colours and formats) from the text. */
    public static String stripColor(String input) {
        return input == null ? null : input.replaceAll("(?i)" + COLOR_CHAR + "[0-9A-FK-OR]", "");
    }

    /** Turns altColorChar into § wherever a colour or format code follows it. */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return textToTranslate.replaceAll("(?i)" + Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9A-FK-OR])",
                String.valueOf(COLOR_CHAR));
    }
}
