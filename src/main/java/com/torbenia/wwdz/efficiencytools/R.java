package com.torbenia.wwdz.efficiencytools;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static final int icon_kit_enviroment = 2131231237;

        private drawable() {
        }
    }

    public static final class string {
        public static final int kit_name_enviroment = 2131820733;

        private string() {
        }
    }
}
