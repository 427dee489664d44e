package com.welvidor.natives.ivp.audio.entry

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.image2.ImageUtils
import app.inject.UserBannerViewBase
import com.welvidor.ivp.core.data.MyInfo
import com.welvidor.ivp.core.data.UserInMemoryDatasource
import dagger.hilt.android.AndroidEntryPoint
import databinding.ViewUserBannerBinding
import javax.inject.Inject

/**
 * Banner of the social entry for ordinary users: the current user's avatar and nickname, the task
 * entry with its red dot and unread count, and the video match entry.
 */
@AndroidEntryPoint
class UserBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : UserBannerViewBase(context, attrs) {

    /** Set by injection from the base constructor, before this class's init runs. */
    @Inject
    lateinit var userInMemoryDatasource: UserInMemoryDatasource

    private var binding: ViewUserBannerBinding? =
        ViewUserBannerBinding.inflate(LayoutInflater.from(context), this, true)

    var onVideoMatchClicked: (() -> Unit)? = null

    var onNavTask: (() -> Unit)? = null

    private val myInfoObserver = Observer<MyInfo?> { info -> showUser(info) }

    init {
        binding?.navView?.setOnClickListener { onNavTask?.invoke() }
        binding?.videoMatchView?.setOnClickListener { onVideoMatchClicked?.invoke() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        userInMemoryDatasource.myInfo.observeForever(myInfoObserver)
    }

    override fun onDetachedFromWindow() {
        userInMemoryDatasource.myInfo.removeObserver(myInfoObserver)
        super.onDetachedFromWindow()
    }

    private fun showUser(info: MyInfo?) {
        val views = binding ?: return
        views.nicknameView.text = info?.nickname.orEmpty()
        ImageUtils.loadCircleImage(context, views.avatarView, info?.avatar)
    }

    /** Drops the views; nothing is shown or updated afterwards. */
    fun clearBinding() {
        binding = null
    }

    fun setRedDotVisible(showPoint: Boolean?) {
        binding?.pointView?.isVisible = showPoint == true
    }

    fun onCountChanged(countString: String) {
        binding?.countView?.let {
            it.text = countString
            it.isVisible = countString.isNotEmpty()
        }
    }
}
