/*
 * Exposes one mutable public static string key, JUMPURL, holding "adJumpUrl".
 */
package com.torbenia.wwdz.b2b.ad;

public class AdUtils {

    public static String JUMPURL = "adJumpUrl";

}
