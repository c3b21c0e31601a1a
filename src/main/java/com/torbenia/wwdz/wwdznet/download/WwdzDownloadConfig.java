/*
 * Holds the download settings as immutable values: the private constructor copies the builder's
 * three fields, so changing a Builder after build() leaves configs already built untouched.
 */
package com.torbenia.wwdz.wwdznet.download;

/**
 * Download settings: resume by Range, debug log, and how many downloads run at once.
 */
public class WwdzDownloadConfig {
    private final boolean supportRange;
    private final boolean debug;
    private final int coreSize;

    private WwdzDownloadConfig(Builder builder) {
        supportRange = builder.supportRange;
        debug = builder.debug;
        coreSize = builder.coreSize;
    }

    public boolean supportRange() {
        return supportRange;
    }

    public boolean debug() {
        return debug;
    }

    public int coreSize() {
        return coreSize;
    }

    public static class Builder {
        private boolean supportRange;
        private boolean debug;
        /**
         * Unless set, one download runs at a time, and supportRange and debug start false.
         */
        private int coreSize = 1;

        public Builder supportRange(boolean supportRange) {
            this.supportRange = supportRange;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /**
         * Nothing checks the value here: zero or a negative number passes straight into the
         * config.
         */
        public Builder coreSize(int coreSize) {
            this.coreSize = coreSize;
            return this;
        }

        public WwdzDownloadConfig build() {
            return new WwdzDownloadConfig(this);
        }
    }
}
