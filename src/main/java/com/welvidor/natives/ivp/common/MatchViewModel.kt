/*
 * Tracks whether the client is audio matching, video matching or idle, and sends the server calls
 * that start and cancel matching. startMatch and stopMatching read the shared order state to
 * cancel the other mode first. requestMatchByMode and cancelMatch pick between two endpoints by
 * whether ImIdentityHelper reports the current user as authenticated. A failed start resets order
 * to NONE.
 */
package com.welvidor.natives.ivp.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welvidor.rongim.chatroom.update
import com.welvidor.natives.ivp.common.http.ApiException
import app.credits.CreditsViewModel
import app.im.ImIdentityHelper
import javax.inject.Inject
import network.ServiceFactory
import observer.ApiObserver
import app.response.ResponseInfoMapper
import app.util.ToastUtils

class MatchViewModel @Inject constructor() : CreditsViewModel() {

    /**
     * Holds a server error message for display; clearMessage posts null once it has been shown.
     */
    private val mutableMessage = MutableLiveData<String?>()
    val message: LiveData<String?> = mutableMessage

    private val mutableOrder = MutableLiveData<MatchOrder>()
    var order: LiveData<MatchOrder> = mutableOrder

    /**
     * The mode the client believes is matching; it is NONE after a cancel, a stop or a failed
     * start request.
     */
    enum class MatchOrder {
        NONE,
        VIDEO,
        AUDIO,
    }

    init {
        mutableOrder.update(MatchOrder.NONE)
    }

    /**
     * Video is checked before audio. When neither is active, no request or toast is made, but
     * order still ends as NONE.
     */
    fun stopMatching() {
        if (isVideoMatching()) {
            cancelMatch(video = true)
            ToastUtils.show("已终止视频匹配")
        } else if (isAudioMatching()) {
            cancelMatch()
            ToastUtils.show("已终止音频匹配")
        }
        resetOrder()
    }

    /**
     * Builds the body shared by all match calls: buildParams(true) gives {avType=1} and
     * buildParams(false) gives {avType=2}.
     */
    fun buildParams(video: Boolean): HashMap<String, Any> {
        return hashMapOf<String, Any>().apply {
            put("avType", if (video) 1 else 2)
        }
    }

    /**
     * Example: with order AUDIO, startMatch(true) cancels audio, which sets order to NONE, then
     * finds no video match, requests one and sets VIDEO. Calling it again while VIDEO only sets
     * VIDEO again, with no new request. Order is set before the server answers, so a later error
     * resets it.
     */
    fun startMatch(video: Boolean = false) {
        if (video) {
            if (isAudioMatching()) {
                cancelMatch()
                ToastUtils.show("已终止音频匹配")
            }
            if (!isVideoMatching()) {
                requestMatchByMode(video = true)
            }
            mutableOrder.update(MatchOrder.VIDEO)
        } else {
            if (isVideoMatching()) {
                cancelMatch(video = true)
                ToastUtils.show("已终止视频匹配")
            }
            if (!isAudioMatching()) {
                requestMatchByMode()
            }
            mutableOrder.update(MatchOrder.AUDIO)
        }
    }

    fun requestMatchByCoin(video: Boolean = false) {
        ServiceFactory.getAudioService().getMatchingScrambles(ServiceFactory.createRequestBody(buildParams(video)))
            .flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<Any>() {
                // Every error resets order; only code 100019 posts its message to message, and
                // other codes go to the default handler.
                override fun onResultError(e: ApiException?) {
                    resetOrder()
                    if (e?.code == 100019) {
                        mutableMessage.postValue(e.message)
                    } else {
                        super.onResultError(e)
                    }
                }

                override fun onNext(t: Any) {
                }
            })
    }

    /**
     * Calls receiveAutoMatching without touching order. onError runs after the default error
     * handling, and both callbacks are optional.
     */
    fun requestMatchWithCallbacks(
        video: Boolean = false,
        onSuccess: (() -> Unit)? = null,
        onError: (() -> Unit)? = null,
    ) {
        ServiceFactory.getAudioService().receiveAutoMatching(ServiceFactory.createRequestBody(buildParams(video)))
            .flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<Any>() {
                override fun onResultError(e: ApiException?) {
                    super.onResultError(e)
                    onError?.invoke()
                }

                override fun onNext(t: Any) {
                    onSuccess?.invoke()
                }
            })
    }

    fun requestMatchByBalance(video: Boolean = false) {
        ServiceFactory.getAudioService().launchMatching(ServiceFactory.createRequestBody(buildParams(video)))
            .flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<Any>() {
                // Code 100311 posts true to _insufficient instead of the default handling; order
                // is reset for every error.
                override fun onResultError(e: ApiException?) {
                    resetOrder()
                    if (e?.code == 100311) {
                        _insufficient.postValue(true)
                    } else {
                        super.onResultError(e)
                    }
                }

                override fun onNext(t: Any) {
                }
            })
    }

    fun cancelMatchNew(video: Boolean = false) {
        ServiceFactory.getAudioService().cancelAutoMatching(ServiceFactory.createRequestBody(buildParams(video)))
            .flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<Any>() {
                override fun onNext(t: Any) {
                }
            })
    }

    fun cancelMatchOld(video: Boolean = false) {
        ServiceFactory.getAudioService().cancelMatching(ServiceFactory.createRequestBody(buildParams(video)))
            .flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<Any>() {
                override fun onNext(t: Any) {
                }
            })
    }

    /**
     * Authenticated users start through getMatchingScrambles and all others through
     * launchMatching.
     */
    fun requestMatchByMode(video: Boolean = false) {
        if (ImIdentityHelper.isCurrentUserAuthenticated()) {
            requestMatchByCoin(video)
        } else {
            requestMatchByBalance(video)
        }
    }

    /**
     * Order is reset before the request is sent, so it is NONE even if the cancel call fails. The
     * endpoint choice mirrors requestMatchByMode.
     */
    fun cancelMatch(video: Boolean = false) {
        resetOrder()
        if (ImIdentityHelper.isCurrentUserAuthenticated()) {
            cancelMatchNew(video)
        } else {
            cancelMatchOld(video)
        }
    }

    fun clearMessage() {
        mutableMessage.postValue(null)
    }

    fun isAudioMatching(): Boolean {
        return mutableOrder.value == MatchOrder.AUDIO
    }

    fun isVideoMatching(): Boolean {
        return mutableOrder.value == MatchOrder.VIDEO
    }

    fun resetOrder() {
        mutableOrder.update(MatchOrder.NONE)
    }
}
