/*
 * Hosts the packs list screen: it reads the domain from the launching URI, attaches or reuses an
 * ImageCellListFragment in the container, and wires a new PacksListPresenter to that fragment on
 * every creation. When the fragment reports a tapped pack through goToDetailActivity, the activity
 * opens the pack detail screen for a result under PACK_DETAIL. onActivityResult then closes this
 * list if the detail screen reports a binary transfer in progress. The selected domain is shared
 * between the presenter setup and the navigation parameters.
 */
package com.zensavo.modrecipes.ui.pack.list;

import android.content.Intent;
import android.os.Bundle;

import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;
import com.zensavo.modnavigation.bean.NavigationParameter;
import com.zensavo.modnavigation.service.NavigationManager;
import com.zensavo.modnavigation.utils.UriQueryParameterHelper;
import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.ui.BaseActivity;
import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.RecipeApplianceUtils;
import com.zensavo.modrecipes.ui.foodcooking.list.ImageCellItem;
import com.zensavo.modrecipes.ui.foodcooking.list.ImageCellListFragment;
import com.zensavo.modrecipes.ui.navigation.RecipeNavigationDictionary;

import java.util.ArrayList;
import java.util.List;

import org.koin.java.KoinJavaComponent;

/**
 * Activity displaying the list of packs
 */

public class PacksListActivity extends BaseActivity implements ImageCellListFragment.OnGoToDetailActivity {
  /**
   * Request code passed to goToForResult and matched again in onActivityResult, so the two uses
   * must stay equal.
   */
  public static final int PACK_DETAIL = 1;

  /**
   * Read from the "EXTRA_DOMAIN" query parameter; stays null when the intent carries no URI, and
   * the presenter then shows no result.
   */
  private String mSelectedDomain;
  private RecipesApi mRecipesApi = KoinJavaComponent.get(RecipesApi.class);

  private GSEventCollector mEventCollector = KoinJavaComponent.get(GSEventCollector.class);

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_packs_list);

    if (getIntent().getData() != null) {
      mSelectedDomain = UriQueryParameterHelper.getStringQueryParameter(getIntent().getData(), "EXTRA_DOMAIN", null);
    }

    ImageCellListFragment packsListFragment =
        (ImageCellListFragment) getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);

    // After recreation, such as a rotation, the fragment manager restores the fragment, so
    // creating it and logging the page load happen only on first creation; this avoids duplicate
    // fragments and duplicate load events.
    if (packsListFragment == null) {

      packsListFragment = ImageCellListFragment.newInstance(getString(R.string.recipes_packs_list_title,
          getString(new RecipeApplianceUtils().getApplianceContentDescription(mSelectedDomain))));
      getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment_container, packsListFragment, ImageCellListFragment.TAG).commit();

      mEventCollector.collectPageLoad(new GSPageLoadEvent("PACK", "Packs_List"));
    }

    // The presenter is not kept across recreation, so it is rebuilt each time and attached to
    // whichever fragment exists, restored or new.
    PacksListPresenter packsListPresenter = new PacksListPresenter(packsListFragment, mSelectedDomain, mRecipesApi);
    packsListFragment.setPresenter(packsListPresenter);
  }

  @Override
  protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    // The list closes only when the detail screen returns RESULT_OK with
    // BINARY_TRANSFER_IN_PROGRESS true; a missing key reads as false and the list stays open.
    if (requestCode == PACK_DETAIL) {
      if (resultCode == RESULT_OK) {
        Bundle bundle = data.getExtras();
        if (bundle != null) {
          boolean binaryTransferInProgress = bundle.getBoolean("BINARY_TRANSFER_IN_PROGRESS");
          if (binaryTransferInProgress) {
            finish();
          }
        }
      }
    }
  }

  @Override
  public boolean onSupportNavigateUp() {
    // The toolbar up arrow acts like back, and returning true marks the event as handled.
    onBackPressed();
    return true;
  }

  @Override
  public void goToDetailActivity(ImageCellItem item) {
    // Parameters for the detail screen under the keys name, imageUrl, id and domain; domain may be
    // null. They are turned into an array for goToForResult.
    List<NavigationParameter> bundle = new ArrayList<>();
    bundle.add(new NavigationParameter("name", item.getTitle()));
    bundle.add(new NavigationParameter("imageUrl", item.getImageUrl()));
    bundle.add(new NavigationParameter("id", item.getKey()));
    bundle.add(new NavigationParameter("domain", mSelectedDomain));

    NavigationManager.getInstance().goToForResult(this, RecipeNavigationDictionary.PackDetailPath.TAG,
        PACK_DETAIL, bundle.toArray(new NavigationParameter[bundle.size()]));
  }

}
