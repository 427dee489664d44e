/*
 * Opens a screen that shows ContactFragment. start launches the activity with an explicit intent,
 * layoutId supplies activity_contact, and onCreate, after the base setup, places a new
 * ContactFragment into contact_container.
 */
package com.welvidor.rongim.contact

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.welvidor.natives.ivp.base.BaseActivity
import com.welvidor.rongim.R
import relationship.ContactFragment

class ContactActivity : BaseActivity() {

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, ContactActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showContactFragment()
    }

    /**
     * Runs on every onCreate, so each creation shows a new ContactFragment in
     * contact_container.
     */
    private fun showContactFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.contact_container, ContactFragment.newInstance())
            .commit()
    }

    /**
     * This layout must contain contact_container, because the fragment transaction in
     * showContactFragment targets that id.
     */
    override val layoutId: Int
        get() = R.layout.activity_contact
}
