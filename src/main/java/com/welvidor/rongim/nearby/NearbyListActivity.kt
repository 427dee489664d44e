/*
 * Hosts the nearby list screen. The companion start method launches this activity, and onCreate
 * puts a new NearbyFragment into R.id.nearby_container, which sits in the layout that layoutId
 * hands to the base class.
 */
package com.welvidor.rongim.nearby

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.nearby.NearbyFragment
import com.welvidor.natives.ivp.base.BaseActivity
import com.welvidor.rongim.R

class NearbyListActivity : BaseActivity(){
    private fun showListFragment(){
        val fragment = NearbyFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .replace(R.id.nearby_container, fragment)
            .commit()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs on every creation, recreation included, so the new fragment replaces any
        // fragment the manager restored.
        showListFragment()
    }


    override val layoutId: Int
        get() = R.layout.activity_nearby_list

    companion object Launcher {
        fun start(context: Context) {
            val intent = Intent(context, NearbyListActivity::class.java)
            context.startActivity(intent)
        }
    }
}
