package com.welvidor.natives.ivp.audio.log

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

/**
 * Queues the upload of the call log at [filePath] (UploadCallLogWorker reads it from
 * "call_log_path").
 */
fun uploadCallLog(context: Context, filePath: String) {
    val request = OneTimeWorkRequest.Builder(UploadCallLogWorker::class.java)
        .setInputData(Data.Builder().putString("call_log_path", filePath).build())
        .build()
    WorkManager.getInstance(context).enqueue(request)
}
