/*
 * Debug screen with one button that opens the weighing screen: a tap opens it with no parameters,
 * and a long press opens it with a fixed starting ingredient id. A text view also shows whether
 * the feature service fetched from Koin reports weighing as enabled for the market, and if so its
 * range.
 */
package com.zensavo.cookeat.debug.page.weighing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zensavo.cookeat.R;
import com.zensavo.cookeat.feature.service.CookeatFeatureService;
import com.zensavo.cookeat.navigation.CookeatNavigationDictionary;
import com.zensavo.cookeat.weighing.WeighingHelper;
import com.zensavo.modnavigation.bean.NavigationParameter;
import com.zensavo.modnavigation.service.NavigationManager;

import org.koin.java.KoinJavaComponent;

public class WeighingDebugFragment extends Fragment {


    public static WeighingDebugFragment newInstance() {
        return new WeighingDebugFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_debug_weighing, container, false);

        // Used to test weighing feature
        view.findViewById(R.id.bt_debug_weighing).setOnClickListener(v -> {
            // The fragment may be detached when the click arrives, in which case getActivity() is
            // null and the tap does nothing.
            if (getActivity() != null) {
                NavigationManager.getInstance().goTo(getActivity(), CookeatNavigationDictionary.WeighingPath.TAG);
            }
        });

        // Used to test weighing feature with a given ingredientId
        view.findViewById(R.id.bt_debug_weighing).setOnLongClickListener(v -> {
            if (getActivity() != null) {
                NavigationManager.getInstance().goTo(getActivity(), CookeatNavigationDictionary.WeighingPath.TAG,
                        new NavigationParameter[]{new NavigationParameter("STARTED_INGREDIENT_ID", "/v1/recipes/123432/#I#9")});
                // Returning true consumes the long press, so the plain click handler does not also
                // run.
                return true;
            }
            // Without an activity the long press is left unconsumed.
            return false;
        });

        // Used to be sure the feature flipping is working
        TextView tvWeighingConfig = view.findViewById(R.id.tv_weighing_config);
        // Resolved from Koin each time the view is created; Koin throws if no
        // CookeatFeatureService definition is registered.
        CookeatFeatureService cookeatFeatureService = KoinJavaComponent.get(CookeatFeatureService.class);
        if (cookeatFeatureService.isWeighingEnabledForMarket()) {
            // The shown range is whatever WeighingHelper.getRange returns for the service's
            // configured range, with a percent sign appended.
            String range = WeighingHelper.getRange(cookeatFeatureService.getWeighingRange()) + "%";
            tvWeighingConfig.setText("Feature enabled, range: " + range);
        } else {
            tvWeighingConfig.setText("Feature disabled");
        }

        return view;
    }
}
