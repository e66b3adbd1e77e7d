/*
 * Specialises the shared recipes list fragment for the my-fridge screen. It installs its own
 * toolbar as the host activity's action bar, with a fixed title and an up button, and supplies its
 * own layout. It opens the sort dialog with true and reports a FRIDGE / Recipe_Search page-load
 * event on every resume. Clicks are handled by listeners the activity sets.
 */
package com.zensavo.modrecipes.ui.myfridge.recipeslist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modeventcollector.GSTrackablePageLoad;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;
import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.recipes.RecipesContract;
import com.zensavo.modrecipes.ui.recipes.RecipesFragment;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class MyFridgeRecipesListFragment extends RecipesFragment<RecipesContract.Presenter> implements GSTrackablePageLoad {

    public static final String TAG = MyFridgeRecipesListFragment.class.getSimpleName();

    /**
     * Resolved from Koin only when getValue is first called, in onResume through
     * getEventCollector.
     */
    private Lazy<GSEventCollector> mEventCollector = KoinJavaComponent.<GSEventCollector>inject(GSEventCollector.class);

    public static MyFridgeRecipesListFragment newInstance() {
        return new MyFridgeRecipesListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The casts require the host to be an AppCompatActivity; the action bar read back is the
        // toolbar just set, and the up button it shows is handled by the activity's
        // android.R.id.home branch.
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.recipes_myfridge_recipes_list_header);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The event is sent only when both the collector and the event are non-null.
        if(getEventCollector() != null) {
            GSPageLoadEvent pageLoadEvent = createPageLoadEvent();

            if(pageLoadEvent != null) {
                getEventCollector().collectPageLoad(pageLoadEvent);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_fridge_recipes_list;
    }

    @Override
    protected void onShowSortDialogClicked() {
        showSortDialog(true);
    }

    @Override
    public GSPageLoadEvent createPageLoadEvent() {
        return new GSPageLoadEvent("FRIDGE",
                "Recipe_Search");
    }

    @Override
    public GSEventCollector getEventCollector() {
        return mEventCollector.getValue();
    }
}
