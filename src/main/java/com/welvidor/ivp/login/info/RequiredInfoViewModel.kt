/*
 * Sends the profile a new account must supply (avatar, nickname, gender, age and an optional
 * invitation code) to the mobile and audio services, and fetches random avatar and nickname
 * suggestions. Each call builds a params map keyed by the current uid from UserSessionStore and
 * runs an RxJava chain through a response mapper. The outcome is posted into a LiveData field that
 * the activity observes. saveRequiredInfo also sends server error codes to separate alert, toast
 * and invitation-code channels, and switches the inherited loading flag around its request.
 */
package com.welvidor.ivp.login.info

import androidx.lifecycle.LiveData
import app.auth.NetworkState
import androidx.lifecycle.MutableLiveData
import com.welvidor.ivp.core.api.model.AudioUploadImageResponse
import com.welvidor.ivp.core.data.UserInMemoryDatasource
import com.welvidor.ivp.login.BaseLoginViewModel
import com.welvidor.natives.ivp.common.bean.response.RandomAvatarResponse
import com.welvidor.natives.ivp.common.bean.response.RandomNickResponse
import com.welvidor.natives.ivp.common.bean.response.RequiredInfoResponse
import com.welvidor.natives.ivp.common.http.ApiException
import com.welvidor.natives.ivp.user.IdentityType
import app.common.AccountStore
import dagger.hilt.android.lifecycle.HiltViewModel
import observer.ApiObserver
import java.io.File
import java.util.HashMap
import javax.inject.Inject
import network.ServiceFactory
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import app.request.ApiRequests
import app.response.ResponseInfo200Mapper
import app.response.ResponseInfoMapper
import io.reactivex.disposables.Disposable
import app.im.UserSessionStore

/**
 * Backs the required-info screens and publishes results through MutableLiveData fields that the activity
 * observes. All three save paths report to the same saveSuccess.
 */
@HiltViewModel
class RequiredInfoViewModel @Inject constructor(
    userInMemoryDatasource: UserInMemoryDatasource,
    flavorChannelAuthController: NetworkState,
) : BaseLoginViewModel(userInMemoryDatasource, flavorChannelAuthController) {

    /**
     * Both hold the latest server suggestion; the activity copies each new value into its own
     * field so it can be submitted later.
     */
    var nickname = MutableLiveData<String>()
    var avatarUrl = MutableLiveData<String>()
    /**
     * Each save call posts true on success, and only saveRequiredInfo's onError posts false.
     * postValue may be called off the main thread, and if several posts arrive before delivery,
     * observers receive only the last value.
     */
    val saveSuccess = MutableLiveData<Boolean>()
    /**
     * Each private MutableLiveData below is paired with a read-only LiveData view, so only this
     * class can post to it.
     */
    private val uploadedAvatar = MutableLiveData<String>()
    val uploadedAvatarData: LiveData<String> = uploadedAvatar
    private val alertMessage = MutableLiveData<String>()
    val alertMessageData: LiveData<String> = alertMessage
    private val toastMessage = MutableLiveData<String>()
    val toastMessageData: LiveData<String> = toastMessage
    private val inviteCodeError = MutableLiveData<String>()
    val inviteCodeErrorData: LiveData<String> = inviteCodeError

    //性别和年龄
    @Deprecated("")
    fun saveGenderAgeInfo(gender: String, age: Int) {
        val params = HashMap<String, Any>()
        params["userId"] = UserSessionStore.getUid2()
        params["gender"] = gender
        params["age"] = age

        // The loading helpers are attached through doOnSubscribe and doFinally, so loading turns
        // on when the request is subscribed and off once it ends.
        ServiceFactory.getMobileService()
            .getRequiredInfo(2429, ServiceFactory.createBeanRequestBody(params))
            .doOnSubscribe(::showGenderAgeLoading)
            .doFinally(::hideGenderAgeLoading)
            .flatMap(ResponseInfo200Mapper())
            .subscribe(object : ApiObserver<Any>() {
                override fun onNext(response: Any) {
                    saveSuccess.postValue(true)
                }
            })
    }

    fun uploadAvatar(file: File) {
        // The file is sent as a multipart part named "file" with its own name as the filename; the
        // showUrl from the response is published through uploadedAvatar.
        val requestFile: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        val body: MultipartBody.Part = MultipartBody.Part.createFormData("file", file.name, requestFile)
        ServiceFactory.getAudioService()
            .uploadImage(1, body)
            .flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<AudioUploadImageResponse>() {
                override fun onNext(response: AudioUploadImageResponse) {
                    uploadedAvatar.postValue(response.showUrl)
                }
            })
    }

    fun loadRandomAvatar() {
        // The request body carries only the current uid; the returned avatarUrl goes to the public
        // avatarUrl LiveData, which the activity keeps as the avatar to submit.
        ServiceFactory.getMobileService().getRandomAvatar(2431, ServiceFactory.createBeanRequestBody(ApiRequests.buildUidOnlyRequest(UserSessionStore.getUid2())))
            .flatMap(ResponseInfo200Mapper())
            .subscribe(object : ApiObserver<RandomAvatarResponse>() {
                override fun onNext(response: RandomAvatarResponse) {
                    avatarUrl.postValue(response.avatarUrl)
                }
            })
    }

    fun loadRandomNickname() {
        ServiceFactory.getMobileService()
            .getRandomNickname(2428, ServiceFactory.createBeanRequestBody(ApiRequests.buildUidOnlyRequest(UserSessionStore.getUid2())))
            .flatMap(ResponseInfo200Mapper())
            .subscribe(object : ApiObserver<RandomNickResponse>() {
                override fun onNext(response: RandomNickResponse) {
                    // The suggested nickname is written to the session store before it is posted,
                    // so the store holds it even if the user never submits.
                    UserSessionStore.updateNickName(response.nickname)
                    nickname.postValue(response.nickname)
                }
            })
    }

    fun saveGenderAge(gender: String, age: Int) {
        val params = HashMap<String, Any>()
        params["userId"] = UserSessionStore.getUid2()
        params["gender"] = gender
        params["age"] = age
        // Unlike the other saves, this one goes to the audio service with createRequestBody and
        // ResponseInfoMapper and shows no loading state.
        ServiceFactory.getAudioService().setGenderAge(ServiceFactory.createRequestBody(params))
            .flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<Any>() {
                override fun onNext(response: Any) {
                    saveSuccess.postValue(true)
                }
            })
    }

    fun saveRequiredInfo(avatarUrl: String, nickname: String?, gender: String, age: Int, invitationCode: String = "") {
        val params = HashMap<String, Any>()
        params["userId"] = UserSessionStore.getUid2()
        params["avatar"] = avatarUrl
        params["gender"] = gender
        // With gender "男" and invitationCode "AB12", the map gets an empty inviteCode, while "女"
        // sends "AB12"; when the caller omits the argument, the code defaults to empty.
        params["age"] = age
        // The invitation code is only sent for female users
        params["inviteCode"] = if (gender != "女") "" else invitationCode
        // A null nickname leaves the key out of the map entirely, while an empty string still
        // sends it.
        if (nickname != null) {
            params["nickname"] = nickname
        }

        // Uses the same endpoint as saveGenderAgeInfo, but carries the full profile and maps the
        // reply to RequiredInfoResponse.
        ServiceFactory.getMobileService()
            .getRequiredInfo(2429, ServiceFactory.createBeanRequestBody(params))
            .doOnSubscribe(::showSubmitLoading)
            .doFinally(::hideSubmitLoading)
            .doOnDispose(::hideSubmitLoadingOnFinish)
            .flatMap(ResponseInfo200Mapper())
            .subscribe(object : ApiObserver<RequiredInfoResponse>() {
                override fun onNext(response: RequiredInfoResponse) {
                    // When the response flag isPeiPei equals 1, the account is also given the
                    // WEIMAI_HOST identity before success is reported.
                    if (response.isPeiPei == 1) {
                        applyIdentity(IdentityType.WEIMAI_HOST.value)
                    }
                    saveSuccess.postValue(true)
                    // The avatar stored locally is the one submitted here, not a value read from
                    // the response.
                    UserSessionStore.updateAvatarUrl(avatarUrl)
                    AccountStore.updateAvatar(UserSessionStore.getUid2(), avatarUrl)
                }

                override fun onError(e: Throwable) {
                    // The base handler runs first; posting false tells observers the save failed,
                    // and the activity ignores false, so the screen stays open for another try.
                    super.onError(e)
                    saveSuccess.postValue(false)
                }

                override fun onResultError(e: ApiException?) {
                    // A null exception has a null code and falls through to the base handler; for
                    // example, code 803 shows a toast, while 801 or 802 raises a dialog through
                    // alertMessage.
                    when (e?.code) {
                        801, 802 -> {
                            alertMessage.postValue(e?.message)
                        }

                        803 -> {
                            toastMessage.postValue(e?.message)
                        }

                        601 -> {
                            // If the server sends no message with 601, a fixed fallback text is
                            // posted instead, and the activity clears the typed code when it
                            // receives it.
                            inviteCodeError.postValue(
                                if (e?.message.isNullOrEmpty()) {
                                    "您提交的邀请码不正确，可在创建账号后再次填写"
                                } else {
                                    e?.message
                                }
                            )
                        }

                        else -> {
                            super.onResultError(e)
                        }
                    }
                }
            })
    }

    /**
     * Takes the Disposable handle only so it can be passed to X1 as a reference. The value is ignored.
     */
    private fun showSubmitLoading(@Suppress("UNUSED_PARAMETER") disposable: Disposable) {
        // loading is inherited from BaseLoginViewModel and observed by the activity.
        loading.postValue(true)
    }

    private fun hideSubmitLoading() {
        loading.postValue(false)
    }

    private fun hideSubmitLoadingOnFinish() {
        loading.postValue(false)
    }

    private fun showGenderAgeLoading(@Suppress("UNUSED_PARAMETER") disposable: Disposable) {
        loading.postValue(true)
    }

    private fun hideGenderAgeLoading() {
        loading.postValue(false)
    }

    /**
     * Returns true only when both strings are empty; for example, ("", "x") gives false.
     */
    fun isPreviousInfoEmpty(previousAvatar: String, previousNickname: String): Boolean {
        return previousAvatar.isEmpty() && previousNickname.isEmpty()
    }
}
