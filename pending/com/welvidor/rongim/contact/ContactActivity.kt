package com.welvidor.rongim.contact

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.welvidor.natives.ivp.base.BaseActivity
import com.welvidor.rongim.R
import relationship.ContactListFragment

class ContactActivity : BaseActivity() {

    companion object {

        /**
         * The activity has no extras, so the context alone is enough to open it.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, ContactActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showContactFragment()
    }

    /**
     * Runs on every onCreate, so each creation shows a new ContactListFragment in
     * contact_container.
     */
    private fun showContactFragment() {
        supportFragmentManager.beginTransaction()
            .f(R.id.contact_container, ContactListFragment.newInstance())
            .r()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_contact
    }
}
