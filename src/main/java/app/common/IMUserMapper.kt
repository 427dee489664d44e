/*
 * Converts user records from the local remote-user store, from server models and from JSON into
 * IMUser values for the IM layer. Most converters fill the same positional IMUser constructor.
 * They pair a numeric id with a string IM id, which may carry an etp prefix, and set fields the
 * source lacks to 0, false or null. Several derive the IM id and alias flag through
 * ImIdentityHelper, while fromUserId and fromGreeting handle the etp prefix themselves.
 */
package app.common

import com.welvidor.ivp.core.api.model.CallHistoryBean
import com.welvidor.ivp.core.api.model.GreetingUser
import com.welvidor.ivp.core.api.model.IMContact
import com.welvidor.ivp.core.api.model.IMNearby
import com.welvidor.ivp.core.api.model.IntimateBean
import com.welvidor.ivp.core.api.model.ProfileInfo
import com.welvidor.ivp.core.api.model.SocialProfileResponse
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.ivp.core.data.RemoteIMUser
import com.welvidor.ivp.core.data.dao.RemoteUserDao
import app.im.ImIdentityHelper
import org.json.JSONObject

/**
 * IMUser映射器
 */
object IMUserMapper {
    /**
     * 获取IMuser
     */
    fun fromUserId(userId: String): IMUser? {
        // A null result here makes the method return null; nothing is fetched elsewhere.
        val remoteUser = RemoteUserDao.getUser(userId)
        remoteUser?.let {
            // contains matches etp anywhere, but removePrefix strips it only at the start. So
            // "etp123" gives 123, while an id with etp in the middle keeps it and toLong throws.
            // Any non-numeric remainder throws too.
            val imUserId = if (userId.contains("etp")) {
                userId.removePrefix("etp").toLong()
            } else {
                userId.toLong()
            }
            // The string IM id keeps the caller's original userId, prefix included. Only the
            // numeric id is stripped. The sixteenth argument comes from weiXinUser == 1.
            return IMUser(
                imUserId, userId, remoteUser.level, remoteUser.nickname,
                remoteUser.avatar, null, remoteUser.vip, remoteUser.goodnum,
                remoteUser.richLevel, remoteUser.authentication, 0, 0,
                remoteUser.alias == 1, false, false, remoteUser.weiXinUser == 1,
                remoteUser.vipType
            )
        }
        return null
    }

    /**
     * Unlike fromUserId, this keeps bgAvatar and sets the fourteenth argument from operator == 1.
     */
    fun fromRemoteUser(remoteUser: RemoteIMUser): IMUser {
        return IMUser(
            remoteUser.userId.toLong(), remoteUser.targetId, remoteUser.level,
            remoteUser.nickname, remoteUser.avatar, remoteUser.bgAvatar,
            remoteUser.vip, remoteUser.goodnum,
            remoteUser.richLevel, remoteUser.authentication, 0, 0,
            remoteUser.alias == 1, remoteUser.operator == 1, false,
            false, remoteUser.vipType
        )
    }

    /**
     * Builds the prefixed IM id itself. For example, userId 42 becomes "etp42", which fromUserId
     * would turn back into 42.
     */
    fun fromGreeting(info: GreetingUser): IMUser {
        return IMUser(
            info.userId.toLong(), "etp" + info.userId, 0,
            info.nickname, info.avatar, null, 0, 0,
            0, 0, 0, 0, false, false, false, false, 0
        )
    }

    /**
     * richLevel fills both the third argument (the slot fromUserId fills with level) and the
     * rich-level slot. isHost becomes 1 or 0 in the authentication position.
     */
    fun fromProfile(info: ProfileInfo): IMUser {
        return IMUser(
            info.userId.toLong(), info.userId.toString(), info.richLevel,
            info.nickname, info.avatar, null, info.vipLevel, info.goodNum,
            info.richLevel, if (info.isHost) 1 else 0, 0, 0, false,
            false, false, false, 0
        )
    }

    /**
     * The authentication position is always 1, and distance goes into the twelfth argument.
     */
    fun fromNearby(bean: IMNearby): IMUser {
        return IMUser(
            bean.userId.toLong(), bean.userId.toString(), bean.level,
            bean.nickname, bean.avatar, null, 0, 0,
            0, 1, 0, bean.distance, false, false, false, false, 0
        )
    }

    fun fromContact(contact: IMContact): IMUser {
        // The alias flag and IM id both derive from userType, so the two stay consistent for one
        // contact.
        val isAliasUser = ImIdentityHelper.isAliasUserType(contact.userType)
        return IMUser(
            contact.userId.toLong(),
            ImIdentityHelper.getImId(contact.userId, contact.userType),
            contact.level,
            contact.nickname,
            contact.avatar,
            null,
            vip = contact.vip,
            contact.goodNum,
            contact.richLevel,
            contact.authentication,
            0, 0, isAliasUser, false, false, false, 0
        )
    }

    /**
     * The alias flag is always true here, and userType sits in the position other converters use
     * for authentication.
     */
    fun fromSocialProfile(info: SocialProfileResponse): IMUser {
        return IMUser(
            info.userId.toLong(),ImIdentityHelper.getImId(info.userId,info.userType),0,
            info.nickName,info.avatar,null,0,0,0,
            info.userType,0,0,true,false,false,false,0
        )
    }

    /**
     * Same mapping as fromIntimate: the IM id and alias flag both follow alias == 1.
     */
    fun fromCallHistory(bean: CallHistoryBean): IMUser {
        return IMUser(
            bean.userId.toLong(),ImIdentityHelper.formatImId(bean.userId,bean.alias == 1),0,
            bean.nickname,bean.avatar,bean.bgAvatar,
            0,0,0,0,
            0, 0, bean.alias == 1, false, false, false, 0
        )
    }

    fun fromIntimate(bean: IntimateBean): IMUser {
        return IMUser(
            bean.userId.toLong(),ImIdentityHelper.formatImId(bean.userId,bean.alias == 1),0,
            bean.nickname,bean.avatar,bean.bgAvatar,
            0,0,0,0,
            0, 0, bean.alias == 1, false, false, false, 0
        )
    }

    /**
     * json 数据映射为 IMUser
     */
    @JvmStatic
    fun fromJson(jsonObject: JSONObject): IMUser {
        // Uses the no-argument constructor and property setters instead of the positional one.
        // Missing numeric keys fall back to 0.
        return IMUser().apply {
            // Read as an Int before widening, so ids are limited to Int range. imUserId must be
            // set after this line because it copies id.
            id = jsonObject.optInt("zUserId").toLong()
            imUserId = id.toString()
            level = jsonObject.optInt("level")
            nickname = jsonObject.optString("userNickname")
            avatar = jsonObject.optString("userAvatarUrl")
            vip = jsonObject.optInt("vip")
            goodnum = jsonObject.optInt("goodnum")
            richlevel = jsonObject.optInt("richLevel")
            authentication = jsonObject.optInt("isAuthenticated")
        }
    }
}
