/*
 * Customizes the shared user navigator so that its terms-of-use entry uses the app's legal screen
 * for terms-of-use content.
 */
package com.zensavo.cookeat.navigation

import com.zensavo.cookeat.R
import com.zensavo.cookeat.settings.legal.LegalFragment
import com.zensavo.mod.user.api.GSUserManager
import com.zensavo.mod.user.wrapper.UserTermsOfUseWrapper
import com.zensavo.mod_android_legal.objects.EnumContentType
import com.zensavo.modnavigation.service.NavigationManager
import com.zensavo.moduser.ui.navigation.AbsUserNavigator

/**
 * Cookeat custom user navigator
 */
class CookeatUserNavigator(navigationManager: NavigationManager, userManager: Lazy<GSUserManager>)
    : AbsUserNavigator(navigationManager, userManager) {

    /**
     * The wrapper pairs the common terms-of-use string resource with the fragment from
     * LegalFragment.newInstance, chosen by the TOU content type.
     */
    override fun getTermsOfUseWrapper(): UserTermsOfUseWrapper {
        return UserTermsOfUseWrapper(R.string.common_legal_terms_of_use, LegalFragment.newInstance(EnumContentType.TOU))
    }
}
