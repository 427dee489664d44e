/*
 * Hosts the greeting screen. The companion start() launches this activity from any Context, and
 * onCreate places a GreetingFragment into the layout's greeting_container.
 */
package com.welvidor.rongim.greeting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.welvidor.natives.ivp.base.BaseActivity
import com.welvidor.rongim.R
import greeting.GreetingFragment

class GreetingActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showGreetingFragment()
    }

    private fun showGreetingFragment() {
        val fragment = GreetingFragment.newInstance()
        // replace rather than add is used here. If onCreate runs again after recreation, the
        // restored fragment is swapped out instead of a second copy being stacked.
        supportFragmentManager.beginTransaction()
            .replace(R.id.greeting_container, fragment)
            .commit()
    }

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, GreetingActivity::class.java)
            context.startActivity(intent)
        }
    }

    override val layoutId: Int
        get() = R.layout.activity_greeting
}
