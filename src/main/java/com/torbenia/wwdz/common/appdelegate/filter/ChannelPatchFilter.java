/*
 * Passes a patch when its rules name no channels or include this app's channel from AppUtil; an
 * empty list counts as no limit.
 */
package com.torbenia.wwdz.common.appdelegate.filter;

import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.appdelegate.model.HotfixRules;

/**
 * 渠道：no channel list means every channel.
 */
public class ChannelPatchFilter implements IPatchFilter {
    @Override
    public boolean filter(HotfixRules rules) {
        return rules.getChannels() == null || rules.getChannels().isEmpty()
                || rules.getChannels().contains(AppUtil.get().getChannel());
    }
}
