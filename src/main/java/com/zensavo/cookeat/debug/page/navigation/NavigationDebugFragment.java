/*
 * Debug screen that starts two screens through NavigationManager with fixed parameters and lists
 * every registered navigation path, so that tapping a row opens that path. Buttons and list are
 * wired in onCreateView. The list is a snapshot of the manager's path map values taken when the
 * view is built, so paths registered later only appear once the view is recreated.
 */
package com.zensavo.cookeat.debug.page.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.cookeat.R;
import com.zensavo.mod.comment.navigation.CommentNavigationDictionary;
import com.zensavo.modnavigation.bean.NavigationParameter;
import com.zensavo.modnavigation.bean.NavigationPath;
import com.zensavo.modnavigation.service.NavigationManager;
import com.zensavo.modrecipes.ui.navigation.RecipeNavigationDictionary;

import java.util.ArrayList;

public class NavigationDebugFragment extends Fragment {

    Button mBtStartRecipeDetailActivity;
    Button mBtStartCommentActivity;
    RecyclerView mRecyclerViewNavigationPath;

    public static NavigationDebugFragment newInstance() {
        return new NavigationDebugFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_debug_navigation, container, false);

        mBtStartRecipeDetailActivity = (Button) view.findViewById(R.id.bt_start_recipe_detail);
        mBtStartRecipeDetailActivity.setOnClickListener(v -> {
            // Fixed name/value pairs sent with the recipe detail path; the second pair is built on
            // the next line.
            NavigationParameter navigationParameter = new NavigationParameter("variantId", "/v1/variants/16342/");
            NavigationParameter navigationParameter2 = new NavigationParameter("EXTRA_DOMAIN", "PRO_COO");

            // Both parameters go to the recipe detail path as one array, in the order built above.
            NavigationManager.getInstance().goTo(getActivity(), RecipeNavigationDictionary.RecipeDetailPath.TAG,
                    new NavigationParameter[]{navigationParameter, navigationParameter2});
        });

        mBtStartCommentActivity = (Button) view.findViewById(R.id.bt_start_comment);
        mBtStartCommentActivity.setOnClickListener(v -> {
            // The comment path gets its own parameter name, distinct from the one used for recipe
            // detail.
            NavigationParameter navigationParameter = new NavigationParameter("extra_variantId", "/v1/variants/16342/");
            // The 666 passed to goToForResult identifies this request, so whatever handles the
            // result must match on it.
            NavigationManager.getInstance().goToForResult(getActivity(), CommentNavigationDictionary.CommentPath.TAG, 666, navigationParameter);
        });

        // Used to display navigation dictionary
        {
            mRecyclerViewNavigationPath = (RecyclerView) view.findViewById(R.id.rv_navigation_path);

            // Copies the map's values into a new list, so the adapter works on a fixed snapshot
            // whose order is the map's iteration order.
            DebugNavigationRecyclerViewAdapter debugNavigationRecyclerViewAdapter =
                    new DebugNavigationRecyclerViewAdapter(new ArrayList<NavigationPath>(NavigationManager.getInstance().getNavigationPathList().values()));
            debugNavigationRecyclerViewAdapter
                    .setClickListener(navigationPath -> {
                        // Each tapped path is opened again with its own stored parameters, turned
                        // into an array sized to match the parameter list.
                        NavigationManager.getInstance().goTo(getActivity(), navigationPath.getTag(), navigationPath.getParameters().toArray(new NavigationParameter[navigationPath.getParameters().size()]));
                    });

            mRecyclerViewNavigationPath.setAdapter(debugNavigationRecyclerViewAdapter);
            // LinearLayoutManager defaults to vertical, giving one row per path stacked down the
            // screen.
            mRecyclerViewNavigationPath.setLayoutManager(new LinearLayoutManager(getActivity()));
        }

        return view;
    }
}
