/*
 * Keys and codes shared by callers that launch language selection and read its result.
 */
package com.zensavo.modlanguageselector.ui.selection

object LanguageSelectionConstant {
    const val EXTRA_IS_LANGUAGE_CHANGED = "EXTRA_IS_LANGUAGE_CHANGED"
    const val REQUEST_CODE_LANGUAGE_SELECTION = 7000
    const val RESULT_CODE_LANGUAGE_SELECTION = 7100
}
