/*
 * Callbacks a page raises for navigation, errors and help, plus an error-count query.
 */
package com.zensavo.modpairingiotcore.ui.listener

interface OnFragmentActionsListener {
    fun onBack()
    fun onFinish()
    fun onError(errorKey: String)
    fun onErrorFinish()
    fun onHelpLinkClick(fromError: Boolean)
    fun getErrorsCountInARow(): Int?
}
