/*
 * Keeps the signed-in user's profile in memory and publishes it through LiveData. addBasicInfo
 * creates or refreshes one MyInfo from a server response. The update methods then change single
 * fields on that same object and set it again so observers are notified. The real-name status is
 * published both inside MyInfo and on its own stream, while the identity flag exists only as a
 * separate stream. All writes use setValue, so callers must be on the main thread.
 */
package com.welvidor.ivp.core.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welvidor.ivp.core.api.model.MyBasicInfoResponse
import app.util.Logger
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserInMemoryDatasource @Inject constructor() {
    private val _myInfo = MutableLiveData<MyInfo?>()
    val myInfo: LiveData<MyInfo?> = _myInfo

    private val _auth = MutableLiveData<Boolean>()
    val auth: LiveData<Boolean> = _auth

    private val _realNameStatus = MutableLiveData<Int?>()
    val realNameStatus: LiveData<Int?> = _realNameStatus

    fun addBasicInfo(info: MyBasicInfoResponse) {
        val value = _myInfo.value
        if (null == value) {
            // A nonzero authentication counts as true, but weiXinUser, showSevenDayTask and
            // showPlaneGame count only when they equal 1.
            _myInfo.value = MyInfo(
                info.userId,
                info.nickname,
                info.avatar,
                info.authentication != 0,
                info.age,
                info.gender,
                info.area,
                info.weiXinUser == 1,
                info.vipType,
                zaltatra = info.showSevenDayTask == 1,
                planeGame = info.showPlaneGame == 1,
                planeGameUrl = info.planeGameUrl,
            )
        } else {
            // The existing instance is changed in place rather than replaced.
            value.apply {
                userId = info.userId
                nickname = info.nickname
                avatar = info.avatar
                auth = info.authentication != 0
                age = info.age
                gender = info.gender
                location = info.area
                hasWxGift = info.weiXinUser == 1
                memberType = info.vipType
                zaltatra = info.showSevenDayTask == 1
                planeGame = info.showPlaneGame == 1
                planeGameUrl = info.planeGameUrl
            }
            // Setting the same changed instance again is what notifies observers, because the
            // field edits alone do not.
            _myInfo.value = value
        }
    }

    fun updateAvatar(avatar: String) {
        // Does nothing if no info has been loaded yet, unlike updateMember.
        myInfo.value?.apply {
            this.avatar = avatar
            _myInfo.value = this
        }
    }

    fun updateMember(value: Int) {
        Logger.i("update member")
        val info = _myInfo.value
        if (info == null) {
            // With no info yet, this creates a MyInfo that holds only the member type, and a later
            // addBasicInfo fills in the rest of that object.
            _myInfo.value = MyInfo(memberType = value)
        } else {
            info.memberType = value
            _myInfo.value = info
        }
    }

    fun updateRealNameStatus(status: Int) {
        // Before any info is loaded, neither myInfo nor realNameStatus changes.
        myInfo.value?.apply {
            this.realNameStatus = status
            _myInfo.value = this
            _realNameStatus.value = status
        }
    }

    fun updateIdentity(identify: Boolean) {
        // This sets only the auth stream, not MyInfo.auth.
        _auth.value = identify
    }
}
