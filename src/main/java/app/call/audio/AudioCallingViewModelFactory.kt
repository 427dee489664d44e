/*
 * Builds the audio-calling view model bound to one invite id, and throws for any other requested
 * class.
 */
package app.call.audio

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welvidor.natives.ivp.audio.calling.AudioCallingViewModel

class AudioCallingViewModelFactory(private val inviteId: String) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Exact class equality, so a subclass or supertype request also throws.
        if (modelClass != AudioCallingViewModel::class.java) {
            throw IllegalArgumentException("Unknown ViewModel class")
        } else {
            // The unchecked cast holds because the check above guarantees T is this type.
            return AudioCallingViewModel(inviteId) as T
        }
    }
}
