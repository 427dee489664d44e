/*
 * Mutable entity whose fields ObjectBox stores and loads through AccountInfoCursor, which reads
 * each field through its getter when writing.
 */
package com.welvidor.ivp.core.data;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * ObjectBox entity (AccountInfo_, AccountInfoCursor): an account saved on this device for the
 * login screen's history list (app.common.AccountStore): who it is, its encrypted password
 * (app.common.PasswordCipher), third-party openId, login token and when it last logged in.
 */
@Entity
public class AccountInfo {
    /**
     * 0 marks an object not yet stored; the cursor's put writes the assigned id back here, so
     * later puts update the same row.
     */
    @Id
    private long id;
    private int userId;
    private String account;
    /**
     * Starts as an empty array rather than null, so the cursor writes it for a fresh object; only
     * setPassword(null) makes the cursor skip it.
     */
    private byte[] password = new byte[0];
    private String avatar;
    private String nickname;
    private String openId;
    private String loginToken;
    private long loginTime;
    /**
     * The cursor writes this as 1 or 0.
     */
    private boolean mobile;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Returns the stored array itself, so changing its bytes changes this entity's password too.
     */
    public byte[] getPassword() {
        return password;
    }

    public void setPassword(byte[] password) {
        this.password = password;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    /** Whether account is a phone number. */
    public boolean getMobile() {
        return mobile;
    }

    public void setMobile(boolean mobile) {
        this.mobile = mobile;
    }
}
