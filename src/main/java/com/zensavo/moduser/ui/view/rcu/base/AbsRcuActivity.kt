/*
 * Shared base for the RCU screens: it inflates the common layout with its toolbar and fragment
 * container, and makes toolbar up-navigation act as a back press.
 */
package com.zensavo.moduser.ui.view.rcu.base

import android.os.Bundle

import com.zensavo.mod.user.api.GSUserManager
import com.zensavo.moduser.ui.R
import com.zensavo.moduser.ui.view.legacy.base.BaseActivity

abstract class AbsRcuActivity : BaseActivity() {

    /**
     * Returning true marks the up event as handled after the back press.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_rcu)

        if (GSUserManager.getInstance().activityStyle != 0) {
            setTheme(GSUserManager.getInstance().activityStyle)
        }
    }
}
