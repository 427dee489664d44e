/*
 * Plays one video URL in a looping ExoPlayer inside a fragment, creating the player when the
 * fragment resumes and releasing it when it pauses. releasePlayer saves position, window and play
 * state into fields that initializePlayer applies on the next resume, so playback continues where
 * it stopped. A white spinner shown at view creation stops once the player reports it is ready,
 * and a source error closes the host activity. The URL arrives through the arguments set by
 * newInstance and onAttach requires it.
 */
package profile

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import ui.base.BaseFragment
import app.binding.FragmentVideoPlayBinding
import app.util.Logger
import app.util.ToastUtils
import app.util.createProgressDrawable
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.welvidor.natives.ivp.common.bean.event.VideoPlayEvent
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.video.VideoPlayActivity
import androidx.databinding.DataBindingUtil

class VideoPlayFragment : BaseFragment() {

    private lateinit var binding: FragmentVideoPlayBinding
    private lateinit var playerView: PlayerView
    /**
     * Null whenever the fragment is not resumed; onResume builds it and onPause clears it.
     */
    private var player: SimpleExoPlayer? = null

    /**
     * Saved playback state, written by releasePlayer and read back by initializePlayer; the
     * defaults start playing at once from the beginning of window 0.
     */
    private var playWhenReady: Boolean = true
    private var windowIndex: Int = 0
    private var playbackPosition: Long = 0
    private var videoUrl: String? = null
    private var itemIndex = 0
    private var loadingDrawable: CircularProgressDrawable? = null

    /**
     * Logs each state change; reaching READY stops the loading spinner, which can happen again
     * after each resume because a new player is prepared.
     */
    private val playerListener = object : Player.EventListener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            val stateString = when (playbackState) {
                Player.STATE_IDLE -> "ExoPlayer.STATE_IDLE      -"
                Player.STATE_BUFFERING -> "ExoPlayer.STATE_BUFFERING -"
                Player.STATE_READY -> {
                    stopLoading()
                    "ExoPlayer.STATE_READY     -"
                }
                Player.STATE_ENDED -> "ExoPlayer.STATE_ENDED     -"
                else -> "UNKNOWN_STATE             -"
            }
            Logger.i("changed state to $stateString playWhenReady $playWhenReady")
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            Logger.e("error: ${error.type}")
            when (error.type) {
                // Only source errors are handled here: the user sees a toast and the host activity
                // finishes, while other error types are only logged.
                ExoPlaybackException.TYPE_SOURCE -> {
                    ToastUtils.show("视频出错")
                    activity?.finish()
                }
            }
        }
    }

    private fun initializePlayer() {

        // Reuses an existing player; a new one caps track selection at standard-definition video
        // size.
        if (player == null) {
            val trackSelector = DefaultTrackSelector(requireContext()).apply {
                setParameters(buildUponParameters().setMaxVideoSizeSd())
            }
            player = SimpleExoPlayer.Builder(requireContext())
                .setTrackSelector(trackSelector)
                .build()
        }

        playerView.player = player
        // The controller starts hidden and never appears by itself; taps on the video surface show
        // and hide it instead.
        playerView.hideController()
        playerView.controllerAutoShow = false

        // Tapping the surface toggles play and pause: pausing shows the controller and resuming
        // hides it.
        playerView.getVideoSurfaceView()?.setOnClickListener {
            Logger.i("player: ${playerView.player}, ready: ${playerView.player?.playbackState}")
            playerView.player?.let {
                if (it.playWhenReady) {
                    it.playWhenReady = false
                    playerView.showController()
                } else {
                    it.playWhenReady = true
                    playerView.hideController()
                }
            }
        }

        // onAttach has already thrown if videoUrl was missing, so a URL string is expected here.
        val uri = Uri.parse(videoUrl)
        val mediaSource = buildMediaSource(uri)
        // The saved state is applied before prepare, so playback begins at the stored position
        // with the stored play state; the source is wrapped so the video loops.
        player!!.run {
            setPlayWhenReady(playWhenReady)
            seekTo(windowIndex, playbackPosition)
            addListener(playerListener)
            prepare(LoopingMediaSource(mediaSource))
        }
    }

    private fun buildMediaSource(uri: Uri): com.google.android.exoplayer2.source.MediaSource {
        return ProgressiveMediaSource.Factory(
            DefaultDataSourceFactory(
                context,
                "exoplayer"
            )
        )
            .createMediaSource(uri)
    }

    /**
     * Captures position, window and play state before release so the next initializePlayer can
     * continue from them; removing the listener stops the released instance from calling back into
     * this fragment.
     */
    private fun releasePlayer() {
        player?.let {
            playbackPosition = it.currentPosition
            windowIndex = it.currentWindowIndex
            playWhenReady = it.playWhenReady
            it.removeListener(playerListener)
            it.stop()
            it.release()
            player = null
        }
    }

    /**
     * The drawable is kept in a field so stopLoading can stop its animation later.
     */
    private fun showLoadingDrawable() {
        loadingDrawable = createProgressDrawable(requireContext(), Color.WHITE).apply {
            binding.loadingView.setImageDrawable(this)
            start()
        }
    }

    private fun stopLoading() {
        loadingDrawable?.stop()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing ARG_INDEX yields 0 from getInt; a missing URL makes onAttach throw
        // IllegalArgumentException.
        videoUrl = arguments?.getString(ARG_VIDEO_URL)
        itemIndex = arguments?.getInt(ARG_INDEX) ?: 0

        videoUrl?.run {
            Logger.i("video url: $this")
        } ?: throw IllegalArgumentException("must parse video url as argument")

        // Posts VideoPlayEvent(true) to the default EventBus every time the fragment attaches.
        org.greenrobot.eventbus.EventBus.getDefault().post(VideoPlayEvent(true))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_play, container, false)
        playerView = binding.videoView

        // The toolbar and its back action appear only when the host is VideoPlayActivity;
        // elsewhere the toolbar keeps its layout visibility.
        getActivity()?.let { hostActivity ->
            if (hostActivity is VideoPlayActivity) {
                binding.toolbar.apply {
                    visibility = View.VISIBLE
                    setNavigationOnClickListener {
                        hostActivity.finish()
                    }
                }

            }
        }
        // The spinner starts before any player exists; the READY branch in playerListener stops
        // it.
        showLoadingDrawable()
        return binding.getRoot()
    }

    /**
     * Releasing on every pause and building on resume keeps at most one player, and only while the
     * fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        releasePlayer()
    }

    override fun onResume() {
        super.onResume()
        if (player == null) {
            initializePlayer()
        }
    }

    companion object {

        const val ARG_VIDEO_URL = "video_url"
        const val ARG_INDEX = "index"

        /**
         * Packs the URL and index into the arguments bundle that onAttach reads; JvmOverloads
         * gives Java callers a one-argument form with index 0.
         */
        @JvmOverloads
        fun newInstance(url: String, index: Int = 0) = VideoPlayFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_VIDEO_URL, url)
                putInt(ARG_INDEX, index)
            }
        }
    }
}
