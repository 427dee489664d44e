package com.welvidor.natives.ivp.customgreeting

import app.greeting.CosInfo

/**
 * The screen that takes the uploaded voice clip from [AudioRecordDialogFragment]
 * (CustomGreetingActivity.setAudio has this shape).
 */
interface GreetingAudioReceiver {
    fun setAudio(audio: CosInfo)
}
