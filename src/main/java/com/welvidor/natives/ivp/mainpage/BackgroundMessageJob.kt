package com.welvidor.natives.ivp.mainpage

import com.welvidor.rongim.message.event.MessageNotificationEvent
import app.image2.ImageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.im2.ImMessageNotifier

/**
 * Loads the sender's avatar on the IO dispatcher, then shows the message notification
 * on the main dispatcher when an avatar was loaded.
 */
internal suspend fun MainActivity.backgroundMessageJob(event: MessageNotificationEvent) {
    // Keeps the network fetch off the main thread.
    withContext(Dispatchers.IO) {
        val avatar = ImageUtils.fetchBitmapFromUrl(event.imUser.avatar)
        withContext(Dispatchers.Main) {
            // If the avatar fails to load, no notification is shown for this message.
            avatar?.let { bitmap ->
                ImMessageNotifier(this@backgroundMessageJob)
                    .showMessageNotification(event.imUser, bitmap)
            }
        }
    }
}
