/*
 * A login-entry strip that inflates its layout into itself and exposes four entry views. Each tap
 * passes through noFastClick and then to an optional callback. setType chooses which entries, and
 * whether the strip itself, are visible.
 */
package com.welvidor.ivp.login.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import util.noFastClick
import login.BuildConfig
import login.binding.LoginWayViewBinding

/**
 * 登录方式入口视图，通过 [setType] 控制显示的入口
 */
class LoginWayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * With attachToParent set to true, the layout's views become children of this FrameLayout.
     */
    private val binding: LoginWayViewBinding =
        LoginWayViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * These are assigned in initView from the init block, so they are ready once the constructor
     * returns.
     */
    lateinit var ivAccount: View
    lateinit var ivPhone: View
    lateinit var ivWx: View

    lateinit var ivQq: View

    private fun initView() {
        ivAccount = binding.ivLoginAccount
        ivPhone = binding.ivLoginPhone
        ivWx = binding.ivLoginWx
        ivQq = binding.ivLoginQq
        ivWx.visibility = if (BuildConfig.WX_LOGIN_ENTRY) View.VISIBLE else View.GONE
        ivAccount.setOnClickListener {
            it.noFastClick {
                onClickAccount?.invoke()
            }
        }
        ivPhone.setOnClickListener {
            it.noFastClick {
                onClickPhone?.invoke()
            }
        }
        ivWx.setOnClickListener {
            it.noFastClick {
                onClickWx?.invoke()
            }
        }
        ivQq.setOnClickListener {
            it.noFastClick {
                onClickQQ?.invoke()
            }
        }
    }

    /**
     * Runs after binding is initialized because binding is declared above it. Moving this block
     * above binding would make initView read an uninitialized value.
     */
    init {
        initView()
    }

    /**
     * Values other than the three constants are ignored. TYPE_SECOND never restores the header, so
     * calling TYPE_FIRST and then TYPE_SECOND leaves the header GONE.
     */
    fun setType(type: Int) {
        when (type) {
            TYPE_FIRST -> {
                binding.loginWayHeader.visibility = View.GONE
                ivAccount.visibility = View.GONE
                ivPhone.visibility = View.GONE
                visibility = View.VISIBLE
            }
            TYPE_SECOND -> {
                ivPhone.visibility = View.GONE
                ivAccount.visibility = View.VISIBLE
                visibility = View.VISIBLE
            }

            TYPE_HIDDEN -> {
                visibility = View.GONE
            }
        }
    }

    /**
     * These callbacks are declared after init, so they receive null after the listeners are
     * attached. The listeners read them only when tapped, so callbacks assigned later are the ones
     * that run.
     */
    var onClickAccount:(() -> Unit)? = null

    var onClickPhone:(() -> Unit)? = null

    var onClickWx:(() -> Unit)? = null

    var onClickQQ: (() -> Unit)? = null

    companion object {
        const val TYPE_FIRST = 1
        const val TYPE_SECOND = 2
        const val TYPE_HIDDEN = 3
    }
}
