/*
 * Builds the parameter maps for request commands: each static factory creates a new map, stores
 * its arguments under fixed wire key names, and returns it for the caller to send. Most factories
 * use ImiRequestMap. Some also call that map's own add helpers, which fill fields from inside
 * ImiRequestMap rather than from parameters, so their content depends on that class at call time.
 * A few factories delegate to another one to supply default values. Apart from the command-number
 * constants and the shared codeList, no state is kept here, and no map is cached, so callers may
 * mutate the returned map freely.
 */
package app.request;

import android.os.Build;

import com.welvidor.natives.ivp.common.bean.ImiRequestMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.common.AppConstants;

/**
 * 各种 request map 构造。
 */
public class ApiRequests {

    /**
     * Command numbers. Each constant's value equals the number in its name. As static final int
     * fields set to literals, they are compile-time constants that the Java compiler inlines into
     * every caller, so changing a value only takes effect in callers that are recompiled.
     */
    public static final int CMD_1002 = 1002;
    public static final int CMD_1004 = 1004;
    public static final int CMD_1005 = 1005;
    public static final int CMD_1006 = 1006;
    public static final int CMD_1008 = 1008;
    public static final int CMD_1009 = 1009;
    public static final int CMD_1017 = 1017;
    public static final int CMD_1020 = 1020;
    public static final int CMD_1025 = 1025;
    public static final int CMD_1026 = 1026;
    public static final int CMD_1033 = 1033;
    public static final int CMD_1040 = 1040;
    public static final int CMD_1063 = 1063;
    public static final int CMD_1064 = 1064;
    public static final int CMD_1072 = 1072;
    public static final int CMD_1087 = 1087;
    public static final int CMD_1090 = 1090;
    public static final int CMD_1091 = 1091;
    public static final int CMD_1097 = 1097;
    public static final int CMD_1098 = 1098;
    public static final int CMD_1099 = 1099;
    public static final int CMD_1101 = 1101;
    public static final int CMD_1102 = 1102;
    public static final int CMD_2000 = 2000;
    public static final int CMD_2087 = 2087;
    public static final int CMD_2109 = 2109;
    public static final int CMD_2110 = 2110;
    public static final int CMD_2117 = 2117;
    public static final int CMD_2124 = 2124;
    public static final int CMD_2125 = 2125;
    public static final int CMD_2126 = 2126;
    public static final int CMD_2127 = 2127;
    public static final int CMD_2135 = 2135;
    public static final int CMD_2157 = 2157;
    public static final int CMD_2161 = 2161;
    public static final int CMD_2162 = 2162;
    public static final int CMD_2163 = 2163;
    public static final int CMD_2165 = 2165;
    public static final int CMD_2166 = 2166;
    public static final int CMD_2170 = 2170;
    public static final int CMD_2171 = 2171;
    public static final int CMD_2172 = 2172;
    public static final int CMD_2173 = 2173;
    public static final int CMD_2174 = 2174;
    public static final int CMD_2176 = 2176;
    public static final int CMD_2178 = 2178;
    public static final int CMD_2179 = 2179;
    public static final int CMD_2181 = 2181;
    public static final int CMD_2182 = 2182;
    public static final int CMD_2183 = 2183;
    public static final int CMD_2184 = 2184;
    public static final int CMD_2185 = 2185;
    public static final int CMD_2186 = 2186;
    public static final int CMD_2187 = 2187;
    public static final int CMD_2188 = 2188;
    public static final int CMD_2190 = 2190;
    public static final int CMD_2193 = 2193;
    public static final int CMD_2194 = 2194;
    public static final int CMD_2195 = 2195;
    public static final int CMD_2196 = 2196;
    public static final int CMD_2198 = 2198;
    public static final int CMD_2199 = 2199;
    public static final int CMD_2200 = 2200;
    public static final int CMD_2201 = 2201;
    public static final int CMD_2202 = 2202;
    public static final int CMD_2203 = 2203;
    public static final int CMD_2204 = 2204;
    public static final int CMD_2205 = 2205;
    public static final int CMD_2307 = 2307;
    public static final int CMD_2313 = 2313;
    public static final int CMD_2315 = 2315;
    public static final int CMD_2316 = 2316;
    public static final int CMD_2319 = 2319;
    public static final int CMD_2321 = 2321;
    public static final int CMD_2322 = 2322;
    public static final int CMD_2324 = 2324;
    public static final int CMD_2337 = 2337;
    public static final int CMD_2338 = 2338;
    public static final int CMD_2339 = 2339;
    public static final int CMD_2340 = 2340;
    public static final int CMD_2341 = 2341;
    public static final int CMD_2342 = 2342;
    public static final int CMD_2343 = 2343;
    public static final int CMD_2344 = 2344;
    public static final int CMD_2345 = 2345;
    public static final int CMD_2349 = 2349;
    public static final int CMD_2350 = 2350;
    public static final int CMD_2351 = 2351;
    public static final int CMD_2352 = 2352;
    public static final int CMD_2353 = 2353;
    /**
     * Deprecated constants still compile and keep their number; code that reads one only gets a
     * compiler warning. Removing one means first finding every reference.
     */
    @Deprecated
    public static final int CMD_2354 = 2354;
    public static final int CMD_2355 = 2355;
    public static final int CMD_2356 = 2356;
    public static final int CMD_2357 = 2357;
    @Deprecated
    public static final int CMD_2358 = 2358;
    public static final int CMD_2360 = 2360;
    public static final int CMD_2361 = 2361;
    public static final int CMD_2362 = 2362;
    public static final int CMD_2364 = 2364;
    public static final int CMD_2365 = 2365;
    public static final int CMD_2366 = 2366;
    public static final int CMD_2367 = 2367;
    public static final int CMD_2369 = 2369;
    public static final int CMD_2370 = 2370;
    public static final int CMD_2371 = 2371;
    public static final int CMD_2372 = 2372;
    public static final int CMD_2375 = 2375;
    public static final int CMD_2376 = 2376;
    public static final int CMD_2377 = 2377;
    public static final int CMD_2378 = 2378;
    public static final int CMD_2380 = 2380;
    public static final int CMD_2381 = 2381;
    public static final int CMD_2382 = 2382;
    public static final int CMD_2383 = 2383;
    public static final int CMD_2384 = 2384;
    public static final int CMD_2387 = 2387;
    public static final int CMD_2390 = 2390;
    public static final int CMD_2391 = 2391;
    public static final int CMD_2392 = 2392;
    public static final int CMD_2393 = 2393;
    public static final int CMD_2394 = 2394;
    public static final int CMD_2395 = 2395;
    public static final int CMD_2396 = 2396;
    public static final int CMD_2397 = 2397;
    public static final int CMD_2398 = 2398;
    public static final int CMD_2401 = 2401;
    public static final int CMD_2402 = 2402;
    public static final int CMD_2403 = 2403;
    public static final int CMD_2404 = 2404;
    public static final int CMD_2405 = 2405;
    public static final int CMD_2406 = 2406;
    public static final int CMD_2407 = 2407;
    public static final int CMD_2409 = 2409;
    public static final int CMD_2410 = 2410;
    public static final int CMD_2411 = 2411;
    public static final int CMD_2412 = 2412;
    public static final int CMD_2413 = 2413;
    public static final int CMD_2414 = 2414;
    public static final int CMD_2415 = 2415;
    public static final int CMD_2416 = 2416;
    public static final int CMD_2417 = 2417;
    public static final int CMD_2418 = 2418;
    public static final int CMD_2419 = 2419;
    public static final int CMD_2420 = 2420;
    public static final int CMD_2421 = 2421;
    public static final int CMD_2422 = 2422;
    public static final int CMD_2424 = 2424;
    public static final int CMD_2425 = 2425;
    public static final int CMD_2426 = 2426;
    public static final int CMD_2428 = 2428;
    public static final int CMD_2429 = 2429;
    public static final int CMD_2430 = 2430;
    public static final int CMD_2431 = 2431;
    public static final int CMD_2432 = 2432;
    public static final int CMD_2433 = 2433;
    public static final int CMD_2434 = 2434;
    public static final int CMD_2435 = 2435;
    public static final int CMD_2436 = 2436;
    public static final int CMD_2437 = 2437;
    public static final int CMD_2438 = 2438;
    public static final int CMD_2441 = 2441;
    public static final int CMD_2442 = 2442;
    public static final int CMD_2443 = 2443;
    public static final int CMD_2444 = 2444;
    /**
     * This value stands apart from the four-digit 1xxx and 2xxx groups above, but like them it is
     * exactly the number in its name.
     */
    public static final int CMD_10000 = 10000;
    /**
     * A mutable list shared by all callers through the class, starting empty. Nothing in this
     * class reads or writes it. ArrayList is not synchronized, so code that touches it from
     * several threads must add its own locking.
     */
    public static List<Integer> codeList = new ArrayList<>();

    /**
     * Copies all six arguments under short keys with the same names. tid is stored as an Integer
     * while rid stays a String, so the receiving side sees two different value types.
     */
    public static HashMap<String, Object> buildMessageRequest(int userId, String fn, int tid, String tn, String msg, String rid) {
        // The declared type is HashMap, but the object is an ImiRequestMap, so it is still that
        // subclass at runtime. A caller that wants the add helpers has to cast it back.
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("userId", userId);
        request.put("fn", fn);
        request.put("tid", tid);
        request.put("tn", tn);
        request.put("msg", msg);
        request.put("rid", rid);
        return request;
    }

    public static HashMap<String, Object> buildStatusRequest(int status) {
        ImiRequestMap request = new ImiRequestMap();
        // The user id comes from the map's own helper, not from a parameter. That holds here and
        // in every later factory that calls addUserId.
        request.addUserId();
        request.put("status", status);
        return request;
    }

    /**
     * The key here is "pageNum"; buildPageNoRequest uses "pageNo" instead. Keys are compared
     * exactly, so the two spellings are not interchangeable.
     */
    public static HashMap<String, Object> buildPageRequest(int uid, int pageNum) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("userId", uid);
        request.put("pageNum", pageNum);
        return request;
    }

    /**
     * Returns the ImiRequestMap type itself, so callers can chain more add helpers onto the result
     * without a cast.
     */
    public static ImiRequestMap buildGiftRequest(String roomId, int giftSn) {
        ImiRequestMap request = new ImiRequestMap();
        request.addUserId();
        request.put("roomId", roomId);
        request.put("giftSn", giftSn);
        return request;
    }

    /**
     * Uses the key "uid" rather than "userId". The int arguments are autoboxed to Integer when
     * stored.
     */
    public static HashMap<String, Object> buildFollowRequest(int uid, int followingUid) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("uid", uid);
        request.put("followingUid", followingUid);
        return request;
    }

    /**
     * settingType and settingValue are stored exactly as passed. No range check is done, so zero
     * or a negative value goes through unchanged.
     */
    public static HashMap<String, Object> buildSettingRequest(int userId, int settingType, int settingValue) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("userId", userId);
        request.put("settingType", settingType);
        request.put("settingValue", settingValue);
        return request;
    }

    /**
     * version is stored as a String here, whereas buildVersionUserRequest stores the Integer 4
     * under the same key.
     */
    public static HashMap<String, Object> buildVersionRequest(int uid, String version) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("uid", uid);
        request.put("version", version);
        return request;
    }

    /**
     * Produces the same single "userId" entry as buildUserIdRequest, buildUserIdOnlyRequest,
     * buildUserIdBasicRequest and buildUserInfoRequest. Editing one does not change the others.
     */
    public static HashMap<String, Object> buildUserRequest(int uid) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("userId", uid);
        return request;
    }

    /**
     * The four keys are distinct, so put order has no effect on the result. The version String
     * sits next to three Integer fields.
     */
    public static HashMap<String, Object> buildPackageVersionRequest(int uid, String version, int pid, int type) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("uid", uid);
        request.put("pid", pid);
        request.put("type", type);
        request.put("version", version);
        return request;
    }

    /**
     * Only roomId is taken from the arguments. The user field comes from addUserId.
     */
    public static HashMap<String, Object> buildRoomRequest(int uid, String roomId) {
        ImiRequestMap request = new ImiRequestMap();
        request.addUserId();
        request.put("roomId", roomId);
        return request;
    }

    /**
     * codeText is stored under the key "key". The two helpers run before that put; if either wrote
     * "key" itself, the later put here would overwrite it, because a map keeps one value per key.
     */
    public static HashMap<String, Object> buildCodeRequest(int uid, String codeText) {
        ImiRequestMap request = new ImiRequestMap();
        request.put("uid", uid);
        request.addFromType();
        request.addChannelId();
        request.put("key", codeText);
        return request;
    }

    /**
     * amount goes out under the key "price". Zero or negative amounts are not rejected here.
     */
    public static HashMap<String, Object> buildPriceRequest(int amount) {
        ImiRequestMap request = new ImiRequestMap();
        request.addUserId();
        request.put("price", amount);
        return request;
    }

    /**
     * The only entry is the version String. No user or device field is attached.
     */
    public static HashMap<String, Object> buildVersionOnlyRequest(String version) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("version", version);
        return request;
    }

    /**
     * Produces the same three keys as buildToUserRoomRequest. buildToUserRequest adds the fromType
     * helper on top of these.
     */
    public static HashMap<String, Object> buildRoomUserRequest(int userId, int toUserId, String roomId) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("userId", userId);
        request.put("toUserId", toUserId);
        request.put("roomId", roomId);
        return request;
    }

    /**
     * Both arguments are Strings, including "type", which most other factories store as an
     * Integer.
     */
    public static ImiRequestMap buildSkillRequest(String skillType, String type) {
        ImiRequestMap request = new ImiRequestMap();
        request.addUserId();
        request.put("skillType", skillType);
        request.put("type", type);
        return request;
    }

    /**
     * Argument names differ from keys. preNum becomes "giftNum", level becomes "giftLevel", and
     * receiveUID becomes "receiveUid". For example, preNum 10 and level 2 yield giftNum=10 and
     * giftLevel=2.
     */
    public static HashMap<String, Object> buildGiftSendRequest(int uid, String roomId, int giftId, int receiveUID, int type, int preNum, int level, int isConsumeStorage, int isLianSong, int lianSongTime, String command) {
        ImiRequestMap request = new ImiRequestMap();
        request.put("uid", uid);
        request.put("giftId", giftId);
        request.put("receiveUid", receiveUID);
        request.put("roomId", roomId);
        request.put("type", type);
        request.put("giftNum", preNum);
        request.put("giftLevel", level);
        // The helper is called between explicit puts. Order matters only if it writes a key that a
        // later put reuses, in which case the later write wins.
        request.addFromType();
        request.put("isConsumeStorage", isConsumeStorage);
        request.put("isLianSong", isLianSong);
        request.put("lianSongTime", lianSongTime);
        // buildGiftSendSimpleRequest reaches here with an empty command string, so the "command"
        // key is present in both variants.
        request.put("command", command);
        return request;
    }

    /**
     * version is fixed to the Integer 4 here, not a String, and the helper adds the user field
     * after it.
     */
    public static ImiRequestMap buildVersionUserRequest() {
        ImiRequestMap request = new ImiRequestMap();
        request.put("version", 4);
        request.addUserId();
        return request;
    }

    /**
     * Pairs pkgId with "userId"; buildUidPackageRequest sends the same id under "uid" instead.
     */
    public static HashMap<String, Object> buildPackageRequest(int userId, int pkgId) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("userId", userId);
        request.put("pkgId", pkgId);
        return request;

    }

    /**
     * taskVersion is the fixed Integer 1. No arguments are taken.
     */
    public static HashMap<String, Object> buildTaskVersionRequest() {
        ImiRequestMap request = new ImiRequestMap();
        request.addUserId();
        request.put("taskVersion", 1);
        return request;
    }

    /**
     * Same single "userId" entry as buildUserRequest.
     */
    public static HashMap<String, Object> buildUserIdRequest(int uid) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("userId", uid);
        return request;
    }

    /**
     * Returns ImiRequestMap so callers can add further helper fields. type is stored as an
     * Integer.
     */
    public static ImiRequestMap buildRoomTypeRequest(String roomId, int type) {
        ImiRequestMap request = new ImiRequestMap();
        request.addUserId();
        request.put("roomId", roomId);
        request.put("type", type);
        return request;
    }

    /**
     * The message text is stored under "content", unlike buildMessageRequest, which uses "msg".
     * fromType is added last.
     */
    public static HashMap<String, Object> buildRoomMessageRequest(int uid, String roomId, String msg) {
        ImiRequestMap request = new ImiRequestMap();
        request.put("userId", uid);
        request.put("roomId", roomId);
        request.put("content", msg);
        request.addFromType();
        return request;
    }

    /**
     * missionId is the only argument. The user field comes from the helper.
     */
    public static HashMap<String, Object> buildMissionRequest(int missionId) {
        ImiRequestMap request = new ImiRequestMap();
        request.addUserId();
        request.put("missionId", missionId);
        return request;
    }

    /**
     * Same single "uid" entry as buildUidOnlyRequest. buildUidStringRequest stores the same id as
     * a String instead.
     */
    public static HashMap<String, Object> buildUidRequest(int uid) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("uid", uid);
        return request;
    }

    /**
     * Takes no arguments and stores the fixed Integer 1 under "type".
     */
    public static HashMap<String, Object> buildTypeOneRequest() {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("type", 1);
        return request;
    }

    /**
     * uid and pkgId are stored as Integers under their own names. No other key is added.
     */
    public static HashMap<String, Object> buildUidPackageRequest(int uid, int pkgId) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("uid", uid);
        request.put("pkgId", pkgId);
        return request;
    }

    /**
     * type and password are stored exactly as passed. A null password becomes a null value under
     * the key.
     */
    public static HashMap<String, Object> buildPasswordRequest(int type, String password) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("type", type);
        request.put("password", password);
        return request;
    }

    /**
     * Produces the same two entries as buildJoinRoomRequest, buildUserRoomTwoRequest,
     * buildUserRoomBasicRequest and buildUserRoomAltRequest.
     */
    public static HashMap<String, Object> buildUserRoomRequest(int userId, String roomId) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("userId", userId);
        request.put("roomId", roomId);
        return request;
    }

    /**
     * hostId is sent as "emceeId" and wear is sent as "type". The user field comes from the
     * helper.
     */
    public static HashMap<String, Object> buildEmceeWearRequest(int hostId, int wear) {
        ImiRequestMap request = new ImiRequestMap();
        request.addUserId();
        request.put("emceeId", hostId);
        request.put("type", wear);
        return request;
    }

    /**
     * The parameter order is room first, then uid. The keys are "roomId" and "uid", not "userId".
     */
    public static HashMap<String, Object> buildRoomUidRequest(String roomId, int uid) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("roomId", roomId);
        request.put("uid", uid);
        return request;
    }

    /**
     * Contains only what addUserId puts into a fresh map.
     */
    public static HashMap<String, Object> buildUserOnlyRequest() {
        ImiRequestMap request = new ImiRequestMap();
        request.addUserId();
        return request;
    }

    /**
     * Identical in keys and values to buildRoomUserRequest.
     */
    public static HashMap<String, Object> buildToUserRoomRequest(int userId, int toUserId, String roomId) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("userId", userId);
        request.put("toUserId", toUserId);
        request.put("roomId", roomId);
        return request;
    }

    /**
     * Same single "userId" entry as buildUserRequest.
     */
    public static HashMap<String, Object> buildUserIdOnlyRequest(int uid) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("userId", uid);
        return request;
    }

    /**
     * Carries the device field from addImei, not a user id, plus the page and tab numbers.
     */
    public static HashMap<String, Object> buildTabPageRequest(int pageNum, int tabId) {
        ImiRequestMap request = new ImiRequestMap();
        request.addImei();
        request.put("pageNum", pageNum);
        request.put("tabId", tabId);
        return request;
    }

    /**
     * Adds "goodNum" to the uid and pkgId pair; all three are Integers stored as given.
     */
    public static HashMap<String, Object> buildGoodsRequest(int uid, int pkgId, int goodNum) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("uid", uid);
        request.put("pkgId", pkgId);
        request.put("goodNum", goodNum);
        return request;
    }

    /**
     * Differs from buildTabPageRequest by the fixed getRecommend=1 flag and the absence of tabId.
     */
    public static HashMap<String, Object> buildRecommendRequest(int pageNum) {
        ImiRequestMap map = new ImiRequestMap();
        map.addImei();
        map.put("pageNum", pageNum);
        map.put("getRecommend", 1);
        return map;
    }

    public static HashMap<String, Object> buildZUserRequest(int myUid, int userId) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("uId", myUid);
        request.put("zUserId", userId);
        return request;
    }

    /**
     * appId is the Integer 1000, and umengDeviceToken is present with an empty string. The
     * registration-term and device helpers run after the credentials are stored.
     */
    public static HashMap<String, Object> buildLoginRequest(String email, String password, String loginToken) {
        ImiRequestMap map = new ImiRequestMap();
        map.put("password", password);
        map.put("email", email);
        map.addRegTerm();
        map.addImei();
        map.put("appId", 1000);
        map.put("umengDeviceToken", "");
        map.put("loginToken", loginToken);
        return map;
    }


    /**
     * Same keys as buildZUserRequest, but zUserId is stored as a String, so the two variants
     * serialize differently.
     */
    public static HashMap<String, Object> buildZUserStringRequest(int myUid, String userId) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("uId", myUid);
        request.put("zUserId", userId);
        return request;
    }

    /**
     * Only roomId comes from the arguments. The user field is added by the helper.
     */
    public static HashMap<String, Object> buildUserRoomOnlyRequest(int uid, String roomId) {
        ImiRequestMap map = new ImiRequestMap();
        map.addUserId();
        map.put("roomId", roomId);
        return map;
    }

    /**
     * Stores the text under "content" next to an explicit userId, with no fromType helper.
     */
    public static HashMap<String, Object> buildRoomContentRequest(int userId, String roomId, String content) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("userId", userId);
        request.put("roomId", roomId);
        request.put("content", content);
        return request;
    }

    /**
     * rankType is stored as an Integer alongside the helper's user field and the room id.
     */
    public static HashMap<String, Object> buildRankRequest(String roomId, int rankType) {
        ImiRequestMap request = new ImiRequestMap();
        request.addUserId();
        request.put("roomId", roomId);
        request.put("rankType", rankType);
        return request;
    }

    /**
     * Delegates with pkgId 0. For example, buildVipRequest(7, 3) yields userId=7, pkgVipId=3 and
     * pkgId=0, plus fromType.
     */
    public static HashMap<String, Object> buildVipRequest(int uid, int vipLevel) {
        return buildVipPackageRequest(uid, vipLevel, 0);
    }

    /**
     * Uses the key "pageNo", unlike the "pageNum" used by the page and tab builders.
     */
    public static HashMap<String, Object> buildPageNoRequest(String roomId, int pageNo) {
        ImiRequestMap request = new ImiRequestMap();
        request.addUserId();
        request.put("roomId", roomId);
        request.put("pageNo", pageNo);
        return request;
    }

    /**
     * vipLevel is sent under "pkgVipId", not under a level key. fromType is appended after the
     * explicit fields.
     */
    public static HashMap<String, Object> buildVipPackageRequest(int uid, int vipLevel, int pkgId) {
        ImiRequestMap request = new ImiRequestMap();
        request.put("userId", uid);
        request.put("pkgVipId", vipLevel);
        request.put("pkgId", pkgId);
        request.addFromType();
        return request;
    }

    /**
     * Returns the ImiRequestMap type with the user field and tabId.
     */
    public static ImiRequestMap buildTabRequest(int tabId) {
        ImiRequestMap request = new ImiRequestMap();
        request.addUserId();
        request.put("tabId", tabId);
        return request;
    }

    /**
     * Same keys and values as buildHistoryIdsRequest. historyIds is passed through as one String.
     */
    public static HashMap<String, Object> buildHistoryRequest(int uid, String historyIds) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("userId", uid);
        request.put("historyIds", historyIds);
        return request;
    }

    /**
     * Old and new password strings go under "oldpwd" and "newpwd". No comparison or check happens
     * here.
     */
    public static HashMap<String, Object> buildChangePasswordRequest(int uid, String oldpwd, String newpwd) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("uid", uid);
        request.put("oldpwd", oldpwd);
        request.put("newpwd", newpwd);
        return request;
    }

    /**
     * worshipUid and roomId sit beside an explicit userId; no helper is called.
     */
    public static HashMap<String, Object> buildWorshipRequest(int userId, int worshipUid, String roomId) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("userId", userId);
        request.put("worshipUid", worshipUid);
        request.put("roomId", roomId);
        return request;
    }

    /**
     * info is typed Object, so any value is stored as the same reference. How it is encoded
     * depends on the code that sends the map.
     */
    public static HashMap<String, Object> buildInfoRequest(int uid, Object info, int type) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("uid", uid);
        request.put("info", info);
        request.put("type", type);
        return request;
    }

    /**
     * orderId is sent as "thirdOrderId", and fromType is an explicit parameter here rather than
     * the helper. totalFee is an int, whereas buildGamePayRequest takes a String.
     */
    public static HashMap<String, Object> buildPayOrderRequest(int uid, int totalFee, int fromType, String roomId, String vendorId, int type,
                                                               int imgType, String orderId, String productName, String extra) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("uid", uid);
        request.put("totalFee", totalFee);
        request.put("fromType", fromType);
        request.put("roomId", roomId);
        request.put("vendorId", vendorId);
        request.put("type", type);
        request.put("imgType", imgType);
        request.put("thirdOrderId", orderId);
        request.put("productName", productName);
        request.put("extra", extra);
        return request;
    }

    public static HashMap<String, Object> buildUserRoomFromRequest(int uid, String roomId) {
        ImiRequestMap request = new ImiRequestMap();
        request.put("userId", uid);
        request.put("roomId", roomId);
        request.addFromType();
        return request;
    }

    public static HashMap<String, Object> buildUidUserRequest(int uid) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("uid", uid);
        request.put("userId", uid);
        return request;
    }

    /**
     * totalFee is a String here. fromType and vendor fields come from helpers, not parameters.
     */
    public static HashMap<String, Object> buildGamePayRequest(int uid, String subject, String totalFee, String roomId, int type,
                                                              int imgType, String thirdOrderId, String productName, String extra) {
        ImiRequestMap request = new ImiRequestMap();
        request.put("uid", uid);
        request.put("subject", subject);
        request.put("totalFee", totalFee);
        request.addFromType();
        request.addVendorId();
        // gameActivity is the fixed Integer 1 in every map this builds.
        request.put("gameActivity", 1);
        request.put("roomId", roomId);
        request.put("type", type);
        request.put("imgType", imgType);
        request.put("thirdOrderId", thirdOrderId);
        request.put("productName", productName);
        request.put("extra", extra);
        return request;
    }

    /**
     * type is put before roomId and fromType. Since the keys are distinct, that order does not
     * change the result.
     */
    public static HashMap<String, Object> buildTypeRoomRequest(String roomId, int type) {
        ImiRequestMap request = new ImiRequestMap();
        request.put("type", type);
        request.put("roomId", roomId);
        request.addFromType();
        return request;
    }

    /** ACID 2172: the code WeChat's authorization page handed back, to be exchanged for the user's openId and nickname. */
    public static HashMap<String, Object> getParamForWXUserInfoMap(String code) {
        // Only the code is sent. No user, device or vendor field is attached.
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("code", code);
        return request;
    }

    /**
     * Same single "uid" entry as buildUidRequest.
     */
    public static HashMap<String, Object> buildUidOnlyRequest(int uid) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("uid", uid);
        return request;
    }

    /**
     * godGeneralId is sent as "sjId" and godGeneralRoomId as "fromRid", with roomId and the
     * helper's user field.
     */
    public static HashMap<String, Object> buildGodGeneralRequest(int uid, String roomId, int godGeneralId, String godGeneralRoomId) {
        ImiRequestMap map = new ImiRequestMap();
        map.addUserId();
        map.put("roomId", roomId);
        map.put("sjId", godGeneralId);
        map.put("fromRid", godGeneralRoomId);
        return map;
    }

    /**
     * treasureId goes under the generic key "id", and fromType is added last.
     */
    public static HashMap<String, Object> buildTreasureRequest(int uid, int treasureId, String roomId) {
        ImiRequestMap request = new ImiRequestMap();
        request.put("userId", uid);
        request.put("id", treasureId);
        request.put("roomId", roomId);
        request.addFromType();
        return request;
    }

    /**
     * taskId and userId are stored as Integers exactly as given.
     */
    public static HashMap<String, Object> buildTaskRequest(int uid, int taskId) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("userId", uid);
        request.put("taskId", taskId);
        return request;
    }

    /**
     * password and umengDeviceToken are present with empty strings, so the keys exist even though
     * no value is supplied.
     */
    public static HashMap<String, Object> buildMobileCodeRequest(String phoneNumber, String code) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("mobileNo", phoneNumber);
        request.put("password", "");
        request.put("mobileCode", code);
        request.put("umengDeviceToken", "");
        return request;
    }

    /**
     * Fills the third-login fields with fixed values: expiresIn "0" and type "1" as Strings, and
     * token and nickname empty. Five helpers then add terminal and device fields.
     */
    public static HashMap<String, Object> buildOpenIdRequest(String openId) {
        ImiRequestMap request = new ImiRequestMap();
        request.put("token", "");
        request.put("openId", openId);
        request.put("expiresIn", "0");
        request.put("nickname", "");
        request.put("type", "1");
        request.addRegTerm();
        request.addVendorId();
        request.addImsi();
        request.addImei();
        request.addMobileSn();
        // appId is the Integer 1000, while buildTokenAppRequest sends appId as a String.
        request.put("appId", 1000);
        request.put("umengDeviceToken", "");
        return request;
    }

    /**
     * Returns the ImiRequestMap type with room and task ids plus the helper's user field.
     */
    public static ImiRequestMap buildRoomTaskRequest(String roomId, int taskId) {
        ImiRequestMap request = new ImiRequestMap();
        request.addUserId();
        request.put("roomId", roomId);
        request.put("taskId", taskId);
        return request;
    }

    /**
     * Same two entries as buildUserRoomRequest.
     */
    public static HashMap<String, Object> buildUserRoomTwoRequest(int userId, String roomId) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("userId", userId);
        request.put("roomId", roomId);
        return request;
    }

    /**
     * Same field set as buildOpenIdRequest, except that token, expiresIn, nickname and type come
     * from the caller as Strings.
     */
    public static HashMap<String, Object> buildThirdLoginRequest(String token, String openId, String expiresIn, String nickname, String type) {
        ImiRequestMap request = new ImiRequestMap();
        request.put("token", token);
        request.put("openId", openId);
        request.put("expiresIn", expiresIn);
        request.put("nickname", nickname);
        request.put("type", type);
        request.addRegTerm();
        request.addVendorId();
        request.addImsi();
        request.addImei();
        request.addMobileSn();
        request.put("appId", 1000);
        request.put("umengDeviceToken", "");
        return request;
    }

    /**
     * status is an Integer stored next to roomId. The user field comes from the helper.
     */
    public static HashMap<String, Object> buildRoomStatusRequest(String roomId, int status) {
        ImiRequestMap request = new ImiRequestMap();
        request.addUserId();
        request.put("roomId", roomId);
        request.put("status", status);
        return request;
    }

    /**
     * Same keys and values as buildHistoryRequest.
     */
    public static HashMap<String, Object> buildHistoryIdsRequest(int uid, String historyIds) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("userId", uid);
        request.put("historyIds", historyIds);
        return request;
    }

    /**
     * level is stored as an Integer without range checking.
     */
    public static HashMap<String, Object> buildLevelRequest(int uid, int level) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("userId", uid);
        request.put("level", level);
        return request;
    }

    /**
     * appId is a String here, unlike the Integer 1000 used by the login builders.
     */
    public static HashMap<String, Object> buildTokenAppRequest(String token, String appId) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("token", token);
        request.put("appId", appId);
        return request;
    }

    /**
     * acc is sent as "mobileNo". The four helpers run after the explicit fields, and
     * umengDeviceToken is an empty string.
     */
    public static HashMap<String, Object> buildRegisterRequest(String acc, String pwd, String nickname, String code) {
        ImiRequestMap request = new ImiRequestMap();
        request.put("mobileNo", acc);
        request.put("password", pwd);
        request.put("nickname", nickname);
        request.put("code", code);
        request.addImei();
        request.addImsi();
        request.addRegTerm();
        request.addVendorId();
        request.put("umengDeviceToken", "");
        return request;
    }

    /**
     * taskType is stored as an Integer beside userId.
     */
    public static HashMap<String, Object> buildTaskTypeRequest(int uid, int taskType) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("userId", uid);
        request.put("taskType", taskType);
        return request;
    }

    /**
     * The WeChat app id comes from app.auth.AppConstants, written out in full because the import
     * already binds the simple name AppConstants to app.common.AppConstants. The value is read on
     * each call.
     */
    public static HashMap<String, Object> buildCodeAppRequest(String code) {
        ImiRequestMap request = new ImiRequestMap();
        request.put("code", code);
        request.addFromType();
        request.put("appId", app.auth.AppConstants.getWxAppId());
        return request;
    }

    /**
     * The phone key is spelled "phoneno" here, not "mobileNo" as in the register and verify
     * builders.
     */
    public static HashMap<String, Object> buildResetPasswordRequest(String phoneno, String newpwd, String code) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("phoneno", phoneno);
        request.put("newpwd", newpwd);
        request.put("code", code);
        return request;
    }

    /**
     * addType runs before uid is stored. If the helper ever wrote "uid", the explicit put would
     * win because it comes later.
     */
    public static HashMap<String, Object> buildTypeVendorRequest(int uid) {
        ImiRequestMap request = new ImiRequestMap();
        request.addType();
        request.put("uid", uid);
        request.addVendorId();
        return request;
    }

    /**
     * uid is converted to text, so 42 is stored as the String "42" instead of an Integer.
     */
    public static HashMap<String, Object> buildUidStringRequest(int uid) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("uid", String.valueOf(uid));
        return request;
    }

    /**
     * roomId is stored under "rid", and seal is an Integer. The other keys match
     * buildMessageRequest.
     */
    public static HashMap<String, Object> buildChatRoomRequest(int userId, String fn, int tid, String tn, int seal, String roomId) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("userId", userId);
        request.put("fn", fn);
        request.put("tid", tid);
        request.put("tn", tn);
        request.put("rid", roomId);
        request.put("seal", seal);
        return request;
    }

    /**
     * Same two entries as buildUserRoomRequest.
     */
    public static HashMap<String, Object> buildJoinRoomRequest(int userId, String roomId) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("userId", userId);
        request.put("roomId", roomId);
        return request;
    }

    /**
     * Unlike buildThirdLoginRequest, this sends no "type" key and adds inviteCode, avatarUrl and
     * the two yellow-VIP Strings. appId is the Integer 1000.
     */
    public static HashMap<String, Object> buildThirdPartyLoginRequest(String inviteCode, String token, String openId, String expiresIn, String nickname, String avatarUrl, String isYellowVip, String yellowVipLevel) {
        ImiRequestMap request = new ImiRequestMap();
        request.put("inviteCode", inviteCode);
        request.put("token", token);
        request.put("openId", openId);
        request.put("expiresIn", expiresIn);
        request.put("nickname", nickname);
        request.addRegTerm();
        request.addVendorId();
        request.addImei();
        request.addImsi();
        request.put("avatarUrl", avatarUrl);
        request.put("isYellowVip", isYellowVip);
        request.put("yellowVipLevel", yellowVipLevel);
        request.put("appId", 1000);
        request.put("umengDeviceToken", "");
        return request;
    }

    /**
     * type is an Integer and token a String, stored beside userId.
     */
    public static HashMap<String, Object> buildTokenTypeRequest(int userId, int type, String token) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("userId", userId);
        request.put("type", type);
        request.put("token", token);
        return request;
    }

    /**
     * begin and limit are stored unchecked. For example, begin 40 and limit 20 go out as those two
     * Integers, and a negative limit is not rejected here.
     */
    public static HashMap<String, Object> buildListRequest(int uid, int targetUid, int type, int begin, int limit) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("uid", uid);
        request.put("targetUid", targetUid);
        request.put("type", type);
        request.put("begin", begin);
        request.put("limit", limit);
        return request;
    }

    /**
     * Same single "userId" entry as buildUserRequest.
     */
    public static HashMap<String, Object> buildUserIdBasicRequest(int uid) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("userId", uid);
        return request;
    }

    /**
     * Same single "userId" entry as buildUserRequest.
     */
    public static HashMap<String, Object> buildUserInfoRequest(int uid) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("userId", uid);
        return request;
    }

    public static HashMap<String, Object> buildTypeOnlyRequest(int type) {
        // This is a plain HashMap, not ImiRequestMap, so whatever the subclass adds is absent, and
        // an instanceof ImiRequestMap check on the result is false.
        HashMap<String, Object> request = new HashMap<>();
        request.put("type", type);
        return request;
    }

    /**
     * mId, userId and roomId are stored as given; no helper is called.
     */
    public static HashMap<String, Object> buildMissionRoomRequest(String roomId, int mId, int uid) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("mId", mId);
        request.put("userId", uid);
        request.put("roomId", roomId);
        return request;
    }

    /**
     * Only roomId comes from the arguments, plus the helper's user field.
     */
    public static HashMap<String, Object> buildRoomOnlyRequest(String roomId) {
        ImiRequestMap request = new ImiRequestMap();
        request.addUserId();
        request.put("roomId", roomId);
        return request;
    }

    /**
     * version is a String here, stored next to userId.
     */
    public static HashMap<String, Object> buildUserVersionRequest(int uid, String version) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("userId", uid);
        request.put("version", version);
        return request;
    }

    /**
     * The key is "onlykey" in lower case, while buildSendMessageRequest and buildSuidRequest use
     * "onlyKey". Keys are case-sensitive.
     */
    public static ImiRequestMap buildOnlyKeyRequest(String onlykey, int no, String roomId) {
        ImiRequestMap request = new ImiRequestMap();
        request.addUserId();
        request.put("onlykey", onlykey);
        request.put("no", no);
        request.put("roomId", roomId);
        return request;
    }

    /**
     * mobileNo and code come from the caller. The four helpers append device, fromType and vendor
     * fields after them.
     */
    public static HashMap<String, Object> buildMobileVerifyRequest(int uid, String mobileNo, String code) {
        ImiRequestMap request = new ImiRequestMap();
        request.put("uid", uid);
        request.put("mobileNo", mobileNo);
        request.put("code", code);
        request.addImei();
        request.addImsi();
        request.addFromType();
        request.addVendorId();
        return request;
    }

    /**
     * fi is sent as "sendUserId" and ti as "receiveUserId". For example, fi 5 and ti 9 yield
     * sendUserId=5 and receiveUserId=9.
     */
    public static HashMap<String, Object> buildSendMessageRequest(int uid, String roomId, String onlyKey, int fi, int ti, String command) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("userId", uid);
        request.put("roomId", roomId);
        request.put("onlyKey", onlyKey);
        request.put("sendUserId", fi);
        request.put("receiveUserId", ti);
        request.put("command", command);
        return request;
    }

    /**
     * packageId is put before the helper. The keys are distinct, so the order does not affect the
     * result.
     */
    public static ImiRequestMap buildPackageIdRequest(int packageId) {
        ImiRequestMap request = new ImiRequestMap();
        request.put("packageId", packageId);
        request.addUserId();
        return request;
    }

    /**
     * uid is stored first, then addType supplies the type field instead of a parameter.
     */
    public static HashMap<String, Object> buildUidTypeRequest(int uid) {
        ImiRequestMap request = new ImiRequestMap();
        request.put("uid", uid);
        request.addType();
        return request;
    }

    /**
     * Like buildRoomUidRequest, but also sends type as an Integer.
     */
    public static HashMap<String, Object> buildRoomUidTypeRequest(String roomId, int uid, int type) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("roomId", roomId);
        request.put("uid", uid);
        request.put("type", type);
        return request;
    }

    /**
     * Same "userId" entry as buildUserRequest, but the return type is ImiRequestMap itself.
     */
    public static ImiRequestMap buildUserPlainRequest(int uid) {
        ImiRequestMap request = new ImiRequestMap();
        request.put("userId", uid);
        return request;
    }

    /**
     * num is stored as an Integer with no range check.
     */
    public static HashMap<String, Object> buildRoomNumRequest(String roomId, int userId, int num) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("roomId", roomId);
        request.put("userId", userId);
        request.put("num", num);
        return request;
    }

    /**
     * Same two entries as buildUserRoomRequest.
     */
    public static HashMap<String, Object> buildUserRoomBasicRequest(int uid, String roomId) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("userId", uid);
        request.put("roomId", roomId);
        return request;
    }

    /**
     * monthInt is sent as "month" and emceeId as given. The user field comes from the helper.
     */
    public static HashMap<String, Object> buildMonthRequest(int uid, int emceeId, int monthInt) {
        ImiRequestMap request = new ImiRequestMap();
        request.addUserId();
        request.put("emceeId", emceeId);
        request.put("month", monthInt);
        return request;
    }

    /**
     * suid and rcuid are Strings, not Integers. onlyKey uses the camel-case spelling.
     */
    public static HashMap<String, Object> buildSuidRequest(String suid, String rcuid, String onlyKey, String roomId) {
        ImiRequestMap request = new ImiRequestMap();
        request.addUserId();
        request.put("suid", suid);
        request.put("rcuid", rcuid);
        request.put("onlyKey", onlyKey);
        request.put("roomId", roomId);
        return request;
    }

    /**
     * carSn is an Integer stored beside userId.
     */
    public static HashMap<String, Object> buildCarRequest(int userId, int carSn) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("userId", userId);
        request.put("carSn", carSn);
        return request;
    }

    /**
     * Same two entries as buildUserRoomRequest.
     */
    public static HashMap<String, Object> buildUserRoomAltRequest(int uid, String roomId) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("userId", uid);
        request.put("roomId", roomId);
        return request;
    }

    public static HashMap<String, Object> buildVersionIdRequest() {
        ImiRequestMap request = new ImiRequestMap();
        // The version id is read from app.common.AppConstants on each call, not captured once.
        request.put("versionId", AppConstants.getVersionId());
        request.addFromType();
        return request;
    }

    /**
     * Only roomId is stored. No helper is called.
     */
    public static HashMap<String, Object> buildRoomBasicRequest(String roomId) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("roomId", roomId);
        return request;
    }

    /**
     * Same three keys as buildToUserRoomRequest, plus the fromType helper appended last.
     */
    public static HashMap<String, Object> buildToUserRequest(int userId, int toUserId, String roomId) {
        ImiRequestMap request = new ImiRequestMap();
        request.put("userId", userId);
        request.put("toUserId", toUserId);
        request.put("roomId", roomId);
        request.addFromType();
        return request;
    }

    /**
     * roomId plus the fromType helper; no user field is added.
     */
    public static HashMap<String, Object> buildRoomFromRequest(String roomId) {
        ImiRequestMap request = new ImiRequestMap();
        request.put("roomId", roomId);
        request.addFromType();
        return request;
    }

    public static HashMap<String, Object> buildVersionSyncRequest(int uid, String curVersion) {
        ImiRequestMap request = new ImiRequestMap();
        request.put("uid", uid);
        // The caller's current version is sent under "oldVersion". Five helpers then add type,
        // vendor and device fields.
        request.put("oldVersion", curVersion);
        request.addType();
        request.addVendorId();
        request.addImsi();
        request.addImei();
        request.addMobileSn();
        return request;
    }

    public static HashMap<String, Object> buildEmceeMessageRequest(int ti, String tn, int fi, String fn, String roomId, String msg) {
        ImiRequestMap request = new ImiRequestMap();
        request.addFromType();
        request.put("ti", ti);
        request.put("tn", tn);
        request.put("fi", fi);
        request.put("fn", fn);
        request.put("roomId", roomId);
        // isEmcee is stored as a Boolean, the only boolean value these builders put. ti and fi
        // keep their short key names here.
        request.put("isEmcee", true);
        request.put("msg", msg);
        return request;
    }

    /**
     * emceeId and userId are stored as Integers as given.
     */
    public static HashMap<String, Object> buildEmceeRequest(int userId, int emceeId) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("userId", userId);
        request.put("emceeId", emceeId);
        return request;
    }

    /**
     * runwaySn is a String, unlike the Integer giftSn and carSn.
     */
    public static HashMap<String, Object> buildRunwayRequest(int uid, String runwaySn) {
        HashMap<String, Object> request = new ImiRequestMap();
        request.put("userId", uid);
        request.put("runwaySn", runwaySn);
        return request;
    }

    /**
     * codeStr is sent as "cercode". addVersion runs last, after the explicit fields.
     */
    public static HashMap<String, Object> buildCodeVerifyRequest(int uid, String mobileNo, String codeStr, String validate) {
        ImiRequestMap request = new ImiRequestMap();
        request.addImei();
        request.put("cercode", codeStr);
        request.put("validate", validate);
        request.put("uid", uid);
        request.put("mobileNo", mobileNo);
        request.addVersion();
        return request;
    }

    /**
     * newIm is the fixed Integer 1, and addRegTerm runs after it.
     */
    public static HashMap<String, Object> buildPubRequest(int uid, String roomId, String pubId) {
        ImiRequestMap request = new ImiRequestMap();
        request.put("uid", uid);
        request.put("roomId", roomId);
        request.put("pubId", pubId);
        request.put("newIm", 1);
        request.addRegTerm();
        return request;
    }

    /**
     * Returns the ImiRequestMap type. The device field comes first, then the message and its
     * integer fields.
     */
    public static ImiRequestMap buildMessageInfoRequest(String roomId, String msg, int fi, int ti, int type, int act, String info) {
        ImiRequestMap request = new ImiRequestMap();
        request.addImei();
        request.put("roomId", roomId);
        request.put("msg", msg);
        request.put("fi", fi);
        request.put("ti", ti);
        request.put("type", type);
        request.put("act", act);
        request.put("info", info);
        return request;
    }

    public static HashMap<String, Object> buildProposeRequest(int uid, String propose) {
        ImiRequestMap request = new ImiRequestMap();
        request.put("uid", uid);
        request.put("propose", propose);
        request.addVersion();
        // systemVersion is the Android release string read from Build.VERSION.RELEASE when the map
        // is built.
        request.put("systemVersion", Build.VERSION.RELEASE);
        request.addChannelId();
        request.addFromType();
        return request;
    }

    /**
     * packageName is present with an empty string. cercode and validate come from the caller as
     * Strings.
     */
    public static HashMap<String, Object> buildPackageVerifyRequest(int uid, String mobileNo, String cercode, String validate) {
        ImiRequestMap request = new ImiRequestMap();
        request.addImei();
        request.put("cercode", cercode);
        request.put("uid", uid);
        request.put("mobileNo", mobileNo);
        request.put("packageName", "");
        request.put("validate", validate);
        request.addFromType();
        request.addVendorId();
        return request;
    }

    public static HashMap<String, Object> buildGiftSendSimpleRequest(int uid, String roomId, int giftId, int receiveUID, int type, int preNum, int level, int isConsumeStorage, int isLianSong, int lianSongTime) {
        // Delegates with an empty command string, so the result matches buildGiftSendRequest in
        // every other key.
        return buildGiftSendRequest(uid, roomId, giftId, receiveUID, type, preNum, level, isConsumeStorage, isLianSong, lianSongTime, "");
    }

    /**
     * Returns a new empty map on each call, so callers can fill it without affecting other
     * requests.
     */
    public static HashMap<String, Object> newEmptyRequest() {
        return new ImiRequestMap();
    }
}
