/*
 * Registers ten navigation entries with the navigation module, each pairing a string tag with a
 * path string read from the app's resources. Every nested holder class supplies a tag equal to its
 * own simple class name and a string resource id. The constructor resolves each id through the
 * given Context and wraps the pair in a NavigationPath. getNavigationPaths hands the filled list
 * to whatever consumes AbsNavigationDictionary. Some holders also carry intent extra keys that the
 * starting and receiving screens use to pass arguments.
 */
package com.zensavo.moduser.ui.navigation;

import android.content.Context;

import com.zensavo.modnavigation.bean.AbsNavigationDictionary;
import com.zensavo.modnavigation.bean.NavigationPath;
import com.zensavo.moduser.ui.R;

import java.util.ArrayList;
import java.util.List;

public class UserNavigationDictionary extends AbsNavigationDictionary {
    //key to found the destination to the SignUpActivity.
    public static class SignUpPath {
        /**
         * The tag is the simple class name, so here it is "SignUpPath"; renaming the class changes
         * the key under which the path is registered.
         */
        public static final String TAG = SignUpPath.class.getSimpleName();
        /**
         * Private, yet still readable by the enclosing constructor, because Java lets an outer
         * class reach the private members of its nested classes.
         */
        private static final int PATH = R.string.sign_up_path;

        /**
         * The private constructor keeps this a pure holder of constants that is never
         * instantiated.
         */
        private SignUpPath() {}
    }

    //key to found the destination to the SignInActivity.
    public static class SignInPath {
        public static final String TAG = SignInPath.class.getSimpleName();
        private static final int PATH = R.string.sign_in_path;

        private SignInPath() {}
    }

    //key to found the destination to the LogIncitementActivity.
    public static class LogIncitementPath {
        public static final String TAG = LogIncitementPath.class.getSimpleName();
        private static final int PATH = R.string.log_incitement_path;

        private LogIncitementPath() {}
    }

    //key to found the destination to the user info screen.
    public static class UserInfoPath {
        public static final String TAG = UserInfoPath.class.getSimpleName();
        private static final int PATH = R.string.user_info_path;

        private UserInfoPath() {}
    }

    //key to found the destination to the RcuSignInActivity.
    public static class RcuSignInPath {
        public static final String TAG = RcuSignInPath.class.getSimpleName();
        /**
         * Unlike the other holders, this resource id is public, so code outside the dictionary can
         * resolve the RCU sign-in path itself.
         */
        public static final int PATH = R.string.rcu_sign_in_path;
        /**
         * Intent extra keys for the RCU sign-in screen; each key's value is its own name.
         */
        public static final String EXTRA_WITH_PSEUDO = "EXTRA_WITH_PSEUDO";
        public static final String EXTRA_TITLE = "EXTRA_TITLE";
        public static final String EXTRA_API_KEY = "EXTRA_API_KEY";
        public static final String EXTRA_ACCEPT_LANGUAGE = "EXTRA_ACCEPT_LANGUAGE";

        private RcuSignInPath() {}
    }

    //key to found the destination to the RcuActivity with RcuAuthenticationSuccessFragment.
    public static class RcuAuthenticationSuccessPath {
        public static final String TAG = RcuAuthenticationSuccessPath.class.getSimpleName();
        /**
         * Uses the same resource as RcuSignInPath and RcuAuthenticationFailPath, so these three
         * entries resolve to one path string and differ only by tag.
         */
        private static final int PATH = R.string.rcu_sign_in_path;

        private RcuAuthenticationSuccessPath() {}
    }

    //key to found the destination to the RcuActivity with RcuAuthenticationFailFragment.
    public static class RcuAuthenticationFailPath {
        public static final String TAG = RcuAuthenticationFailPath.class.getSimpleName();
        public static final String EXTRA_ERROR_CODE = "EXTRA_ERROR_CODE";
        private static final int PATH = R.string.rcu_sign_in_path;

        private RcuAuthenticationFailPath() {}
    }

    //key to found the destination to the RcuActivity with RcuConnectionIdentifiersFragment.
    public static class RcuConnectionIdentifiersPath {
        public static final String TAG = RcuConnectionIdentifiersPath.class.getSimpleName();
        private static final int PATH = R.string.rcu_connection_identifiers_path;

        private RcuConnectionIdentifiersPath() {}
    }

    //key to found the destination to the RcuActivity with RcuPersonalInformationFragment.
    public static class RcuPersonalInformationPath {
        public static final String TAG = RcuPersonalInformationPath.class.getSimpleName();
        private static final int PATH = R.string.rcu_personal_information_path;

        private RcuPersonalInformationPath() {}
    }

    //key to found the destination to the RcuActivity with RcuNewslettersFragment.
    public static class RcuNewslettersPath {
        public static final String TAG = RcuNewslettersPath.class.getSimpleName();
        private static final int PATH = R.string.rcu_newsletters_path;

        private RcuNewslettersPath() {}
    }

    /**
     * Has the same value "EXTRA_TITLE" as RcuSignInPath.EXTRA_TITLE, so both constants address the
     * same extra.
     */
    public static final String EXTRA_TITLE = "EXTRA_TITLE";
    public static final String EXTRA_DISABLE_KEYBOARD_CUSTOMIZATION = "EXTRA_DISABLE_KEYBOARD_CUSTOMIZATION";

    private List<NavigationPath> mNavigationPaths;

    /**
     * Needs a Context that can resolve every string resource below; Context.getString throws
     * Resources.NotFoundException for an id it cannot find, which would abort construction.
     */
    public UserNavigationDictionary(Context context) {
        mNavigationPaths = new ArrayList<>();

        // Entries are appended in a fixed order, so the list always holds ten paths in the order
        // written here.
        mNavigationPaths.add(new NavigationPath.Builder(SignUpPath.TAG, context.getString(SignUpPath.PATH)).build());
        mNavigationPaths.add(new NavigationPath.Builder(SignInPath.TAG, context.getString(SignInPath.PATH)).build());
        mNavigationPaths.add(new NavigationPath.Builder(LogIncitementPath.TAG, context.getString(LogIncitementPath.PATH)).build());
        mNavigationPaths.add(new NavigationPath.Builder(UserInfoPath.TAG, context.getString(UserInfoPath.PATH)).build());

        mNavigationPaths.add(new NavigationPath.Builder(RcuSignInPath.TAG, context.getString(RcuSignInPath.PATH)).build());
        mNavigationPaths.add(new NavigationPath.Builder(RcuAuthenticationSuccessPath.TAG, context.getString(RcuAuthenticationSuccessPath.PATH)).build());
        mNavigationPaths.add(new NavigationPath.Builder(RcuAuthenticationFailPath.TAG, context.getString(RcuAuthenticationFailPath.PATH)).build());
        mNavigationPaths.add(new NavigationPath.Builder(RcuConnectionIdentifiersPath.TAG, context.getString(RcuConnectionIdentifiersPath.PATH)).build());
        mNavigationPaths.add(new NavigationPath.Builder(RcuPersonalInformationPath.TAG, context.getString(RcuPersonalInformationPath.PATH)).build());
        mNavigationPaths.add(new NavigationPath.Builder(RcuNewslettersPath.TAG, context.getString(RcuNewslettersPath.PATH)).build());
    }

    @Override
    public List<NavigationPath> getNavigationPaths() {
        // Returns the list the constructor filled rather than a copy, so changes a caller makes to
        // it show up in later calls.
        return mNavigationPaths;
    }
}
