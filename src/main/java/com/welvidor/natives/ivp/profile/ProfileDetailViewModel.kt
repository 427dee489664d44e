/*
 * Backs profile screens by fetching the current user's profile, basic info and identity data,
 * another user's public profile and a display name, and by sending profile edits and user reports.
 * Each request method builds a parameter map, sends it through the audio service and unwraps the
 * reply with the response mapper. It then pushes the result into a private mutable LiveData, whose
 * read-only twin the UI observes. Results are posted with postValue, so callbacks may run off the
 * main thread. Some replies also write flags to SharedPreferences, post a sticky EventBus event or
 * copy data into the in-memory user store, and a successful saveProfile may itself call
 * loadPreviousUserInfo.
 */
package com.welvidor.natives.ivp.profile

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.MyBasicInfoResponse
import com.welvidor.ivp.core.api.model.MyProfileResponse
import com.welvidor.ivp.core.api.model.PreviousUserInfo
import com.welvidor.ivp.core.api.model.SocialProfileResponse
import com.welvidor.ivp.core.data.UserInMemoryDatasource
import com.welvidor.natives.ivp.profile.remark.RemarkRepository
import com.welvidor.natives.ivp.user.ReportUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import org.greenrobot.eventbus.EventBus
import app.im.ImIdentityHelper
import app.im.OnGetIdentityEvent
import app.im.UserSessionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ServiceFactory
import observer.ApiObserver
import app.response.ResponseInfoMapper
import javax.inject.Inject

/**
 * appScope is a separate scope from viewModelScope, so work launched on it is not cancelled when
 * this ViewModel is cleared.
 */
@HiltViewModel
class ProfileDetailViewModel @Inject constructor(
    private val myInfoDatasource: UserInMemoryDatasource,
    private val remarkRepository: RemarkRepository,
    private val reportUseCase: ReportUseCase,
    private val appScope: CoroutineScope,
    private val sp: SharedPreferences,
) : ViewModel() {

    /**
     * Passes the id and the negated result of the current-user authentication check to the
     * formatter, and returns its string unchanged.
     */
    fun getProfileAvatarUrl(uid: Int): String {
        return ImIdentityHelper.formatImId(uid, !ImIdentityHelper.isCurrentUserAuthenticated())
    }

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _profile = MutableLiveData<MyProfileResponse>()
    val profile: LiveData<MyProfileResponse> = _profile

    private val _socialProfile = MutableLiveData<SocialProfileResponse>()
    val socialProfile: LiveData<SocialProfileResponse> = _socialProfile

    private val _basicInfo = MutableLiveData<MyBasicInfoResponse>()
    val basicInfo: LiveData<MyBasicInfoResponse> = _basicInfo

    private val _saving = MutableLiveData<Boolean>()
    var saving: LiveData<Boolean> = _saving

    /**
     * Holds only the single key-value map last sent by updateProfileValue, and is posted only
     * after the server accepts it.
     */
    private val _updatedValues = MutableLiveData<HashMap<String, Any>>()
    var updatedValues: LiveData<HashMap<String, Any>> = _updatedValues

    /**
     * Becomes true only when the last identity lookup returned femaleAllow equal to 1; any other
     * value, or a failed request, yields false.
     */
    private val _femaleAllowed = MutableLiveData<Boolean>()
    var femaleAllowed: LiveData<Boolean> = _femaleAllowed

    private val _displayName = MutableLiveData<String>()
    var displayName: LiveData<String> = _displayName

    private val _reportState = MutableLiveData<Boolean>()
    var reportState: LiveData<Boolean> = _reportState

    /**
     * Sends an empty parameter map. Posting the identity event as sticky lets subscribers that
     * register later still receive the latest userType.
     */
    fun loadPreviousUserInfo() {
        val params = hashMapOf<String, Any>()
        ServiceFactory.getAudioService()
            .getGenderAge(ServiceFactory.createRequestBody(params))
            .flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<PreviousUserInfo>() {
                override fun onNext(userInfo: PreviousUserInfo) {
                    EventBus.getDefault().postSticky(OnGetIdentityEvent(userInfo.userType))
                    if (userInfo.femaleAllow == 1) {
                        _femaleAllowed.postValue(true)
                    } else {
                        _femaleAllowed.postValue(false)
                    }
                }

                // A failed lookup counts as not allowed, after the base observer's error handling
                // has run.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    _femaleAllowed.postValue(false)
                }
            })
    }

    /**
     * Sends an empty parameter map and fans the reply out to LiveData, the session store, the
     * in-memory datasource and preferences.
     */
    fun requestBasicInfo() {
        val myParams = HashMap<String, Any>()
        ServiceFactory.getAudioService().getBasicInfo(ServiceFactory.createRequestBody(myParams))
            .flatMap(ResponseInfoMapper())
            .subscribe(
                object : ApiObserver<MyBasicInfoResponse>() {
                    override fun onNext(response: MyBasicInfoResponse) {
                        _basicInfo.postValue(response)
                        // weiXinUser of 1 stores true; 0 or any other value stores false.
                        UserSessionStore.updateHasWxGift(response.weiXinUser == 1)

                        myInfoDatasource.addBasicInfo(response)

                        // The preference write goes to appScope, so it can finish even if this
                        // ViewModel is cleared first.
                        appScope.launch {
                            saveWallConfig(response)
                        }
                    }
                }
            )
    }

    fun updateProfileValue(
        key: ProfileDetailKey,
        oldValue: Any,
        value: Any
    ) {
        // Values are compared with equals, so an unchanged field causes neither a network call nor
        // a change in saving.
        if (oldValue == value) {
            return
        }
        // saving turns true before the request and false on either outcome.
        _saving.postValue(true)
        val updatedValues = hashMapOf<String, Any>(
            key.value to value
        )
        ServiceFactory.getAudioService().updateProfile(ServiceFactory.createRequestBody(updatedValues))
            .flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<Any>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    _saving.postValue(false)
                }

                override fun onNext(t: Any) {
                    _saving.postValue(false)
                    // Posts only the map that was sent, one entry keyed by key.value, so observers
                    // learn which field changed.
                    _updatedValues.postValue(updatedValues)
                }
            })
    }

    /**
     * Every field goes out in one request, so any argument left at its default is sent as an empty
     * string or 0 rather than left out. sex is never put into the map; it only selects the success
     * path.
     */
    fun saveProfile(
        sex: String = "",
        avatar: String = "",
        mobile: String = "",
        audioUrl: String = "",
        audioTime: Int = 0,
        signature: String = "",
        nickname: String = "",
        age: Int = 0,
        height: Int = 0,
        profession: String = "",
        education: String = "",
        house: String = "",
        marriage: String = "",
        hometown: String = "",
        income: String = ""
    ) {
        val params = HashMap<String, Any>()
        params["avatar"] = avatar
        params["phone"] = mobile
        params["audioAddress"] = audioUrl
        params["audioTime"] = audioTime
        params["signature"] = signature
        params["nickName"] = nickname
        params["age"] = age
        params["height"] = height
        params["vocation"] = profession
        params["education"] = education
        params["house"] = house
        params["marriage"] = marriage
        params["hometown"] = hometown
        params["minMonthIncome"] = income

        ServiceFactory.getAudioService().updateProfile(ServiceFactory.createRequestBody(params))
            .flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<Any>() {
                override fun onNext(t: Any) {
                    // Female profiles re-check their identity, others just signal completion
                    if (sex == "女") {
                        // Reloading identity info refreshes femaleAllowed and posts a new sticky
                        // identity event.
                        loadPreviousUserInfo()
                    } else {
                        // loading serves here as a completion signal; no code in this class ever
                        // posts false to it.
                        _loading.postValue(true)
                    }
                }
            })
    }

    /**
     * Also stores recommendSetup in the personality_switch preference, which is true only when the
     * value equals 1.
     */
    fun requestMyProfile() {
        val myParams = HashMap<String, Any>()
        ServiceFactory.getAudioService().getMyProfile(ServiceFactory.createRequestBody(myParams))
            .flatMap(ResponseInfoMapper())
            .subscribe(
                object : ApiObserver<MyProfileResponse>() {
                    override fun onNext(response: MyProfileResponse) {
                        _profile.postValue(response)
                        sp.edit().putBoolean("personality_switch", response.recommendSetup == 1).apply()
                    }
                }
            )
    }

    /**
     * userId is the only parameter, and the reply is posted unchanged.
     */
    fun requestSocialProfile(userId: Int) {
        val params = HashMap<String, Any>()
        params["userId"] = userId

        ServiceFactory.getAudioService().getOtherUserDetail(ServiceFactory.createRequestBody(params))
            .flatMap(ResponseInfoMapper())
            .subscribe(
                object : ApiObserver<SocialProfileResponse>() {
                    override fun onNext(response: SocialProfileResponse) {
                        _socialProfile.postValue(response)
                    }
                }
            )
    }

    /**
     * The edit runs on Dispatchers.Default. apply updates the in-memory preferences at once and
     * writes to disk asynchronously. Each flag is true only when its state field equals 1.
     */
    private suspend fun saveWallConfig(response: MyBasicInfoResponse) {
        withContext(Dispatchers.Default) {
            val edit = sp.edit()
            edit.putBoolean("wall_gift", response.giftState == 1)
            edit.putBoolean("wall_recharge", response.rechargeState == 1)
            edit.apply()
        }
    }

    /**
     * The coroutine runs on viewModelScope and is cancelled if the ViewModel is cleared. The
     * target id is sent as a string, and reportState becomes true only when the use case invokes
     * the callback.
     */
    fun reportUser(targetId: Int, position: Int) {
        viewModelScope.launch {
            reportUseCase.reportUser(targetId.toString(), position) {
                _reportState.postValue(true)
            }
        }
    }

    fun loadDisplayName(targetId: String, nickname: String) {
        viewModelScope.launch {
            // A saved remark takes precedence over the nickname
            val remark = remarkRepository.queryRemark(targetId)
            // A null or empty remark falls back to the nickname, so a remark of "" with nickname
            // "nick" posts "nick".
            _displayName.postValue(if (remark.isNullOrEmpty()) nickname else remark)
        }
    }
}
