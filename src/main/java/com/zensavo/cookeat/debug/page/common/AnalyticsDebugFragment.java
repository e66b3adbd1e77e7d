/*
 * Shows a read-only snapshot of the data-tracking module's settings and a few related flags as
 * label/value pairs in a two-column grid. It also offers two switches that write debug flags back
 * to the tracking API. All values are read once in onCreateView, so the grid does not refresh if
 * settings change while the page is visible. Only the switches react to later input.
 */
package com.zensavo.cookeat.debug.page.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.cookeat.R;
import com.zensavo.cookeat.debug.page.common.adapter.GenericAdapter;
import com.zensavo.cookeat.debug.page.common.adapter.GenericItem;
import com.zensavo.cookeat.firebase.FirebasePerformanceHelper;
import com.zensavo.cookeat.utils.Utils;
import com.zensavo.mod_android_legal.api.LegalApi;
import com.zensavo.moddatatracking.DataTrackingApi;
import com.zensavo.moddatatracking.DataTrackingModuleConfig;
import com.zensavo.moddatatracking.utils.DataTrackingPrefHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no state in fields, so a recreated fragment simply rebuilds its view from the current API
 * values.
 */
public class AnalyticsDebugFragment extends Fragment {

    public AnalyticsDebugFragment() {
        // Required empty public constructor
    }

    public static AnalyticsDebugFragment newInstance() {
        return new AnalyticsDebugFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_debug_analytics, container, false);

        // The list id comes from the com.zensavo.optigrill R class, not this app's R, so the
        // layout must contain a view with that id.
        RecyclerView recyclerView = view.findViewById(com.zensavo.optigrill.R.id.rv_generic_list);
        // The RecyclerView's own size does not depend on its contents, so it can skip re-measuring
        // itself when the adapter changes.
        recyclerView.setHasFixedSize(true);
        // With two columns the items fill row by row: LIB_VERSION and ENV share the first row,
        // SSID and VERBOSE the second, and so on. The add order below is therefore the display
        // order.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        // One config snapshot feeds most entries, while the user flag and user id come from the
        // preference helper instead.
        DataTrackingModuleConfig config = DataTrackingApi.getInstance().getModuleConfig();
        List<GenericItem> list = new ArrayList<>();
        // This is a fixed literal, not read from the tracking library, so it does not follow the
        // library's actual version.
        list.add(new GenericItem("LIB_VERSION", "12.2.0"));
        list.add(new GenericItem("ENV", config.getEnvironment()));
        list.add(new GenericItem("SSID", config.getSsid()));
        // Booleans are shown as "true" or "false" through String.valueOf.
        list.add(new GenericItem("VERBOSE", String.valueOf(config.isVerboseModeEnabled())));
        list.add(new GenericItem("USER ACCEPT", String.valueOf(DataTrackingPrefHelper.getInstance().getUserFlagAudience())));
        list.add(new GenericItem("USER ID", DataTrackingPrefHelper.getInstance().getUserId()));
        list.add(new GenericItem("LANG", config.getAppLanguage()));
        list.add(new GenericItem("MARKET", config.getAppMarket()));
        // The legal validation date passes through Utils.createDate before it is displayed.
        list.add(new GenericItem("VALIDATION DATE", Utils.createDate(LegalApi.getInstance().getValidationDate())));
        list.add(new GenericItem("Firebase Performance", String.valueOf(FirebasePerformanceHelper.isFirebasePerformanceEnabled())));

        recyclerView.setAdapter(new GenericAdapter(list));

        // Kibana Debug Mode
        Switch debugModeSwitch = view.findViewById(R.id.sw_kibana_debug_mode);
        // The checked state is set before the listener is attached, so initialising the switch
        // does not call back into the tracking API; only user toggles do.
        debugModeSwitch.setChecked(DataTrackingApi.getInstance().getModuleConfig().isDebugModeEnabled());
        debugModeSwitch.setOnCheckedChangeListener((v, isChecked) -> DataTrackingApi.getInstance().setDebugModeEnable(isChecked));

        // Chuck Inspector Debug Mode
        Switch chuckInspectorSwitch = view.findViewById(R.id.sw_chuck_inspector_debug_mode);
        // The same order applies here: the state is restored first and the listener added after,
        // so only a user toggle calls setChuckInspectorEnable.
        chuckInspectorSwitch.setChecked(DataTrackingApi.getInstance().getModuleConfig().isChuckInspectorEnabled());
        chuckInspectorSwitch.setOnCheckedChangeListener((v, isChecked) -> DataTrackingApi.getInstance().setChuckInspectorEnable(isChecked));
        return view;
    }
}
