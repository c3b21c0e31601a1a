package com.torbenia.wwdz.common.appdelegate.filter;

import com.torbenia.wwdz.common.appdelegate.model.HotfixRules;

/**
 * One rule of a patch's release rules: false keeps the patch off this device.
 */
public interface IPatchFilter {
    boolean filter(HotfixRules rules);
}
