/*
 * Keeps pending heartbeats in a static list; since HeartBeat does not override equals, contains
 * and remove match only the same instance.
 */
package com.torbenia.wwdz.hybridflutter.container.heart;

import java.util.ArrayList;
import java.util.List;

public class HeartRecord {

    public static List<HeartBeat> heart = new ArrayList<>();

    public static boolean hasRecord(HeartBeat beat) {
        return heart.contains(beat);
    }

    public static void record(HeartBeat beat) {
        heart.add(beat);
    }

    public static void remove(HeartBeat beat) {
        heart.remove(beat);
    }


}
