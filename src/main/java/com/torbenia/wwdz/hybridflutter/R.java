package com.torbenia.wwdz.hybridflutter;

public final class R {

    private R() {

    }

    public static final class id {
        private id() {

        }
        public static final int flutter_window_view = 0x7f0901ea;
    }

    public static final class style {
        private style() {

        }

        public static final int NormalDialogFullScreenNoFrame = 0x7f1200f9;
    }

}
