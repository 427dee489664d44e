/*
 * Holds the logged-in account record as private fields, each with a matching getter and setter,
 * plus a public id. Setters store the argument as given and getters return it as stored, with no
 * checks or conversion. A field that was never set therefore reads back as Java's default: null
 * for strings, 0 for numbers and false for booleans. Changes made to this object stay on it until
 * it is put back into the box.
 */
package com.welvidor.ivp.core.data;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * ObjectBox entity (User_, UserCursor): the logged-in account, its tokens and its profile and
 * wallet values. The store keeps one row; UserCursor reads it through these getters and writes the
 * assigned id back into the id field.
 */
@Entity
public class User {
    /**
     * ObjectBox treats an id of 0 as a new object: put inserts it and writes the assigned id here,
     * while a nonzero id makes put overwrite the row with that id.
     */
    @Id
    public long id;
    private String account;
    /**
     * Many status values in this class, such as is2WeekUser, isNewer and hasRecharged, are ints
     * rather than booleans, so code that tests them must compare numbers; 0 is also what an unset
     * field holds.
     */
    private int accType;
    private String avatarUrl;
    private int charmLevel;
    private int firstChargeTimes;
    private int followerUser;
    private int goodnum;
    private int guajiTimes;
    private int hasRecharged;
    private String imToken;
    private int is2WeekUser;
    private int is3DayUser;
    private int isAuthenticated;
    private int isNewer;
    private int level;
    private int liveHostNum;
    private String mediaUpUrl;
    private String mobileNo;
    private String mobileRoomId;
    private String myUrl;
    private String nickName;
    private String openId;
    private String password;
    private int richLevel;
    private String sessionId;
    private String shareEmceeId;
    private String token;
    private int type;
    /**
     * uid is an int kept apart from the String account and openId; nothing here links them or
     * checks that they match.
     */
    private int uid;
    private String uploadUrl;
    private String userSecretKey;
    private int vip;
    /**
     * virtualCurrency and conchAmount are long, unlike the int counters around them, so balances
     * beyond the int range fit; negative values are accepted unchanged.
     */
    private long virtualCurrency;
    private String wxToken;
    private int hide;
    private String returnDesc;
    /**
     * returnArray is a single String and the entity stores no list, so any array content has to be
     * encoded into this text and decoded from it by the code that uses it.
     */
    private String returnArray;
    private String rongIMToken;
    private long conchAmount;
    /**
     * The four boolean fields from here on get is-prefixed getters (isAlias, isPeiPei,
     * isHasWxGift, isPushNotification), the JavaBeans form for boolean properties.
     */
    private boolean alias;
    private boolean peiPei;
    private boolean hasWxGift;
    private boolean pushNotification;

    public long getId() {
        return id;
    }

    /**
     * Reaches the same field as direct access to the public id; setting a nonzero value by hand
     * makes the next put overwrite the row with that id instead of inserting a new one.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getAccType() {
        return accType;
    }

    public void setAccType(int accType) {
        this.accType = accType;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public int getFirstChargeTimes() {
        return firstChargeTimes;
    }

    public void setFirstChargeTimes(int firstChargeTimes) {
        this.firstChargeTimes = firstChargeTimes;
    }

    public int getFollowerUser() {
        return followerUser;
    }

    public void setFollowerUser(int followerUser) {
        this.followerUser = followerUser;
    }

    public int getGoodnum() {
        return goodnum;
    }

    public void setGoodnum(int goodnum) {
        this.goodnum = goodnum;
    }

    public int getGuajiTimes() {
        return guajiTimes;
    }

    public void setGuajiTimes(int guajiTimes) {
        this.guajiTimes = guajiTimes;
    }

    public int getHasRecharged() {
        return hasRecharged;
    }

    public void setHasRecharged(int hasRecharged) {
        this.hasRecharged = hasRecharged;
    }

    public String getImToken() {
        return imToken;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }

    public int getIs2WeekUser() {
        return is2WeekUser;
    }

    public void setIs2WeekUser(int is2WeekUser) {
        this.is2WeekUser = is2WeekUser;
    }

    public int getIs3DayUser() {
        return is3DayUser;
    }

    public void setIs3DayUser(int is3DayUser) {
        this.is3DayUser = is3DayUser;
    }

    public int getIsAuthenticated() {
        return isAuthenticated;
    }

    public void setIsAuthenticated(int isAuthenticated) {
        this.isAuthenticated = isAuthenticated;
    }

    public int getIsNewer() {
        return isNewer;
    }

    public void setIsNewer(int isNewer) {
        this.isNewer = isNewer;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLiveHostNum() {
        return liveHostNum;
    }

    public void setLiveHostNum(int liveHostNum) {
        this.liveHostNum = liveHostNum;
    }

    public String getMediaUpUrl() {
        return mediaUpUrl;
    }

    public void setMediaUpUrl(String mediaUpUrl) {
        this.mediaUpUrl = mediaUpUrl;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getMobileRoomId() {
        return mobileRoomId;
    }

    public void setMobileRoomId(String mobileRoomId) {
        this.mobileRoomId = mobileRoomId;
    }

    public String getMyUrl() {
        return myUrl;
    }

    public void setMyUrl(String myUrl) {
        this.myUrl = myUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Like every setter here, keeps the exact String reference passed, null included, and
     * getPassword returns that same reference.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public int getRichLevel() {
        return richLevel;
    }

    public void setRichLevel(int richLevel) {
        this.richLevel = richLevel;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getShareEmceeId() {
        return shareEmceeId;
    }

    public void setShareEmceeId(String shareEmceeId) {
        this.shareEmceeId = shareEmceeId;
    }

    public String getToken() {
        return token;
    }

    /**
     * token, sessionId, imToken, rongIMToken and wxToken are independent fields, so replacing one
     * leaves the others as they were.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public String getUserSecretKey() {
        return userSecretKey;
    }

    public void setUserSecretKey(String userSecretKey) {
        this.userSecretKey = userSecretKey;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public long getVirtualCurrency() {
        return virtualCurrency;
    }

    /**
     * Replaces the balance rather than adding to it: to apply a change of 50 to a balance of 200,
     * a caller passes 250.
     */
    public void setVirtualCurrency(long virtualCurrency) {
        this.virtualCurrency = virtualCurrency;
    }

    public String getWxToken() {
        return wxToken;
    }

    public void setWxToken(String wxToken) {
        this.wxToken = wxToken;
    }

    public int getHide() {
        return hide;
    }

    public void setHide(int hide) {
        this.hide = hide;
    }

    public String getReturnDesc() {
        return returnDesc;
    }

    public void setReturnDesc(String returnDesc) {
        this.returnDesc = returnDesc;
    }

    public String getReturnArray() {
        return returnArray;
    }

    public void setReturnArray(String returnArray) {
        this.returnArray = returnArray;
    }

    public String getRongIMToken() {
        return rongIMToken;
    }

    public void setRongIMToken(String rongIMToken) {
        this.rongIMToken = rongIMToken;
    }

    public long getConchAmount() {
        return conchAmount;
    }

    public void setConchAmount(long conchAmount) {
        this.conchAmount = conchAmount;
    }

    public boolean isAlias() {
        return alias;
    }

    public void setAlias(boolean alias) {
        this.alias = alias;
    }

    public boolean isPeiPei() {
        return peiPei;
    }

    public void setPeiPei(boolean peiPei) {
        this.peiPei = peiPei;
    }

    public boolean isHasWxGift() {
        return hasWxGift;
    }

    public void setHasWxGift(boolean hasWxGift) {
        this.hasWxGift = hasWxGift;
    }

    public boolean isPushNotification() {
        return pushNotification;
    }

    /**
     * Changes only this object; the stored row keeps the old flag until the entity is put again.
     */
    public void setPushNotification(boolean pushNotification) {
        this.pushNotification = pushNotification;
    }
}
