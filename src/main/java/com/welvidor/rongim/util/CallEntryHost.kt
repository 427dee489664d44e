package com.welvidor.rongim.util

import android.view.View

/**
 * Plain-function form of [View.showCallEntry] for callers that pass the anchor [view] as the first
 * argument (such as a view calling it for one of its buttons).
 */
fun showCallEntry(
    view: View,
    level: Int,
    imUserId: String,
    isTalkSessionFinished: Boolean,
    priceId: Int,
    audioPriceString: String,
    priceVideoId: Int,
    videoPriceString: String,
    onAudioCall: () -> Unit,
    onVideoCall: () -> Unit,
) = view.showCallEntry(
    level,
    imUserId,
    isTalkSessionFinished,
    priceId,
    audioPriceString,
    priceVideoId,
    videoPriceString,
    onAudioCall,
    onVideoCall,
)
