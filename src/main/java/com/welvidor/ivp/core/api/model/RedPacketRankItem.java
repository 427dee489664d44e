/*
 * Holds one rank entry with getters and setters and gives it value semantics: equals, hashCode and
 * toString all use the same five fields, so two entries for one user with different coin counts
 * are unequal.
 */
package com.welvidor.ivp.core.api.model;

import java.util.Objects;

/**
 * One entry of the red packet rank: the user and the coins they got. Every field is settable, and
 * gender arrives as a String rather than a number.
 */
public class RedPacketRankItem {
    private String userId;
    private String nickname;
    private String avatar;
    private String gender;
    private int coin;

    public RedPacketRankItem(String userId, String nickname, String avatar, String gender, int coin) {
        this.userId = userId;
        this.nickname = nickname;
        this.avatar = avatar;
        this.gender = gender;
        this.coin = coin;
    }

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getGender() { return gender; }
    public void setGender(String gender) { this.gender = gender; }
    public int getCoin() { return coin; }
    public void setCoin(int coin) { this.coin = coin; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets a subclass instance compare equal to a plain one with the same fields.
        if (!(o instanceof RedPacketRankItem)) return false;
        RedPacketRankItem that = (RedPacketRankItem) o;
        // Objects.equals treats two null strings as equal, and a null and a non-null one as
        // different.
        return coin == that.coin && Objects.equals(userId, that.userId)
                && Objects.equals(nickname, that.nickname) && Objects.equals(avatar, that.avatar)
                && Objects.equals(gender, that.gender);
    }

    @Override
    public int hashCode() {
        // The hash depends on every settable field, so an item changed by a setter while held in a
        // HashSet or as a HashMap key will not be found there again.
        return Objects.hash(userId, nickname, avatar, gender, coin);
    }

    @Override
    public String toString() {
        return "RedPacketRankItem(userId=" + userId + ", nickname=" + nickname + ", avatar=" + avatar
                + ", gender=" + gender + ", coin=" + coin + ")";
    }
}
