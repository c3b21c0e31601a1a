/*
 * Holds one user's profile as a plain mutable bean: each getter and setter reads or writes its
 * field directly, with no validation, defaulting or copying. AccountServiceApi.queryMyInfo
 * declares it as the data of its response, so the field names are what that response is mapped
 * onto. Until a field is set, strings read null, numbers read 0 and booleans read false.
 */
package com.torbenia.wwdz.account.model;

public class UserInfoModel {

    private String avatar;
    private String birthday;
    private String city;
    private String country;
    private String customerServiceUserId;
    private String customerShopId;
    /**
     * Any int is accepted here; the shown code defines no set of allowed values for gender,
     * status, type or the level fields.
     */
    private int gender;
    private String invitationCode;
    private String iosEmail;
    private boolean iosBind;
    /**
     * The field is named isAuctionStatus, but its accessors isAuctionStatus() and setAuctionStatus
     * form a JavaBeans property named auctionStatus, so a mapper that works on fields and one that
     * works on accessors use different names.
     */
    private boolean isAuctionStatus;
    /**
     * Kept as an int rather than a boolean, like isLoginCustomerServiceUser and isTagInfo; nothing
     * here maps particular numbers to meanings, so callers compare the raw value.
     */
    private int isExistenceCustomerServiceUser;
    private int isLoginCustomerServiceUser;
    private int isTagInfo;
    private String lastLoginIp;
    /**
     * Kept as a raw long with no unit fixed in this class; an unset value reads 0, and the same
     * holds for upgradePlayerTime.
     */
    private long lastLoginTime;
    /**
     * level and userLevel are independent fields, and userLevelName is not derived from either, so
     * setting one leaves the others unchanged.
     */
    private int level;
    private String openId;
    private String phone;
    private String province;
    /**
     * Starts with a capital letter, as does SupplyStatus, while its accessors are getSecKillStatus
     * and setSecKillStatus; a mapper that matches field names uses the capitalised spelling.
     */
    private int SecKillStatus;
    private String shopId;
    private int status;
    private int SupplyStatus;
    private int type;
    private String uname;
    private String unick;
    private String userId;
    private String userLevelName;
    private int userLevel;
    private String unionId;
    private int userPlayerLevel;
    private long upgradePlayerTime;// 升级玩家时间

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCustomerServiceUserId() {
        return customerServiceUserId;
    }

    public String getCustomerShopId() {
        return customerShopId;
    }

    public int getGender() {
        return gender;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getIosEmail() {
        return iosEmail;
    }

    public int getIsExistenceCustomerServiceUser() {
        return isExistenceCustomerServiceUser;
    }

    public int getIsLoginCustomerServiceUser() {
        return isLoginCustomerServiceUser;
    }

    public int getIsTagInfo() {return isTagInfo;}

    public String getLastLoginIp() {
        return lastLoginIp;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public int getLevel() {
        return level;
    }

    public String getOpenId() {
        return openId;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public int getSecKillStatus() {
        return SecKillStatus;
    }

    public String getShopId() {
        return shopId;
    }

    public int getStatus() {
        return status;
    }

    public int getSupplyStatus() {
        return SupplyStatus;
    }

    public int getType() {
        return type;
    }

    public String getUname() {
        return uname;
    }

    public String getUnick() {
        return unick;
    }

    public String getUnionId() {
        return this.unionId;
    }

    public long getUpgradePlayerTime() {
        return this.upgradePlayerTime;
    }

    public String getUserId() {
        return userId;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public String getUserLevelName() {
        return userLevelName;
    }

    public int getUserPlayerLevel() {
        return this.userPlayerLevel;
    }

    public boolean isAuctionStatus() {
        return isAuctionStatus;
    }

    public boolean isIosBind() {
        return iosBind;
    }

    /**
     * The field is written without this. because the parameter auctionStatus has a different name,
     * so it cannot shadow isAuctionStatus.
     */
    public void setAuctionStatus(boolean auctionStatus) {
        isAuctionStatus = auctionStatus;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCustomerServiceUserId(String customerServiceUserId) {
        this.customerServiceUserId = customerServiceUserId;
    }

    public void setCustomerShopId(String customerShopId) {
        this.customerShopId = customerShopId;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setIosBind(boolean iosBind) {
        this.iosBind = iosBind;
    }

    public void setIosEmail(String iosEmail) {
        this.iosEmail = iosEmail;
    }

    public void setIsExistenceCustomerServiceUser(int isExistenceCustomerServiceUser) {
        this.isExistenceCustomerServiceUser = isExistenceCustomerServiceUser;
    }

    public void setIsLoginCustomerServiceUser(int isLoginCustomerServiceUser) {
        this.isLoginCustomerServiceUser = isLoginCustomerServiceUser;
    }

    public void setIsTagInfo(int isTagInfo) {
        this.isTagInfo = isTagInfo;
    }

    public void setLastLoginIp(String lastLoginIp) {
        this.lastLoginIp = lastLoginIp;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * This works only because the parameter's lower-case s differs from the field's upper-case S.
     * Renaming the parameter to SecKillStatus would shadow the field and make this line assign the
     * parameter to itself. setSupplyStatus relies on the same difference.
     */
    public void setSecKillStatus(int secKillStatus) {
        SecKillStatus = secKillStatus;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSupplyStatus(int supplyStatus) {
        SupplyStatus = supplyStatus;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setUnick(String unick) {
        this.unick = unick;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setUpgradePlayerTime(long upgradePlayerTime) {
        this.upgradePlayerTime = upgradePlayerTime;
    }

    public boolean isUserBind() {
        return userBind;
    }

    public void setUserBind(boolean userBind) {
        this.userBind = userBind;
    }

    /**
     * Declared after its accessors but is an ordinary instance field like the rest, so isUserBind
     * reads false until setUserBind is called.
     */
    private boolean userBind;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public void setUserLevelName(String userLevelName) {
        this.userLevelName = userLevelName;
    }

    public void setUserPlayerLevel(int userPlayerLevel) {
        this.userPlayerLevel = userPlayerLevel;
    }
}
