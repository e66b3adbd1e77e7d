/*
 * Hides the on-screen keyboard for an activity, a fragment or a given view. The activity and
 * fragment overloads choose a view and pass its window token to the system input method manager.
 */
package com.zensavo.mod.user.helpers;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

public class InputMethodUtils {

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, a new detached view stands in so the call still has a view.
        if (view == null) {
            view = new View(activity);
        }
        hideSoftKeyboard(activity, view);
    }

    public static void hideSoftKeyboard(Fragment fragment) {
        View view = fragment.getView();
        if (view == null) {
            view = new View(fragment.getActivity());
        }
        hideSoftKeyboard(fragment.getActivity(), view);
    }

    public static void hideSoftKeyboard(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Flags 0 requests no special hide behavior.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
