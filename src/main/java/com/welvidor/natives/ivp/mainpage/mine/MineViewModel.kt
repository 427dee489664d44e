/*
 * Backs the user's own profile page with server data published as LiveData: profile details, coin
 * and conch balances, found-gift data, location hiding, and several do-not-disturb switches. Some
 * loads subscribe to ApiClient requests and write values in ApiObserver callbacks. The other calls
 * run in viewModelScope and use suspend helpers that wrap a service call in parseResponseDefault
 * and return an HttpResult. Each public LiveData is a read-only view of a private MutableLiveData
 * that only this class writes. The toggle helpers read the current switch value to choose the
 * state they request, and their callers then flip that value on success or re-post it on failure.
 */
package com.welvidor.natives.ivp.mainpage.mine

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.MainApi
import app.api.ProtocolApi
import app.common.BadgeUtils
import app.common2.ConsumableEvent
import app.credits.CreditsViewModel
import app.im.UserSessionStore
import app.request.ApiRequests
import app.util.ToastUtils
import com.google.gson.Gson
import com.welvidor.ivp.core.api.model.HostDisturbResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.mainpage.FoundGiftResponse
import com.welvidor.natives.ivp.common.bean.response.QueryCurrencyResponse
import com.welvidor.natives.ivp.common.http.ApiException
import com.welvidor.natives.ivp.common.http.handleErrorResult
import com.welvidor.natives.ivp.common.http.parseResponseDefault
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ApiClient
import network.onSuccess
import network.ServiceFactory
import observer.ApiObserver
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * Inherits from CreditsViewModel, so the credits state it holds lives alongside this page's state.
 */
class MineViewModel : CreditsViewModel() {
    private val profileData = MutableLiveData<IvpProfile>()
    var profile: LiveData<IvpProfile> = profileData

    /**
     * Set to true only by the 401 branch of the profile request, and never reset here.
     */
    private val needLoginData = MutableLiveData<Boolean>()
    var needLogin: LiveData<Boolean> = needLoginData

    private val foundGiftEmpty = MutableLiveData<Boolean>()

    /**
     * Sends a uid-only request under protocol id 1020 with retry. A response that fails to parse
     * yields null, so profileData keeps its previous value and observers see no change.
     */
    fun loadProfile() {
        val requestMap = ApiRequests.buildUidOnlyRequest(UserSessionStore.getUid2())
        ApiClient.getInstance()
            .request(ProtocolApi.requestRetry(requestMap, 1020))
            .subscribe(object : ApiObserver<JSONObject>() {
                override fun onNext(jsonObj: JSONObject) {
                    parseProfile(jsonObj)?.apply {
                        profileData.value = this
                    }
                }

                // Not an ApiObserver override; it is reached only from onResultError below.
                fun onNeedLogin() {
                    needLoginData.value = true
                }

                // ApiObserver has no onNeedLogin hook: a 401 (session ended) answer is taken
                // here as the call for it; other codes keep the default handling.
                override fun onResultError(ex: ApiException?) {
                    if (ex?.code == 401) onNeedLogin() else super.onResultError(ex)
                }
            })
    }

    /**
     * getInt, getLong and getString throw JSONException when a key is missing or cannot be
     * converted, so one bad required field drops the whole profile. mobileNo, familyRoleInfo and
     * realLoveNum use opt reads, which give "" or 0 when absent.
     */
    private fun parseProfile(jsonObj: JSONObject?): IvpProfile? {
        if (jsonObj == null) return null
        val p = IvpProfile()
        try {
            p.setAchieveLevel(jsonObj.getInt("achieveLevel"))
            p.setLevel(jsonObj.getInt("level"))
            p.setRichLevel(jsonObj.getInt("richLevel"))
            p.setVip(jsonObj.getInt("vip"))
            p.setGender(jsonObj.getInt("gender"))
            // Only the value 1 marks the user as a host; 0 or any other number gives false.
            p.setHost(jsonObj.getInt("isAuthentication") == 1)
            p.setGoodNum(jsonObj.getInt("goodnum"))
            p.setRoomNotification(jsonObj.getString("pnotice"))
            p.setMobileNo(jsonObj.optString("mobileNo"))
            p.setRichExp(jsonObj.getLong("levelamount"))
            // A next threshold of -1 makes next equal to current. For example, levelamount 5000
            // with nextlevelamount -1 stores 5000 as both rich exp and next rich exp.
            if (jsonObj.getLong("nextlevelamount") == -1L) {
                p.setNextRichExp(jsonObj.getLong("levelamount"))
            } else {
                p.setNextRichExp(jsonObj.getLong("nextlevelamount"))
            }

            // 主播经验
            p.setHostExp(jsonObj.getInt("levelscore"))
            // Same -1 rule for host score. The current score is read with getInt, while the next
            // score is read with getLong.
            if (jsonObj.getLong("nextlevelscore") == -1L) {
                p.setNextHostExp(jsonObj.getLong("levelscore"))
            } else {
                p.setNextHostExp(jsonObj.getLong("nextlevelscore"))
            }

            // 魅力等级
            p.setCharmLevel(jsonObj.getInt("charmLevel"))
            p.setCharmExp(jsonObj.getLong("currCharmValue"))
            // Same -1 rule for charm value.
            if (jsonObj.getLong("nextCharmValue") == -1L) {
                p.setNextCharmExp(jsonObj.getLong("currCharmValue"))
            } else {
                p.setNextCharmExp(jsonObj.getLong("nextCharmValue"))
            }

            // 贵族经验
            p.setVipExp(jsonObj.getLong("vipChargeAmt"))
            // Same -1 rule for the VIP charge amount.
            if (jsonObj.getLong("nextVipChargeAmt") == -1L) {
                p.setNextVipExp(jsonObj.getLong("vipChargeAmt"))
            } else {
                p.setNextVipExp(jsonObj.getLong("nextVipChargeAmt"))
            }
            // badgeIds is a comma-separated string handed to BadgeUtils together with the rich
            // level set above. Because it is read with getString, a missing badgeIds fails the
            // whole parse.
            val badgeList = BadgeUtils.parseBadgeList(jsonObj.getString("badgeIds"), ",", p.getRichLevel())
            p.setBadgeInfoList(badgeList)

            // 家族
            jsonObj.optJSONObject("familyRoleInfo")?.also { familyRoleInfo ->
                p.setFamilyNum(familyRoleInfo.optInt("familyNum"))
                p.setFamilyId(familyRoleInfo.optInt("familyId"))
            }

            // optInt gives 0 when realLoveNum is absent, so older responses still parse.
            p.setRealLoveNum(jsonObj.optInt("realLoveNum"))
        } catch (e: JSONException) {
            // The partly filled profile is discarded; callers receive null.
            e.printStackTrace()
            return null
        }
        return p
    }

    private val coinAmountData = MutableLiveData<Long>()
    var coinAmount: LiveData<Long> = coinAmountData

    private val conchAmountData = MutableLiveData<Long>()
    var conchAmount: LiveData<Long> = conchAmountData

    /**
     * Requests balances under protocol id 2377 and sets both values from the same response. Errors
     * take ApiObserver's default handling and leave both values unchanged.
     */
    fun loadCurrency() {
        val param = ApiRequests.buildUserPlainRequest(UserSessionStore.getUid2())
        ApiClient.getInstance().request(MainApi.queryCurrency(param, 2377))
            .subscribe(object : ApiObserver<QueryCurrencyResponse>() {
                override fun onNext(response: QueryCurrencyResponse) {
                    coinAmountData.value = response.getAmount()
                    conchAmountData.value = response.getConchAmount()
                }
            })
    }

    /**
     * The body holds the single key inviteCode. parseResponseDefault turns the service call's
     * outcome into an HttpResult.
     */
    private suspend fun requestBindInvitationCode(code: String): HttpResult<*> {
        val requestMap = hashMapOf<String, Any>("inviteCode" to code)
        return parseResponseDefault {
            ServiceFactory.getAudioService().bindInviteCode(ServiceFactory.createRequestBody(requestMap))
        }
    }

    /**
     * Carries only true, posted once for each successful bind. Failures post nothing here.
     */
    private val bindInvitationCodeEventData = MutableLiveData<ConsumableEvent<Boolean>>()
    val bindInvitationCodeSuccessEvent: LiveData<ConsumableEvent<Boolean>> = bindInvitationCodeEventData

    /**
     * Only an empty string is rejected locally with a toast. A code of spaces such as "  " passes
     * this check and is sent.
     */
    fun bindInvitationCode(code: String) {
        if (code.isEmpty()) {
            ToastUtils.show("邀请码不能为空")
            return
        }

        viewModelScope.launch {
            val result = requestBindInvitationCode(code)
            // onSuccess runs the block only for a successful result, so a failed bind leaves the
            // event untouched.
            onSuccess(result) {
                bindInvitationCodeEventData.value = ConsumableEvent(true)
            }
        }
    }

    /**
     * Sends a version request fixed at "1.0.0" under protocol id 2315. The JSON is turned back
     * into a string and parsed by Gson into FoundGiftResponse, which is posted to the default
     * EventBus for other subscribers.
     */
    fun loadFoundGift() {
        val requestMap = ApiRequests.buildVersionRequest(UserSessionStore.getUid2(), "1.0.0")
        ApiClient.getInstance()
            .request(ProtocolApi.requestRetry(requestMap, 2315))
            .subscribe(object : ApiObserver<JSONObject>() {
                override fun onNext(jsonObj: JSONObject) {
                    val jsonStr = jsonObj.toString()
                    if (!TextUtils.isEmpty(jsonStr)) {
                        // Any exception from Gson parsing or the EventBus post is printed and
                        // swallowed, so no value is written.
                        try {
                            val response = Gson().fromJson(
                                jsonStr,
                                FoundGiftResponse::class.java,
                            )
                            EventBus.getDefault().post(response)
                            foundGiftEmpty.value = !response.getResult().isNullOrEmpty()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    private val _hideLocation = MutableLiveData<Boolean>()
    val hideLocation: LiveData<Boolean> = _hideLocation

    private suspend fun requestHideLocation(checked: Boolean): HttpResult<*> {
        // geoState is 1 when hiding is requested and 0 otherwise.
        val requestMap = hashMapOf<String, Any>("geoState" to if (checked) 1 else 0)
        return parseResponseDefault {
            ServiceFactory.getAudioService().setHiddenGeo(ServiceFactory.createRequestBody(requestMap))
        }
    }

    /**
     * On success it stores checked. On failure it reports the error and posts the opposite value,
     * so checked true that fails posts false. Other result kinds leave the value as it was.
     */
    fun updateHideLocation(checked: Boolean) {
        viewModelScope.launch {
            when (val result = requestHideLocation(checked)) {
                is HttpResult.Success -> _hideLocation.value = checked
                is HttpResult.Failure -> {
                    handleErrorResult(result)
                    _hideLocation.value = checked.not()
                }

                else -> {}
            }
        }
    }

    /**
     * Starts at false so the == false checks in the request helpers see a defined value before any
     * load.
     */
    private val hostDisturbData = MutableLiveData(false)
    val hostDisturb: LiveData<Boolean> = hostDisturbData // 呼叫限制，对主播端


    private val audioDisturbData = MutableLiveData(false)
    val audioDisturb: LiveData<Boolean> = audioDisturbData // 接听语音
    private val videoDisturbData = MutableLiveData(false)
    val videoDisturb: LiveData<Boolean> = videoDisturbData // 接听视频

    private val userDisturbData = MutableLiveData(false)
    val userDisturb: LiveData<Boolean> = userDisturbData // 免打扰

    /**
     * Reads three flags from one response; 1 means on, and any other number means off. A failure
     * is ignored, so the previous values stay. The user disturb flag is not part of this response.
     */
    fun loadHostDisturbStatus() {
        viewModelScope.launch {
            when (val result = requestHostDisturbStatus()) {
                is HttpResult.Success -> {
                    val value = result.data
                    hostDisturbData.value = value.getDisturb() == 1
                    audioDisturbData.value = value.getAudioDisturb() == 1
                    videoDisturbData.value = value.getVideoDisturb() == 1
                }

                else -> {}
            }
        }
    }

    private suspend fun requestHostDisturbStatus(): HttpResult<HostDisturbResponse> {
        return parseResponseDefault {
            ServiceFactory.getAudioService().getAliasDisturb(ServiceFactory.createRequestBody())
        }
    }

    /**
     * Changes only local state and sends no request.
     */
    fun setUserDisturb(checked: Boolean) {
        userDisturbData.value = checked
    }

    /**
     * requestSwitchHostDisturb reads hostDisturbData to choose its target before the call. The
     * value read afterwards is flipped on success, e.g. false becomes true, and on failure the
     * unchanged value is re-posted so observers are notified again.
     */
    fun switchHostDisturb() {
        viewModelScope.launch {
            val result = requestSwitchHostDisturb()
            val currentSwitchStatus = hostDisturbData.value
            when (result) {
                is HttpResult.Success -> {
                    hostDisturbData.value = currentSwitchStatus == false
                }

                is HttpResult.Failure -> {
                    handleErrorResult(result)
                    hostDisturbData.value = currentSwitchStatus
                }

                else -> {}
            }
        }
    }

    /**
     * Same flip-or-restore pattern, applied to the video switch.
     */
    fun switchVideoDisturb() {
        viewModelScope.launch {
            val result = requestSwitchHostVideoDisturb()
            val currentSwitchStatus = videoDisturbData.value
            when (result) {
                is HttpResult.Success -> {
                    videoDisturbData.value = currentSwitchStatus == false
                }

                is HttpResult.Failure -> {
                    handleErrorResult(result)
                    videoDisturbData.value = currentSwitchStatus
                }

                else -> {}
            }
        }
    }

    /**
     * Same flip-or-restore pattern, applied to the audio switch.
     */
    fun switchAudioDisturb() {
        viewModelScope.launch {
            val result = requestSwitchHostAudioDisturb()
            val currentSwitchStatus = audioDisturbData.value
            when (result) {
                is HttpResult.Success -> {
                    audioDisturbData.value = currentSwitchStatus == false
                }

                is HttpResult.Failure -> {
                    handleErrorResult(result)
                    audioDisturbData.value = currentSwitchStatus
                }

                else -> {}
            }
        }
    }

    /**
     * Same flip-or-restore pattern, applied to the user disturb switch.
     */
    fun switchUserDisturb() {
        viewModelScope.launch {
            val result = requestSwitchUserDisturb()
            val currentSwitchStatus = userDisturbData.value
            when (result) {
                is HttpResult.Success -> {
                    userDisturbData.value = currentSwitchStatus == false
                }

                is HttpResult.Failure -> {
                    handleErrorResult(result)
                    userDisturbData.value = currentSwitchStatus
                }

                else -> {}
            }
        }
    }

    /**
     * A local reset only; the server is not told.
     */
    fun clearUserDisturb() {
        userDisturbData.value = false
    }

    /**
     * Sends disturb 1 when the switch is currently off and 0 otherwise. withContext moves the call
     * to the IO dispatcher; the video and user helpers have no such switch.
     */
    private suspend fun requestSwitchHostDisturb(): HttpResult<*> {
        val requestMap = hashMapOf<String, Any>("disturb" to if (hostDisturbData.value == false) 1 else 0)
        return withContext(Dispatchers.IO) {
            parseResponseDefault {
                ServiceFactory.getAudioService().setAliasDisturb(ServiceFactory.createRequestBody(requestMap))
            }
        }
    }

    private suspend fun requestSwitchHostVideoDisturb(): HttpResult<*> {
        // isOpen 1 asks to turn video disturb on when it is currently off.
        val requestMap = hashMapOf<String, Any>("isOpen" to if (videoDisturbData.value == false) 1 else 0)
        return parseResponseDefault {
            ServiceFactory.getAudioService().setVideoDisturb(ServiceFactory.createRequestBody(requestMap))
        }
    }

    private suspend fun requestSwitchHostAudioDisturb(): HttpResult<*> {
        // isOpen 1 asks to turn audio disturb on when it is currently off. This call also runs on
        // Dispatchers.IO.
        val requestMap = hashMapOf<String, Any>("isOpen" to if (audioDisturbData.value == false) 1 else 0)
        return withContext(Dispatchers.IO) {
            parseResponseDefault {
                ServiceFactory.getAudioService().setAudioDisturb(ServiceFactory.createRequestBody(requestMap))
            }
        }
    }

    /**
     * Uses 2 for on and 1 for off, so a current value of false sends 2.
     */
    private suspend fun requestSwitchUserDisturb(): HttpResult<*> {
        val requestMap = hashMapOf<String, Any>(
            "harassSwitch" to if (userDisturbData.value == false) 2 else 1 // 2为开启
        )
        return parseResponseDefault {
            ServiceFactory.getAudioService().setHarassSetup(ServiceFactory.createRequestBody(requestMap))
        }
    }
}
