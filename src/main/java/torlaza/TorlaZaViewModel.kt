/*
 * Fetches the greeting invite list and exposes it as IMUser LiveData, along with two visibility
 * values derived from it. loadGreetings sends a request with no parameters and unwraps the reply
 * through ResponseInfoMapper. It then maps each entry with IMUserMapper.fromGreeting and publishes
 * the resulting list. Both visibility values stay unset until the first load publishes.
 */
package torlaza

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import observer.ApiObserver
import app.common.IMUserMapper
import app.response.ResponseInfoMapper
import com.welvidor.ivp.core.api.model.TorlaZaListResponse
import com.welvidor.ivp.core.data.IMUser
import network.ServiceFactory

class TorlaZaViewModel : ViewModel() {

    private val mutableGreetingList: MutableLiveData<List<IMUser>> = MutableLiveData()

    var greetingList: LiveData<List<IMUser>> = mutableGreetingList

    /**
     * An empty list gives GONE here and VISIBLE in emptyVisibility, so exactly one of the two
     * views shows.
     */
    var listVisibility: LiveData<Int> = mutableGreetingList.map {
        if (it.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * This is mapped from the greetingList held at construction, so reassigning greetingList later
     * leaves it unchanged.
     */
    var emptyVisibility: LiveData<Int> = greetingList.map {
        if (it.isEmpty()) View.VISIBLE else View.GONE
    }

    fun loadGreetings() {
        val params = hashMapOf<String, Any>()
        ServiceFactory.getAudioService()
                .getInviteGreetList(ServiceFactory.createRequestBody(params))
                .flatMap(ResponseInfoMapper())
                .subscribe(object : ApiObserver<TorlaZaListResponse>() {
                    override fun onNext(response: TorlaZaListResponse) {
                        val userList = ArrayList<IMUser>()
                        response.list.forEach {
                            userList.add(IMUserMapper.fromGreeting(it))
                        }
                        mutableGreetingList.value = userList
                    }
                })
    }

    /**
     * Builds a local entry with id -1 and a fixed nickname; it is not added to greetingList.
     */
    fun createAssistantUser(): IMUser {
        return IMUser(
                id = -1,
                nickname = "群发助手",

                )
    }
}
