/*
 * Loads a list of appraise options from the audio service and submits the ones a user picked for
 * another user. Results are exposed through read-only LiveData backed by private mutable holders.
 * Loading runs in init, so each new instance fetches up to LIMIT_NUM entries at once. Submission
 * reports its outcome as a ConsumableEvent on submitResult.
 */
package appraise

import androidx.lifecycle.LiveData
import app.common2.ConsumableEvent
import app.response.ResponseInfoMapper
import com.welvidor.ivp.core.api.model.Appraise
import com.welvidor.ivp.core.api.model.AudioAppraiseListResponse
import app.base.BaseViewModel
import app.base.AppLiveData
import network.ServiceFactory
import observer.ApiObserver

class AppraiseViewModel : BaseViewModel() {

    private val appraiseListData = AppLiveData<List<Appraise>>()

    var appraiseList: LiveData<List<Appraise>> = appraiseListData

    private val submitResultData = AppLiveData<ConsumableEvent<Boolean>>()

    var submitResult: LiveData<ConsumableEvent<Boolean>> = submitResultData
    init {
        loadAppraises()
    }
    /**
     * Joins ids in order with commas, e.g. [3, 7, 12] becomes "3,7,12" and [5] becomes "5"; an
     * empty list yields an empty string, which is still sent as commentId.
     */
    private fun joinIds(list: ArrayList<Int>): String {
        if (list.isEmpty()) {
            return ""
        }
        return buildString {
            for ((index, value) in list.withIndex()) {
                if (index == 0) {
                    append(value)
                } else {
                    append(",")
                    append(value)
                }
            }
        }
    }

    fun loadAppraises() {
        val data = HashMap<String, Any>()
        data["limitNum"] = LIMIT_NUM
        ServiceFactory.getAudioService().getInviteCommentList(ServiceFactory.createRequestBody(data))
            .flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<AudioAppraiseListResponse>() {
                override fun onNext(response: AudioAppraiseListResponse) {
                    // Only a successful response replaces the list; errors are not handled here,
                    // so the previous list stays in place.
                    appraiseListData.update(response.list)
                }
            })
    }

    // 提交邀请评价
    fun submitAppraise(targetId: String, appraiseIdList: ArrayList<Int>, satisfy: Int = 0) {
        HashMap<String, Any>().apply {
            put("toUserId", targetId)
            // The selected ids go to the server as one comma-joined string, not as a JSON array.
            put("commentId", joinIds(appraiseIdList))
            put("satisfy", satisfy)
        }.also {
            ServiceFactory.getAudioService().commentInvite(ServiceFactory.createRequestBody(it))
                .flatMap(ResponseInfoMapper())
                .subscribe(object : ApiObserver<Any>() {
                    override fun onNext(response: Any) {
                        submitResultData.update(ConsumableEvent(true))
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        submitResultData.update(ConsumableEvent(true))
                    }
                })
        }
    }

    companion object {
        /**
         * Upper bound sent as limitNum when loadAppraises requests entries.
         */
        const val LIMIT_NUM = 16
    }
}
