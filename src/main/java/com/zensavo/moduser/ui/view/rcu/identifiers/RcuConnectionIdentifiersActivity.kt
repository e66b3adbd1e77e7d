/*
 * Hosts the connection identifiers screen. It sets up the shared toolbar, adds the fragment only
 * on first creation, and attaches a new presenter built with the user manager on every onCreate.
 */
package com.zensavo.moduser.ui.view.rcu.identifiers

import android.os.Bundle

import androidx.appcompat.widget.Toolbar

import com.zensavo.mod.user.api.GSUserManager
import com.zensavo.moduser.ui.R
import com.zensavo.moduser.ui.view.rcu.base.AbsRcuActivity

class RcuConnectionIdentifiersActivity : AbsRcuActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val toolbar = findViewById<Toolbar>(R.id.tb_rcu)!!
        setupToolbar(toolbar)

        // After recreation the fragment manager has already restored the fragment, so it is reused
        // instead of added twice.
        var fragment = supportFragmentManager.findFragmentById(R.id.fl_fragment_container) as RcuConnectionIdentifiersFragment?

        if (fragment == null) {
            // Create the fragment
            fragment = RcuConnectionIdentifiersFragment.newInstance()
            supportFragmentManager.beginTransaction().add(R.id.fl_fragment_container, fragment!!).commit()
        }

        // Runs for both new and restored fragments, so each activity instance gives the fragment a
        // fresh presenter.
        fragment.setPresenter(RcuConnectionIdentifiersPresenter(fragment, GSUserManager.getInstance()))
    }
}
