/*
 * Holds one instance of QQUtil, created through the nested Holder class, and has no other members.
 */
package com.torbenia.wwdz.social.share;

public class QQUtil {

    public static final class Holder {
        private static final QQUtil instance = new QQUtil();
    }

    public static QQUtil get() {
        return Holder.instance;
    }

    private QQUtil() {

    }

}
