/*
 * Holds shared IM constants: an empty, fixed-size default system UID list and a connection failure
 * code.
 */
package com.torbenia.wwdz.message.utils;

import java.util.Arrays;
import java.util.List;

public class IMConstants {

    public static final List<String> IM_UID_SYSTEM_LIST = Arrays.asList();

    public static final int CODE_IM_CONNECTION_FAIL = -999;

}
