/*
 * Turns backslash escape sequences in a string back into the characters they stand for. It walks
 * the string once and copies everything else unchanged, and null gives null.
 */
package com.example.udaochengpeiche.utils;

/**
 * Undoes JSON string escaping left in a value the server sent (e.g. "http:\/\/host\/a.jpg").
 */
public class JSONEncodeUtil {

    public static String getDecodeJSONStr(String s) {
        if (s == null) return null;
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // A backslash as the last character has nothing to escape and is kept as it is.
            if (c != '\\' || i + 1 >= s.length()) {
                sb.append(c);
                continue;
            }
            char n = s.charAt(++i);
            switch (n) {
                case 'b':
                    sb.append('\b');
                    break;
                case 'f':
                    sb.append('\f');
                    break;
                case 'n':
                    sb.append('\n');
                    break;
                case 'r':
                    sb.append('\r');
                    break;
                case 't':
                    sb.append('\t');
                    break;
                case 'u':
                    if (i + 4 < s.length()) {
                        try {
                            sb.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16));
                            i += 4;
                            break;
                        } catch (NumberFormatException e) {
                            // not a unicode escape: keep the text as it is
                        }
                    }
                    sb.append('\\').append(n);
                    break;
                default:
                    // \" \\ \/ and anything else: the character itself
                    sb.append(n);
                    break;
            }
        }
        return sb.toString();
    }
}
