package com.lorradex.text;

// TextSummary is plain Java with nothing to load, so it is always available.
final class Availability {

    private Availability() {
    }

    static boolean isAvailable() {
        return true;
    }
}
