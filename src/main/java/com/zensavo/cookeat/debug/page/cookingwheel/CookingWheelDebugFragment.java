/*
 * Debug screen with three buttons that open the cooking wheel test page in a chosen setup. Each
 * button stores one of the three flag constants as its view tag, and the single click handler
 * reads that tag back and passes it to the navigation manager with the debug cooking wheel path.
 */
package com.zensavo.cookeat.debug.page.cookingwheel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.zensavo.cookeat.R;
import com.zensavo.cookeat.navigation.CookeatNavigationDictionary;
import com.zensavo.modnavigation.service.NavigationManager;

public class CookingWheelDebugFragment extends Fragment implements View.OnClickListener {

    public static final int DEFAULT_FLAG = 0;
    /**
     * The flags are the consecutive values 0, 1 and 2; DebugCookingWheelFragment switches on these
     * same constants to pick its setup.
     */
    public static final int DISABLED_FLAG = DEFAULT_FLAG + 1;
    public static final int ON_AIR_FLAG = DISABLED_FLAG + 1;

    public static CookingWheelDebugFragment newInstance() {
        return new CookingWheelDebugFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_debug_cooking_wheel_btn, container, false);
        Button debug = view.findViewById(R.id.bt_debug_cooking_wheel);
        debug.setTag(DEFAULT_FLAG);
        debug.setOnClickListener(this);

        Button debugDisabled = view.findViewById(R.id.bt_debug_cooking_wheel_disabled);
        debugDisabled.setTag(DISABLED_FLAG);
        debugDisabled.setOnClickListener(this);

        Button debugOnAir = view.findViewById(R.id.bt_debug_cooking_wheel_onair);
        debugOnAir.setTag(ON_AIR_FLAG);
        debugOnAir.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        // Skips navigation when the fragment has no activity, since there is nothing to navigate
        // from.
        if (getActivity() != null) {
            int flag = (int) v.getTag();
            NavigationManager.getInstance().goTo(getActivity(),
                    CookeatNavigationDictionary.DebugCookingWheelPath.TAG, flag);
        }
    }
}
