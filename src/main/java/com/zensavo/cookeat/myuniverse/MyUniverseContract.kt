/*
 * Pairs the My Universe view and presenter. The presenter loads the user status and header image
 * and exposes the pages list. The view shows the alias or a not-connected state, a header image or
 * the default, and a loading state.
 */
package com.zensavo.cookeat.myuniverse

import com.zensavo.cookeat.base.BasePresenter
import com.zensavo.cookeat.base.BaseView
import com.zensavo.cookeat.myuniverse.adapter.MyUniversePages
import com.zensavo.modrecipes.ui.loading.LoadingWidget

interface MyUniverseContract {

    interface View : BaseView<Presenter> {

        fun showMyUniverse(userAlias: String)

        fun showUserNotConnected()

        fun showMyUniverseHeaderImage(url: String)

        fun showMyUniverseDefaultHeaderImage()

        fun showLoadingMyUniverseState(state: LoadingWidget.STATE)
    }

    interface Presenter : BasePresenter {

        val pages: List<MyUniversePages>

        fun loadUserStatus()

        fun loadMyUniverseHeaderImage()

        fun stop()
    }

}
