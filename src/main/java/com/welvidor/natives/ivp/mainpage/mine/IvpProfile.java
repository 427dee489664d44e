/*
 * Plain mutable holder for the current user's profile values, each kept in a private field behind
 * a getter and a setter that performs no checks. Experience is stored as pairs of a current value
 * and a next-level value for rich, host, charm and VIP. A view can turn each pair into progress:
 * richExp 300 with nextRichExp 1000 is 30 percent. Number fields start at 0, the two strings at
 * null, and the badge list at an empty list.
 */
package com.welvidor.natives.ivp.mainpage.mine;

import java.util.Collections;
import java.util.List;

import app.common.BadgeInfo;

/**
 * The current user's profile as the mine tab shows it (open protocol ACID 1020): levels and the
 * experience toward the next one, host and family membership, badges and the bound mobile number.
 * Filled by MineViewModel.parseProfile.
 */
public class IvpProfile {
    private int achieveLevel;
    private int level;
    private int richLevel;
    /**
     * VIP level as an int; its experience is the vipExp and nextVipExp pair below.
     */
    private int vip;
    private int gender;
    /**
     * Host membership as a flag, read through isHost rather than a get prefix.
     */
    private boolean host;
    private int goodNum;
    /**
     * Null until set, so callers that show it must handle null.
     */
    private String roomNotification;
    /**
     * Null until set. It holds the bound mobile number as text.
     */
    private String mobileNo;
    /**
     * Current rich experience, paired with nextRichExp. Both are longs, unlike the int richLevel.
     */
    private long richExp;
    private long nextRichExp;
    /**
     * hostExp is an int while nextHostExp is a long, so comparing the two widens the current
     * value.
     */
    private int hostExp;
    private long nextHostExp;
    /**
     * Charm level, with its experience in the charmExp and nextCharmExp pair.
     */
    private int charmLevel;
    private long charmExp;
    private long nextCharmExp;
    private long vipExp;
    private long nextVipExp;
    /**
     * Starts empty rather than null, so a profile that was never filled still gives a list to
     * iterate over.
     */
    private List<BadgeInfo> badgeInfoList = Collections.emptyList();
    private int familyNum;
    /**
     * Family id as an int. Its 0 default is indistinguishable from a value that was never set.
     */
    private int familyId;
    private int realLoveNum;

    public int getAchieveLevel() {
        return achieveLevel;
    }

    public void setAchieveLevel(int achieveLevel) {
        this.achieveLevel = achieveLevel;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getRichLevel() {
        return richLevel;
    }

    public void setRichLevel(int richLevel) {
        this.richLevel = richLevel;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public boolean isHost() {
        return host;
    }

    public void setHost(boolean host) {
        this.host = host;
    }

    public int getGoodNum() {
        return goodNum;
    }

    public void setGoodNum(int goodNum) {
        this.goodNum = goodNum;
    }

    public String getRoomNotification() {
        return roomNotification;
    }

    public void setRoomNotification(String roomNotification) {
        this.roomNotification = roomNotification;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public long getRichExp() {
        return richExp;
    }

    public void setRichExp(long richExp) {
        this.richExp = richExp;
    }

    public long getNextRichExp() {
        return nextRichExp;
    }

    public void setNextRichExp(long nextRichExp) {
        this.nextRichExp = nextRichExp;
    }

    public int getHostExp() {
        return hostExp;
    }

    public void setHostExp(int hostExp) {
        this.hostExp = hostExp;
    }

    public long getNextHostExp() {
        return nextHostExp;
    }

    public void setNextHostExp(long nextHostExp) {
        this.nextHostExp = nextHostExp;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public long getCharmExp() {
        return charmExp;
    }

    public void setCharmExp(long charmExp) {
        this.charmExp = charmExp;
    }

    public long getNextCharmExp() {
        return nextCharmExp;
    }

    public void setNextCharmExp(long nextCharmExp) {
        this.nextCharmExp = nextCharmExp;
    }

    public long getVipExp() {
        return vipExp;
    }

    public void setVipExp(long vipExp) {
        this.vipExp = vipExp;
    }

    public long getNextVipExp() {
        return nextVipExp;
    }

    public void setNextVipExp(long nextVipExp) {
        this.nextVipExp = nextVipExp;
    }

    public List<BadgeInfo> getBadgeInfoList() {
        return badgeInfoList;
    }

    public void setBadgeInfoList(List<BadgeInfo> badgeInfoList) {
        // Stores the given list itself, with no copy, so later changes to that list show here.
        // Passing null replaces the empty default with null.
        this.badgeInfoList = badgeInfoList;
    }

    public int getFamilyNum() {
        return familyNum;
    }

    public void setFamilyNum(int familyNum) {
        this.familyNum = familyNum;
    }

    public int getFamilyId() {
        return familyId;
    }

    public void setFamilyId(int familyId) {
        this.familyId = familyId;
    }

    public int getRealLoveNum() {
        return realLoveNum;
    }

    public void setRealLoveNum(int realLoveNum) {
        this.realLoveNum = realLoveNum;
    }
}
