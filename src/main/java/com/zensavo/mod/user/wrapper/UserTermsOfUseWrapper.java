package com.zensavo.mod.user.wrapper;

import androidx.fragment.app.Fragment;

/**
 * Wrapper holding the terms of use fragment and its title resource id
 */
public class UserTermsOfUseWrapper {

    /**
     * String resource id, not resolved text.
     */
    private int mFragmentTitleId;
    /**
     * The wrapper holds a reference to the fragment as given; it does not create or copy it.
     */
    private Fragment mTermsOfUseFragment;

    /**
     * Constructor for UserTermsOfUseWrapper
     * @param fragmentTitleId Title id of the fragment, ex: R.string.cgu_title
     * @param termsOfUseFragment The fragment that displays the terms of use
     */
    public UserTermsOfUseWrapper(int fragmentTitleId, Fragment termsOfUseFragment) {
        mFragmentTitleId = fragmentTitleId;
        mTermsOfUseFragment = termsOfUseFragment;
    }

    /**
     * Return the title id of the fragment
     * @return Id of an String resource that represent the title of the Fragment
     */
    public int getFragmentTitleId() {
        return mFragmentTitleId;
    }

    /**
     * Return the Fragment that represent the Terms Of Use screen
     * @return Fragment instance used to display the CGU screen
     */
    public Fragment getTermsOfUseFragment() {
        return mTermsOfUseFragment;
    }

}
