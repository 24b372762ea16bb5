package com.quavabex.awtimesense;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int dayAgo = 2131886208;
        public static final int hour = 2131886289;
        public static final int hourAgo = 2131886290;
        public static final int hours = 2131886291;
        public static final int minute = 2131886420;
        public static final int minutes = 2131886421;
        public static final int momentsAgo = 2131886424;
        public static final int oneMinuteAgo = 2131886474;
        public static final int since = 2131886584;
        public static final int twoDaysAgo = 2131886617;
        public static final int twoHoursAgo = 2131886618;
        public static final int twoMinutesAgo = 2131886619;

        private string() {
        }
    }
}
