/*
 * A routed screen that shows whether the minor-protection mode is on and opens TeenagerPwdActivity
 * to change it. Two intent extras, read before the views are set up, decide its state.
 * teenager_mode picks the on or off texts. teenager_lock swaps which of two views is visible and
 * makes dispatchKeyEvent swallow every key. The password screen is launched for a result, and
 * RESULT_OK closes this screen.
 */
package com.welvidor.natives.ivp.teenager

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.base.BaseActivity
import databinding.ActivityTeenagerModeBinding
import app.util.ActivityChecker

@Route(path = "/app/activity/teenager_mode")
class TeenagerModeActivity : BaseActivity() {

    private lateinit var binding: ActivityTeenagerModeBinding

    /**
     * Registered as a field initializer so it exists before the activity starts, as the result API
     * requires. Only RESULT_OK finishes the screen; any other result leaves it open.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                finish()
            }
        }

    private var teenagerLock = false

    private var teenagerModeOn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initIntent must run first, because initView and initEvent both read the flags it sets.
        initIntent()
        initView()
        initEvent()
    }

    override fun setContentViewByDataBinding() {
        binding = ActivityTeenagerModeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    // 锁定状态下拦截所有按键
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Returning true marks the event handled, so Back and every other key skip default
        // handling while locked.
        return if (teenagerLock) {
            true
        } else {
            super.dispatchKeyEvent(event)
        }
    }

    fun initIntent() {
        teenagerLock = intent.getBooleanExtra("teenager_lock", false)
        teenagerModeOn = intent.getBooleanExtra("teenager_mode", false)
    }

    fun initView() {
        binding.g.setNavigationOnClickListener {
            finish()
        }

        if (teenagerLock) {
            // In lock mode the view hidden here is the one whose navigation click finishes the
            // screen.
            binding.g.visibility = View.GONE
            binding.b.visibility = View.VISIBLE
        }

        val appName = getString(R.string.app_name_ivp)
        binding.d.text = "无法使用${appName}的所有功能"
        binding.j.text =
            "2、青少年模式开启后，每次重新登录账号或重启APP均需输入密码，关闭青少年模式后，才能继续使用${appName}。"

        if (teenagerModeOn) {
            showTeenagerModeOn()
        } else {
            showTeenagerModeOff()
        }
    }

    private fun initEvent() {
        binding.c.setOnClickListener {
            // Forwards the current on/off flag under the same teenager_mode key this screen read.
            resultLauncher.launch(
                Intent(
                    context, TeenagerPwdActivity::class.java
                ).apply {
                    putExtra("teenager_mode", teenagerModeOn)
                }
            )
            // Outside lock mode this screen closes at once, so the result callback can act only in
            // lock mode, where the screen stays open until RESULT_OK.
            if (!teenagerLock) {
                finish()
            }
        }

        binding.b.setOnClickListener {
            // Ends every activity tracked by ActivityChecker, not just this one.
            ActivityChecker.getInstance().finishAllActivities()
        }
    }

    fun showTeenagerModeOff() {
        binding.h.text = "青少年模式未开启！"
        binding.c.text = "开启"
    }

    fun showTeenagerModeOn() {
        // The on state uses string resources, while showTeenagerModeOff uses literals.
        binding.h.setText(R.string.teenager_mode_open)
        binding.c.setText(R.string.teenager_mode_close)
    }
}
