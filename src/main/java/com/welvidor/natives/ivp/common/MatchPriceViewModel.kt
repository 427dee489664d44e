/*
 * Asks the audio service for the free matching minute, sending an empty request body, and
 * publishes the answer as a Boolean through result.
 */
package com.welvidor.natives.ivp.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welvidor.ivp.core.api.model.VideoMatchFreeResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import network.ServiceFactory
import observer.ApiObserver
import app.response.ResponseInfoMapper

@HiltViewModel
class MatchPriceViewModel @Inject constructor() : ViewModel() {

    private val mutableResult = MutableLiveData<Boolean>()
    val result: LiveData<Boolean> = mutableResult

    fun requestFreeMatch() {
        ServiceFactory.getAudioService().getMatchingFreeMinute(ServiceFactory.createRequestBody(hashMapOf<String, Any>()))
            .flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<VideoMatchFreeResponse>() {
                override fun onNext(response: VideoMatchFreeResponse) {
                    // True only when the response status is exactly 1; errors go to ApiObserver's
                    // default handling and post nothing, so result keeps its last value.
                    mutableResult.postValue(response.status == 1)
                }
            })
    }
}
