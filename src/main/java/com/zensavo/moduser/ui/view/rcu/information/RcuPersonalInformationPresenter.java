/*
 * Returns the personal-information page URL, obtained from the user manager's RCU API with the
 * current user token. Construction and every other presenter method are left to AbsRcuPresenter,
 * which exposes the manager as mUserManager.
 */
package com.zensavo.moduser.ui.view.rcu.information;

import com.zensavo.mod.user.api.GSUserManager;
import com.zensavo.moduser.ui.view.rcu.base.AbsRcuPresenter;
import com.zensavo.moduser.ui.view.rcu.base.RcuContract;

public class RcuPersonalInformationPresenter extends AbsRcuPresenter {

    public RcuPersonalInformationPresenter(RcuContract.View View,
                                           GSUserManager userManager) {
        super(View, userManager);
    }

    @Override
    public String getUrlToLoad() {
        return mUserManager.getRcuApi().getPersonalInformationUrl(mUserManager.getUserToken());
    }
}
