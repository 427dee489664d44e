/*
 * Queues a one-time background job that gives a set of conversation ids to
 * DeleteConversationWorker and waits for a connected network before it runs. All the work happens
 * in the constructor, so each new instance enqueues another request.
 */
package app.chat.message

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.util.Logger
import com.welvidor.rongim.conversation.DeleteConversationWorker

class DeleteConversationScheduler(
    context: Context,
    loadedIdSet: HashSet<String>,
) {
    init {
        Logger.i("init DeleteConversationTask")

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        // The ids travel as one comma-joined string under "ids". For example, {"a","b"} becomes
        // "a,b" and an empty set becomes an empty string.
        val ids = loadedIdSet.joinToString(",")
        val request = OneTimeWorkRequestBuilder<DeleteConversationWorker>()
            .setConstraints(constraints)
            .setInputData(
                workDataOf("ids" to ids)
            )
            .build()

        WorkManager.getInstance(context).enqueue(request)
    }
}
