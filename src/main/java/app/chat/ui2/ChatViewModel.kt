/*
 * Holds chat screen state as LiveData: a message list, a single message, a Credential and a
 * MediaState, each kept as a mutable holder plus a read-only view of it. observeCredentials
 * fetches a Credential from the IM service and stores each emitted value. updateMediaState turns a
 * source path and type into a MediaState.
 */
package app.chat.ui2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import observer.ApiObserver
import com.welvidor.ivp.core.api.model.Credential
import com.welvidor.rongim.message.MediaState
import io.rong.imlib.model.Message
import network.ServiceFactory

abstract class ChatViewModel : ViewModel() {

    var mutableMessages = androidx.lifecycle.MutableLiveData<ArrayList<Message>>()
    /**
     * messages refers to the same object as mutableMessages, so observers of either see every
     * value set.
     */
    var messages: LiveData<ArrayList<Message>> = mutableMessages


    var mutableMessage = androidx.lifecycle.MutableLiveData<Message>()
    var message: LiveData<Message> = mutableMessage

    var mutableCredential = androidx.lifecycle.MutableLiveData<Credential>()
    var credentials: LiveData<Credential> = mutableCredential

    var mutableMediaState = androidx.lifecycle.MutableLiveData<MediaState>()
    var mediaState: LiveData<MediaState> = mutableMediaState

    fun observeCredentials() {
        ServiceFactory.getImService()
            .getCosCredential()
            .subscribe(object : ApiObserver<Credential>() {
                override fun onNext(value: Credential) {
                    mutableCredential.value = value
                }
            })
    }

    fun updateMediaState(srcPath: String, type: Int, position: Int = 0, loading: Boolean = false) {
        // Only types 2 and 3 produce a media state
        if (type == 2 || type == 3) {
            // Type 2 passes true as the second argument and type 3 passes false, e.g. type 3 at
            // the defaults gives MediaState(srcPath, false, 0, false).
            mutableMediaState.value = MediaState(srcPath, type == 2, position, loading)
        }
    }

}
