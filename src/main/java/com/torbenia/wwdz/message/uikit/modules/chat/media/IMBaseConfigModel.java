/*
 * Holds chat configuration as a serializable bean: flags, a custom alert sound, a compression size
 * limit, two lists of system ids and two nested config objects, MuteConfig and
 * OfficialCustomerConfig. Values are only stored and read back, and nothing here validates or
 * combines them. Unset booleans read as false and the size as 0. The two list getters substitute
 * an empty list for null, so callers can loop without a null check.
 */
package com.torbenia.wwdz.message.uikit.modules.chat.media;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class IMBaseConfigModel implements Serializable {

    /**
     * Stored with no range check and read back as 0 when never set.
     */
    private long compressionLimitSize;
    private String customAlertSound;
    /**
     * hiddenSystemId and topSystemId may stay null, and their getters replace null with an empty
     * list.
     */
    private List<String> hiddenSystemId;
    private boolean ifShowC2CTradeSellerAccount;
    private boolean ifShowTradeSellerAccount;
    private boolean imServerSession;
    private boolean imTextEncrypt;
    /**
     * Because the field already carries the is prefix, its accessors are setGrayTop and isGrayTop.
     */
    private boolean isGrayTop;
    private boolean liveTextEncrypt;
    /**
     * muteConfig and officialCustomerConfig get no default: their getters return null until set,
     * so callers need a null check.
     */
    private MuteConfig muteConfig;
    private boolean needCompress;// 是否开启图片压缩 true：开启
    private OfficialCustomerConfig officialCustomerConfig;
    private boolean openCustomAlert;
    private List<String> topSystemId;

    public void setCompressionLimitSize(long compressionLimitSize) {
        this.compressionLimitSize = compressionLimitSize;
    }

    public void setCustomAlertSound(String customAlertSound) {
        this.customAlertSound = customAlertSound;
    }

    public void setGrayTop(boolean grayTop) {
        isGrayTop = grayTop;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through getHiddenSystemId; setTopSystemId works the same way.
     */
    public void setHiddenSystemId(List<String> hiddenSystemId) {
        this.hiddenSystemId = hiddenSystemId;
    }

    public void setIfShowC2CTradeSellerAccount(boolean ifShowC2CTradeSellerAccount) {
        this.ifShowC2CTradeSellerAccount = ifShowC2CTradeSellerAccount;
    }

    public void setIfShowTradeSellerAccount(boolean ifShowTradeSellerAccount) {
        this.ifShowTradeSellerAccount = ifShowTradeSellerAccount;
    }

    public void setImServerSession(boolean imServerSession) {
        this.imServerSession = imServerSession;
    }

    public void setImTextEncrypt(boolean imTextEncrypt) {
        this.imTextEncrypt = imTextEncrypt;
    }

    public void setLiveTextEncrypt(boolean liveTextEncrypt) {
        this.liveTextEncrypt = liveTextEncrypt;
    }

    public void setMuteConfig(MuteConfig muteConfig) {
        this.muteConfig = muteConfig;
    }

    public void setOfficialCustomerConfig(OfficialCustomerConfig officialCustomerConfig) {
        this.officialCustomerConfig = officialCustomerConfig;
    }

    public void setOpenCustomAlert(boolean openCustomAlert) {
        this.openCustomAlert = openCustomAlert;
    }

    public void setTopSystemId(List<String> topSystemId) {
        this.topSystemId = topSystemId;
    }

    public MuteConfig getMuteConfig() {
        return muteConfig;
    }

    public String getCustomAlertSound() {
        return customAlertSound;
    }

    public boolean isOpenCustomAlert() {
        return openCustomAlert;
    }

    public boolean isImTextEncrypt() {
        return imTextEncrypt;
    }

    public boolean isLiveTextEncrypt() {
        return liveTextEncrypt;
    }

    /**
     * Collections.emptyList() is immutable, so adding to the result throws
     * UnsupportedOperationException while the field is null, but mutates the stored list once one
     * has been set; getTopSystemId behaves the same.
     */
    public List<String> getHiddenSystemId() {
        return hiddenSystemId == null ? Collections.emptyList() : hiddenSystemId;
    }

    public List<String> getTopSystemId() {
        return topSystemId == null ? Collections.emptyList() : topSystemId;
    }

    public OfficialCustomerConfig getOfficialCustomerConfig() {
        return officialCustomerConfig;
    }

    public boolean isGrayTop() {
        return isGrayTop;
    }

    public long getCompressionLimitSize() {
        return compressionLimitSize;
    }

    public boolean isImServerSession() {
        return imServerSession;
    }

    public boolean isIfShowC2CTradeSellerAccount() {
        return ifShowC2CTradeSellerAccount;
    }

    public boolean isIfShowTradeSellerAccount() {
        return ifShowTradeSellerAccount;
    }

    public boolean isNeedCompress() {
        return needCompress;
    }

    public void setNeedCompress(boolean needCompress) {
        this.needCompress = needCompress;
    }
}
