/*
 * Shows video-call cards, each with a thumbnail, a price, a nickname and a muted, looping video
 * preview played by its own ExoPlayer. bindItem builds a player for the bound item and stores it
 * in players under the adapter position. PlayerListener hides the thumbnail and starts playback
 * once that player is ready. pauseAll, playAll and releaseAll act on every stored player, so the
 * host drives them from its lifecycle. The call button passes the item's userId to the callback
 * set through setItemClickListener.
 */
package com.welvidor.natives.ivp.audio.choosevideo

import android.annotation.SuppressLint
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.credits.BaseListAdapter
import app.credits.BaseViewHolder
import app.util.Logger
import app.util.ScreenUtils
import util.noFastClick
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.welvidor.ivp.core.api.model.ChooseVideoBean
import com.welvidor.natives.ivp.R
import java.util.ArrayList
import java.util.LinkedHashMap

class ChooseVideoAdapter @JvmOverloads constructor(list: List<ChooseVideoBean> = ArrayList()) :
    BaseListAdapter<ChooseVideoBean>(list) {
    /**
     * Keyed by adapter position. LinkedHashMap makes the bulk methods visit players in insertion
     * order.
     */
    var players: MutableMap<Int, SimpleExoPlayer> =
        LinkedHashMap<Int, SimpleExoPlayer>()

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder, position: Int, item: ChooseVideoBean) {
        Logger.i("$position, ${item.url}")

        val playerView = holder.getView(R.id.player_view) as PlayerView
        val thumbnail = holder.findImageView(R.id.thumbnail)
        val price = holder.findTextView(R.id.call_price)
        val nickname = holder.findTextView(R.id.nickname)
        val videoCall = holder.getView(R.id.video_call)

        Glide.with(thumbnail.context.applicationContext).load(item.imgUrl).thumbnail(0.1F).into(thumbnail)

        val provider = com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory("sampleapp");
        val mediaSource = ProgressiveMediaSource.Factory(provider).createMediaSource(Uri.parse(item.url))

        // A new player is built on every bind, and only the player built last for a position stays
        // in the map.
        val player = SimpleExoPlayer.Builder(playerView.context).build()
        // The player starts paused and muted and repeats forever. Playback is switched on later by
        // PlayerListener when the player reaches STATE_READY.
        player.setPlayWhenReady(false)
        player.setRepeatMode(Player.REPEAT_MODE_ALL)
        player.setVolume(0.0f)
        player.prepare(mediaSource)
        player.addListener(PlayerListener(thumbnail, player))


        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
        // Keeps the last frame on screen when the player resets, instead of clearing the view.
        playerView.setKeepContentOnPlayerReset(true)
        playerView.setUseController(false)
        playerView.setPlayer(player)

        if (players.containsKey(position)) {
            players.remove(position)
        }
        players[position] = player

        price.text = "${item.price}金豆/分钟"
        nickname.text = item.nickname
        videoCall.setOnClickListener {
            it.noFastClick {
                itemClickListener2?.invoke(item.userId)
            }
        }
    }

    class PlayerListener(
        private val thumbnail: ImageView,
        private val player: SimpleExoPlayer
    ) :
        Player.EventListener {

        /**
         * Buffering shows the thumbnail over the video surface. Ready hides it and sets
         * playWhenReady. Any other state leaves both unchanged.
         */
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                Player.STATE_BUFFERING -> {
                    thumbnail.isVisible = true
                }
                Player.STATE_READY -> {
                    thumbnail.isVisible = false
                    player.setPlayWhenReady(true)
                }
            }
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            Logger.e("Oops! Error occurred while playing media.")
        }
    }

    /**
     * These three methods only touch players still held in the map.
     */
    fun pauseAll() {
        players.forEach { it.value.setPlayWhenReady(false) }
    }

    fun releaseAll() {
        players.forEach { it.value.release() }
    }

    fun playAll() {
        players.forEach { it.value.setPlayWhenReady(true) }
    }

    override fun onItemViewCreated(itemView: View, parent: ViewGroup) {
        // Three 3dp gaps are taken from the parent height and the rest is split over two rows. For
        // example, at density 3 the gaps total 27px, so a 1000px parent gives rows of (1000 - 27)
        // / 2 = 486.5, truncated to 486px.
        val totalPadding = ScreenUtils.dp2px(itemView.context, 3F) * 3F
        val itemHeight = (parent.measuredHeight - totalPadding) / 2
        val layoutParams = itemView.layoutParams
        layoutParams.height = itemHeight.toInt()
        itemView.layoutParams = layoutParams
    }

    // ======== itemClick
    private var itemClickListener2: ((userId: Int) -> Unit)? = null

    override fun getItemLayout(viewType: Int) = R.layout.item_choose_video_call


    fun setItemClickListener(listener: (userId: Int) -> Unit) {
        itemClickListener2 = listener
    }
}
