package org.cocos2dx.lib;

public final class R {
    private R() {}

    public static final class string {

        public static final int done = 2131427405;

        public static final int go = 2131427406;

        public static final int next = 2131427413;

        public static final int search = 2131427414;

        public static final int send = 2131427416;

        private string() {}
    }
}
