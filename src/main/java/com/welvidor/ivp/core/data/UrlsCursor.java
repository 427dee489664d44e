/*
 * Writes Urls objects into an ObjectBox store. put reads the fourteen strings and the zone id
 * through the entity's getters and sends them in four collect calls that must run in order. The
 * first opens the write with PUT_FLAG_FIRST, the middle two add strings with flag 0, and the last
 * adds the remaining strings and zoneId with PUT_FLAG_COMPLETE and returns the stored id. Property
 * ids come from Urls_, and the nested Factory lets Urls_ hand the store new cursors.
 */
package com.welvidor.ivp.core.data;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;

public final class UrlsCursor extends Cursor<Urls> {

    private final static Urls_.UrlsIdGetter ID_GETTER = Urls_.__ID_GETTER;

    /**
     * These are property ids, not ordinals, so they are not contiguous: imUrl is 13 and
     * webSocketUrl is 14, but cdnUrl is 15, proxyUrl is 16 and weimaiapi is 17.
     */
    private final static int __ID_zoneId = Urls_.zoneId.id;
    private final static int __ID_baseUrl = Urls_.baseUrl.id;
    private final static int __ID_gameNNUrl = Urls_.gameNNUrl.id;
    private final static int __ID_gameCCUrl = Urls_.gameCCUrl.id;
    private final static int __ID_gameRollerUrl = Urls_.gameRollerUrl.id;
    private final static int __ID_gameLootUrl = Urls_.gameLootUrl.id;
    private final static int __ID_gameWulinUrl = Urls_.gameWulinUrl.id;
    private final static int __ID_weixinUrl = Urls_.weixinUrl.id;
    private final static int __ID_newWeixinUrl = Urls_.newWeixinUrl.id;
    private final static int __ID_cdnUrl = Urls_.cdnUrl.id;
    private final static int __ID_staticUrl = Urls_.staticUrl.id;
    private final static int __ID_proxyUrl = Urls_.proxyUrl.id;
    private final static int __ID_imUrl = Urls_.imUrl.id;
    private final static int __ID_webSocketUrl = Urls_.webSocketUrl.id;
    private final static int __ID_weimaiapi = Urls_.weimaiapi.id;

    @Override
    public final long getId(Urls entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(Urls entity) {
        String baseUrl = entity.getBaseUrl();
        // A null string maps to property id 0, which makes the collect call skip that slot. For
        // example, a Urls with only baseUrl set sends one string here and three empty slots.
        int __id2 = baseUrl != null ? __ID_baseUrl : 0;
        String gameNNUrl = entity.getGameNNUrl();
        int __id3 = gameNNUrl != null ? __ID_gameNNUrl : 0;
        String gameCCUrl = entity.getGameCCUrl();
        int __id4 = gameCCUrl != null ? __ID_gameCCUrl : 0;
        String gameRollerUrl = entity.getGameRollerUrl();
        int __id5 = gameRollerUrl != null ? __ID_gameRollerUrl : 0;
        // Strings go four at a time because collect400000 takes four string pairs. Fourteen
        // strings fill three such calls, and the last two go in the completing call.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id2, baseUrl, __id3, gameNNUrl, __id4, gameCCUrl, __id5, gameRollerUrl);
        String gameLootUrl = entity.getGameLootUrl();
        int __id6 = gameLootUrl != null ? __ID_gameLootUrl : 0;
        String gameWulinUrl = entity.getGameWulinUrl();
        int __id7 = gameWulinUrl != null ? __ID_gameWulinUrl : 0;
        String weixinUrl = entity.getWeixinUrl();
        int __id8 = weixinUrl != null ? __ID_weixinUrl : 0;
        String newWeixinUrl = entity.getNewWeixinUrl();
        int __id9 = newWeixinUrl != null ? __ID_newWeixinUrl : 0;
        // Flag 0 continues the write opened above. Only the completing call below carries the
        // entity's id.
        collect400000(cursor, 0, 0, __id6, gameLootUrl, __id7, gameWulinUrl, __id8, weixinUrl, __id9, newWeixinUrl);
        String cdnUrl = entity.getCdnUrl();
        int __id10 = cdnUrl != null ? __ID_cdnUrl : 0;
        String staticUrl = entity.getStaticUrl();
        int __id11 = staticUrl != null ? __ID_staticUrl : 0;
        String proxyUrl = entity.getProxyUrl();
        int __id12 = proxyUrl != null ? __ID_proxyUrl : 0;
        String imUrl = entity.getImUrl();
        int __id13 = imUrl != null ? __ID_imUrl : 0;
        collect400000(cursor, 0, 0, __id10, cdnUrl, __id11, staticUrl, __id12, proxyUrl, __id13, imUrl);
        String webSocketUrl = entity.getWebSocketUrl();
        int __id14 = webSocketUrl != null ? __ID_webSocketUrl : 0;
        String weimaiapi = entity.getWeimaiapi();
        int __id15 = weimaiapi != null ? __ID_weimaiapi : 0;
        // The last two strings fill the first two pairs, and the next two pairs are left empty
        // with id 0. zoneId goes in the first numeric pair and every later pair is zeroed, then
        // PUT_FLAG_COMPLETE finishes the write. Passing entity.id lets 0 mean a new object; the
        // returned value is the id actually stored.
        long id = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE, __id14, webSocketUrl, __id15, weimaiapi, 0, null, 0, null,
                __ID_zoneId, entity.getZoneId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Writing the id back makes a second put of the same object update it rather than insert
        // another.
        entity.id = id;
        return id;
    }

    public UrlsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Urls_.__INSTANCE, boxStore);
    }

    @Internal
    public static final class Factory implements CursorFactory<Urls> {
        @Override
        public Cursor<Urls> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UrlsCursor(tx, cursor, boxStore);
        }
    }
}
