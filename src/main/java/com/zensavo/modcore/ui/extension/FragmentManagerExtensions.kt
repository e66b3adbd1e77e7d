/*
 * Runs the builder lambda on a new transaction, then commits what it returns.
 */
package com.zensavo.modcore.ui.extension

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

inline fun FragmentManager.inTransaction(func: FragmentTransaction.() -> FragmentTransaction) {
    beginTransaction().func().commit()
}
