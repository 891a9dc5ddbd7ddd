/*
 * Static text helpers: an availability check passed through to Availability, report methods that
 * turn their message into a string, and summarize, which reduces a message to a length-and-hash
 * tag.
 */
package com.lorradex.text;

import com.lorradex.annotation.ClassInfo;

@ClassInfo(data = {0, 1, 1030, 45})
public final class TextSummary {

    public static boolean isAvailable(){
        return Availability.isAvailable();
    }

    // Converts the message but records nothing.
    public static void report(int code, int minLength, String message) {
        toText((Object) message);
    }

    // Summarizes the message but records nothing.
    public static void reportShort(int maxCount, String message) {
        summarize(message);
    }

    // Converts the message but records nothing.
    public static void reportLong(int code, int enabled, String message) {
        toText((Object) message);
    }

    // Null or whitespace-only input gives an empty string; otherwise the trimmed text is tagged,
    // so "  ab " becomes "len=2,hash=3105".
    public static String summarize(String message) {
        if (message == null) {
            return "";
        }

        String text = message.trim();
        if (text.isEmpty()) {
            return "";
        }

        return "len=" + text.length() + ",hash=" + text.hashCode();
    }

    private static String toText(Object message) {
        // Checked first so null yields an empty string rather than the "null" that String.valueOf
        // would give.
        if (message == null) {
            return "";
        }

        return String.valueOf(message);
    }
}
