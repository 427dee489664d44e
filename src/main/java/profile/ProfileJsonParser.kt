/*
 * Turns a profile API JSONObject into a ProfileInfo, reading top-level fields with org.json opt
 * getters and host details from the nested accoutFullInfo object. List fields arrive either as a
 * JSON array (car) walked by hand or as JSON strings handed to GsonUtil with a TypeToken for the
 * element type. parseProfileInfo calls all the other parsers and assembles their results. Missing
 * keys yield empty strings, zeros or empty lists rather than exceptions.
 */
package profile

import com.google.gson.reflect.TypeToken
import com.welvidor.ivp.core.api.model.Car
import com.welvidor.ivp.core.api.model.GalleryItem
import com.welvidor.ivp.core.api.model.Gift
import com.welvidor.ivp.core.api.model.Guardian
import com.welvidor.ivp.core.api.model.Lover
import com.welvidor.ivp.core.api.model.ProfileInfo
import app.util.GsonUtil
import org.json.JSONObject

object ProfileJsonParser {

    /**
     * Extract car list from JSON response.
     */
    fun parseCars(jsonObject: JSONObject): ArrayList<Car> {
        val cars = ArrayList<Car>()
        // A missing or non-array "car" key returns an empty list.
        val array = jsonObject.optJSONArray("car") ?: return cars
        val size = array.length()
        if (size > 0) {
            for (i in 0 until size) {
                // Entries that are not JSON objects are skipped.
                val car = array.optJSONObject(i) ?: continue
                var sn = 0
                var typeLevel = 0
                // If carSn fails to parse, sn resets to 0 and typeLevel stays 0 because it is
                // never reached; if only typeLevel fails, sn keeps its value, so "12" and "x" give
                // sn 12 and typeLevel 0.
                try {
                    sn = car.optString("carSn").toInt()
                    typeLevel = car.optString("typeLevel").toInt()
                } catch (e: Exception) {
                    sn = 0
                }
                // isUse is true only for the exact string "1".
                cars.add(
                    Car(
                        car.optString("carName"),
                        sn,
                        car.optString("isUse") == "1",
                        car.optString("remark"),
                        typeLevel
                    )
                )
            }
        }
        return cars
    }

    /**
     * Parse video/gallery list JSON string.
     */
    fun parseGalleryItems(jsonString: String): List<GalleryItem> {
        // optString returns an empty string for a missing key, so absent list fields come back as
        // an empty list without reaching Gson.
        val list = if (jsonString.isEmpty()) {
            mutableListOf()
        } else {
            GsonUtil.parse<List<GalleryItem>>(
                jsonString,
                object : TypeToken<List<GalleryItem>>() {}.type
            )
        }
        return list
    }

    /**
     * Parse gift list JSON string.
     */
    fun parseGifts(jsonString: String): List<Gift> {
        // Same empty-string guard as parseGalleryItems, with Gift as the element type.
        val list = if (jsonString.isEmpty()) {
            mutableListOf()
        } else {
            GsonUtil.parse<List<Gift>>(
                jsonString,
                object : TypeToken<List<Gift>>() {}.type
            )
        }
        return list
    }

    /**
     * Parse guardian list JSON string.
     */
    fun parseGuardians(jsonString: String): List<Guardian> {
        val list = if (jsonString.isEmpty()) {
            mutableListOf()
        } else {
            GsonUtil.parse<List<Guardian>>(
                jsonString,
                object : TypeToken<List<Guardian>>() {}.type
            )
        }
        return list
    }

    /**
     * Parse lover list JSON string.
     */
    fun parseLovers(jsonString: String): List<Lover> {
        val list = if (jsonString.isEmpty()) {
            mutableListOf()
        } else {
            GsonUtil.parse<List<Lover>>(
                jsonString,
                object : TypeToken<List<Lover>>() {}.type
            )
        }
        return list
    }

    /**
     * Parse full user profile from API response into [ProfileInfo].
     */
    fun parseProfileInfo(jsonObject: JSONObject): ProfileInfo {
        // accoutFullInfo may be absent, and every field read from it then falls back to an empty
        // string.
        val fullInfo = jsonObject.optJSONObject("accoutFullInfo")
        val isHost = jsonObject.optInt("isAuthenticated") == 1
        // Hosts (isAuthenticated 1) take their level from "level" and others from "richLevel",
        // both stored as richLevel.
        val richLevel = if (isHost) {
            jsonObject.optInt("level")
        } else {
            jsonObject.optInt("richLevel")
        }
        val badgeIdString = jsonObject.optString("badgeIds")
        // "1,5" splits into ["1", "5"], while an empty string yields one empty element, which
        // BadgeAdapter parses as 0 and leaves without an icon.
        val badgeIds = badgeIdString.split(",")
        val cars = parseCars(jsonObject)
        val height = fullInfo?.optString("height") ?: ""
        // A height of "0" is treated as unset and blanked.
        val formattedHeight = if (height == "0") "" else height
        val galleryItems: ArrayList<GalleryItem> = ArrayList<GalleryItem>()
            // Only a non-empty videoList string is parsed; otherwise galleryItems stays empty.
            fullInfo?.let { fullInfo ->
                fullInfo.optString("videoList")?.takeIf { it.isNotEmpty() }?.let { videoList ->
                    val list = parseGalleryItems(videoList)
                    galleryItems.addAll(list)
                }
            }
        // Missing int fields read as 0 through optInt, so hasFocus, isLive and shieldIM are
        // true only for an explicit 1. familyList is always empty here.
        return ProfileInfo(
            nickname = jsonObject.optString("userNickname"),
            isHost = isHost,
            richLevel = richLevel,
            vipLevel = jsonObject.optInt("vip"),
            userId = jsonObject.optInt("zUserId"),
            goodNum = jsonObject.optInt("goodnum"),
            hasFocus = jsonObject.optInt("isFollowingUser") == 1,
            isLive = jsonObject.optInt("isLive") == 1,
            avatar = jsonObject.optString("userAvatarUrl"),
            badgeIds = badgeIds,
            birthday = fullInfo?.optString("birth") ?: "",
            constellation = fullInfo?.optString("cns") ?: "",
            height = formattedHeight,
            BWH = fullInfo?.optString("threeD") ?: "",
            blood = fullInfo?.optString("blood") ?: "",
            fansNum = jsonObject.optInt("followedNum"),
            focusNum = jsonObject.optInt("followingNum"),
            familyList = ArrayList(),
            carList = cars,
            guardLevel = jsonObject.optInt("watchType"),
            guardList = parseGuardians(jsonObject.optString("watchList")),
            roomId = jsonObject.optString("roomId"),
            loveOpen = jsonObject.optInt("loveOpen"),
            loveEndTime = jsonObject.optString("loveEndTime"),
            loveName = jsonObject.optString("loveName"),
            loveList = parseLovers(jsonObject.optString("realLoveList")),
            giftList = parseGifts(jsonObject.optString("giftList")),
            galleryList = galleryItems,
            shieldIM = jsonObject.optInt("mask") == 1
        )
    }
}
