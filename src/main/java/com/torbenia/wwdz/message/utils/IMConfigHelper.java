/*
 * Gives one shared IMConfigHelper whose getters answer IM feature switches from an
 * IMBaseConfigModel kept as JSON in WwdzSPUtils. getConfigBase loads and parses that JSON on first
 * use and caches the model. Every public getter calls it and returns a fixed default (false, 0, an
 * empty list or a new OfficialCustomerConfig) when no model is available, so callers need no null
 * checks. Changes to the stored JSON after the first successful read are not seen by this
 * instance, since the cached model is kept.
 */
package com.torbenia.wwdz.message.utils;

import android.text.TextUtils;

import com.torbenia.wwdz.message.uikit.modules.chat.media.IMBaseConfigModel;
import com.torbenia.wwdz.message.uikit.modules.chat.media.OfficialCustomerConfig;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzGsonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzSPUtils;

import java.util.Collections;
import java.util.List;

public class IMConfigHelper {

    private IMBaseConfigModel baseConfigModel;

    public static class ConfigHolder{
        /**
         * The holder class is loaded on the first getInstance call, so the JVM's class
         * initialisation creates the instance lazily and once.
         */
        private static final IMConfigHelper INSTANCE = new IMConfigHelper();

        private ConfigHolder(){
        }
    }

    public static IMConfigHelper getInstance(){
        return ConfigHolder.INSTANCE;
    }

    public void initConfigBase(boolean pull) {

    }

    private IMBaseConfigModel getConfigBase() {
        // Only a non-null parse result is cached; if getBean yields null, the read and parse
        // repeat on the next call.
        if (baseConfigModel == null){
            String imBaseConfig = WwdzSPUtils.get().getString("table_im_data", "sp_im_config_base", "");
            baseConfigModel = WwdzGsonUtils.getBean(imBaseConfig, IMBaseConfigModel.class);
        }
        return baseConfigModel;
    }

    public boolean isCustomService(){
        String jumpUrl = getCustomServiceConfig().getJumpUrl();
        // A non-empty jump URL counts as custom service only when it does not contain the zdwh
        // service route; an empty URL, including when no config exists, gives false.
        return !TextUtils.isEmpty(jumpUrl) && !jumpUrl.contains("zdwh://wwdz/ext/service");
    }

    public OfficialCustomerConfig getCustomServiceConfig(){
        if (null != getConfigBase() && getConfigBase().getOfficialCustomerConfig() != null){
            return getConfigBase().getOfficialCustomerConfig();
        }
        return new OfficialCustomerConfig();
    }

    public List<String> getSystemUidList(){
        if (getConfigBase() != null && WwdzCommonUtils.isNotEmpty(getConfigBase().getHiddenSystemId())){
            return getConfigBase().getHiddenSystemId();
        }
        // Falls back to the IMConstants list, which is empty, when the config has no hidden system
        // IDs.
        return IMConstants.IM_UID_SYSTEM_LIST;
    }

    public List<String> getTopUidList(){
        if (getConfigBase() != null && WwdzCommonUtils.isNotEmpty(getConfigBase().getTopSystemId())){
            return getConfigBase().getTopSystemId();
        }
        return Collections.emptyList();
    }

    public boolean ifShowTradeSellerAccount(boolean isC2c){
        if (null != getConfigBase()){
            // isC2c picks between the C2C flag and the general trade seller flag.
            return isC2c ? getConfigBase().isIfShowC2CTradeSellerAccount() : getConfigBase().isIfShowTradeSellerAccount();
        }
        return false;
    }

    public boolean isImServerSession(){
        if (null != getConfigBase()){
            return getConfigBase().isImServerSession();
        }
        return false;
    }

    public boolean isImTextEncrypt(){
        if (null != getConfigBase()){
            return getConfigBase().isImTextEncrypt();
        }
        return false;
    }

    public boolean isLiveTextEncrypt(){
        if (null != getConfigBase()){
            return getConfigBase().isLiveTextEncrypt();
        }
        return false;
    }

    public boolean isGrayTop(){
        if (null != getConfigBase()){
            return getConfigBase().isGrayTop();
        }
        return false;
    }

    public boolean isGroupMuteMsg(int groupType){
        if (null != getConfigBase() && getConfigBase().getMuteConfig() != null){
            // Groups are muted unless their type appears in the unmute list, so with list [1, 2]
            // type 3 returns true and type 1 returns false; with no mute config nothing is muted.
            return !getConfigBase().getMuteConfig().getGroupUnMuteType().contains(groupType);
        }
        return false;
    }

    public boolean isC2CMuteMsg(){
        if (null != getConfigBase() && getConfigBase().getMuteConfig() != null){
            return getConfigBase().getMuteConfig().isC2cMute();
        }
        return false;
    }

    public boolean isOfficalAccountMuteMsg(){
        if (null != getConfigBase() && getConfigBase().getMuteConfig() != null){
            return getConfigBase().getMuteConfig().isOfficalAccountMute();
        }
        return false;
    }

    public boolean isQiYuMuteMsg(){
        if (null != getConfigBase() && getConfigBase().getMuteConfig() != null){
            return getConfigBase().getMuteConfig().isQiyuMute();
        }
        return false;
    }

    public boolean isNeedCompress(){
        if (null != getConfigBase()){
            return getConfigBase().isNeedCompress();
        }
        return false;
    }

    public long getCompressionLimitSize(){
        if (null != getConfigBase()){
            return getConfigBase().getCompressionLimitSize();
        }
        // Zero is returned when no config exists, when isNeedCompress is also false.
        return 0;
    }

    public boolean isOpenCustomAlert(){
        if (null != getConfigBase()){
            return getConfigBase().isOpenCustomAlert();
        }
        return false;
    }

    public boolean checkPushSound(String pushSound){
        // Only these four sound names are accepted; null or any other name gives false.
        return  "im_alert_jingju".equals(pushSound)
                || "im_alert_guzheng".equals(pushSound)
                || "im_alert_yangqin".equals(pushSound)
                || "im_alert_fengling".equals(pushSound);
    }

    public String getCustomAlertSound(){
        if (null != getConfigBase()){
            String customAlertSound = getConfigBase().getCustomAlertSound();
            // A set but unknown sound yields "", while no config or an empty value yields the
            // jingju default, so "im_alert_guzheng" passes through and "bell" becomes "".
            if (!TextUtils.isEmpty(customAlertSound)){
                return checkPushSound(customAlertSound) ? customAlertSound : "";
            }else {
                return "im_alert_jingju";
            }
        }
        return "im_alert_jingju";
    }

}
