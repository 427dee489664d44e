/*
 * Runs as a WorkManager coroutine job that takes a string of user ids from its input data, asks
 * the server which of them have conversations that may be deleted, and removes the private RongIM
 * conversation for each id the server returns. Input parsing and the server call happen in doWork
 * on the IO dispatcher; removal is handed to the RongIM client, whose callbacks only log. The job
 * reports failure when input is missing or the request does not succeed.
 */
package com.welvidor.rongim.conversation

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import app.chat.message.getForegroundInfo
import util.AppLog
import com.welvidor.ivp.core.api.model.DeletableConversationIdListResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.parseResponseDefault
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ServiceFactory

class DeleteConversationWorker(
    private val appContext: Context,
    private val workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        val ids = workerParams.inputData.getString("ids")
        AppLog.i("delete conversation work: $ids")
        // Without the "ids" key there is nothing to send, so the work ends as failed instead of
        // being retried.
        if (ids == null) {
            return Result.failure()
        }

        return withContext(Dispatchers.IO) {
            val result = requestDeletableConversations(ids)

            // Any result other than Success, such as a network or server error, ends the work as
            // failed with no retry.
            when (result) {
                is HttpResult.Success -> {
                    // The server's returned list, not the input string, decides which
                    // conversations are removed.
                    removeConversations(ids = result.data.list)
                    // Success is returned once the removal calls are issued; their callbacks
                    // arrive later, so a failed removal does not change this result.
                    Result.success()
                }
                else -> {
                    Result.failure()
                }
            }
        }
    }

    // Asks the server which of the given user ids have conversations that may be deleted
    private suspend fun requestDeletableConversations(
        ids: String
    ): HttpResult<DeletableConversationIdListResponse> {
        val map = hashMapOf<String, Any>("userIds" to ids)
        return parseResponseDefault {
            ServiceFactory.getAudioService().checkReply(ServiceFactory.createRequestBody(map))
        }
    }

    private fun removeConversations(ids: List<String>) {
        ids.forEach { userId ->
            removeConversation(userId)
        }
    }

    private fun removeConversation(userId: String) {
        RongIMClient.getInstance().removeConversation(
            Conversation.ConversationType.PRIVATE,
            userId,
            RemoveConversationCallback(userId)
        )
    }

    /**
     * Holds the user id only so each log line names the conversation it concerns.
     */
    class RemoveConversationCallback(private val userId: String) : RongIMClient.ResultCallback<Boolean>() {
        override fun onSuccess(success: Boolean) {
            onRemoveSuccess(success = success)
        }

        private fun onRemoveSuccess(success: Boolean) {
            AppLog.i("remove $userId's conversation success")
        }

        override fun onError(errorCode: RongIMClient.ErrorCode) {
            AppLog.e("remove $userId's conversation error: $errorCode")
        }
    }

    /**
     * WorkManager asks for this when the work must run in the foreground, for example expedited
     * work on older Android versions.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        return appContext.getForegroundInfo()
    }
}
