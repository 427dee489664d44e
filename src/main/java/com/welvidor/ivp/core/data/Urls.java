/*
 * Holds one set of service endpoints for a zone as an ObjectBox entity: a numeric zone id and
 * fourteen endpoint strings, each behind a plain getter and setter. UrlsCursor reads every field
 * through these getters when storing, and Urls_ names each field as a property. Adding, renaming
 * or retyping a field therefore has to be matched in both of those classes.
 */
package com.welvidor.ivp.core.data;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class Urls {
    /**
     * This is the store key, and UrlsCursor reads and writes the public field directly. On put it
     * passes the value to the store, then replaces it with the id the store returns, so 0 marks an
     * object that has not yet been stored.
     */
    @Id
    public long id;

    /**
     * zoneId is always sent on put, unlike the strings, so an unset zone is stored as 0.
     */
    private int zoneId;
    /**
     * Each string may be null. UrlsCursor gives a null field property id 0, so that field is left
     * out of the stored object rather than written as a value.
     */
    private String baseUrl;
    private String gameNNUrl;
    private String gameCCUrl;
    private String gameRollerUrl;
    private String gameLootUrl;
    private String gameWulinUrl;
    private String weixinUrl;
    private String newWeixinUrl;
    private String cdnUrl;
    private String staticUrl;
    private String proxyUrl;
    private String imUrl;
    private String webSocketUrl;
    private String weimaiapi;

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getCdnUrl() {
        return cdnUrl;
    }

    public String getGameCCUrl() {
        return gameCCUrl;
    }

    public String getGameLootUrl() {
        return gameLootUrl;
    }

    public String getGameNNUrl() {
        return gameNNUrl;
    }

    public String getGameRollerUrl() {
        return gameRollerUrl;
    }

    public String getGameWulinUrl() {
        return gameWulinUrl;
    }

    public String getImUrl() {
        return imUrl;
    }

    public String getNewWeixinUrl() {
        return newWeixinUrl;
    }

    public String getProxyUrl() {
        return proxyUrl;
    }

    public String getStaticUrl() {
        return staticUrl;
    }

    public String getWebSocketUrl() {
        return webSocketUrl;
    }

    public String getWeimaiapi() {
        return weimaiapi;
    }

    public String getWeixinUrl() {
        return weixinUrl;
    }

    public int getZoneId() {
        return zoneId;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setCdnUrl(String cdnUrl) {
        this.cdnUrl = cdnUrl;
    }

    public void setGameCCUrl(String gameCCUrl) {
        this.gameCCUrl = gameCCUrl;
    }

    public void setGameLootUrl(String gameLootUrl) {
        this.gameLootUrl = gameLootUrl;
    }

    public void setGameNNUrl(String gameNNUrl) {
        this.gameNNUrl = gameNNUrl;
    }

    public void setGameRollerUrl(String gameRollerUrl) {
        this.gameRollerUrl = gameRollerUrl;
    }

    public void setGameWulinUrl(String gameWulinUrl) {
        this.gameWulinUrl = gameWulinUrl;
    }

    public void setImUrl(String imUrl) {
        this.imUrl = imUrl;
    }

    public void setNewWeixinUrl(String newWeixinUrl) {
        this.newWeixinUrl = newWeixinUrl;
    }

    public void setProxyUrl(String proxyUrl) {
        this.proxyUrl = proxyUrl;
    }

    public void setStaticUrl(String staticUrl) {
        this.staticUrl = staticUrl;
    }

    public void setWebSocketUrl(String webSocketUrl) {
        this.webSocketUrl = webSocketUrl;
    }

    public void setWeimaiapi(String weimaiapi) {
        this.weimaiapi = weimaiapi;
    }

    public void setWeixinUrl(String weixinUrl) {
        this.weixinUrl = weixinUrl;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }
}
