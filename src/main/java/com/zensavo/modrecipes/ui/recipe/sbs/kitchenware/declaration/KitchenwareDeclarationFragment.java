/*
 * Screen showing one kitchenware with a title, an image and three buttons, acting as the passive
 * view of the declaration presenter. The presenter must be set through setPresenter before the
 * fragment resumes, because onResume calls start on it. Clicks are routed to the presenter by
 * comparing the clicked view with the stored buttons. Data comes back through the contract
 * methods: displayKitchenware fills the text and image and sends a page-load analytics event,
 * while the others toggle the buy-online button, open a browser, show a failure toast or close the
 * activity.
 */
package com.zensavo.modrecipes.ui.recipe.sbs.kitchenware.declaration;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;
import com.zensavo.modimageloader.ImageLoaderUtils;
import com.zensavo.modimageloader.api.GSImageLoaderManager;
import com.zensavo.modimageloader.bean.Fit;
import com.zensavo.modrecipes.api.beans.get.RecipesKitchenware;
import com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia;
import com.zensavo.modrecipes.ui.R;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class KitchenwareDeclarationFragment extends Fragment implements KitchenwareDeclarationContract.View,
        View.OnClickListener {

    public static final String TAG = KitchenwareDeclarationFragment.class.getSimpleName();

    /**
     * Resolved lazily through Koin, so the collector is looked up only when the first page-load
     * event is sent.
     */
    private Lazy<GSEventCollector> mEventCollector = KoinJavaComponent.inject(GSEventCollector.class);
    private KitchenwareDeclarationContract.Presenter mPresenter;

    private TextView mKitchenwareTitle;
    private ImageView mKitchenwareImage;

    private Button mBuyOnlineButton;
    private Button mAddKitchenwareButton;
    private Button mLaterAddKitchenwareButton;

    @NonNull
    public static KitchenwareDeclarationFragment newInstance() {
        return new KitchenwareDeclarationFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_kitchenware_declaration, container, false);

        mKitchenwareTitle = (TextView) rootView.findViewById(R.id.tv_kitchenware_declaration_title);
        mKitchenwareImage = (ImageView) rootView.findViewById(R.id.iv_kitchenware_declaration);
        mBuyOnlineButton = (Button) rootView.findViewById(R.id.btn_kitchenware_declaration_buy_online);
        mAddKitchenwareButton = (Button) rootView.findViewById(R.id.btn_kitchenware_declaration_add_kitchenware);
        mLaterAddKitchenwareButton = (Button) rootView.findViewById(R.id.btn_kitchenware_declaration_add_kitchenware_later);

        mBuyOnlineButton.setOnClickListener(this);
        mAddKitchenwareButton.setOnClickListener(this);
        mLaterAddKitchenwareButton.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume; the presenter skips any fetch whose result it already holds.
        mPresenter.start();
    }

    @Override
    public void setPresenter(KitchenwareDeclarationContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // The presenter checks this before each callback, so nothing is pushed to a fragment that
        // is no longer added.
        return isAdded();
    }

    @Override
    public void onClick(View v) {
        // Compared by identity against the three stored buttons; clicks from any other view are
        // ignored.
        if (v == mBuyOnlineButton) {
            mPresenter.buyOnlineClicked();
        } else if (v == mAddKitchenwareButton) {
            mPresenter.addKitchenwareClicked();
        } else if (v == mLaterAddKitchenwareButton) {
            mPresenter.addKitchenwareLaterClicked();
        }
    }

    @Override
    public void finish() {
        // The activity is null once the fragment is detached, and then nothing is closed.
        if (this.getActivity() != null) {
            this.getActivity().finish();
        }
    }

    @Override
    public void displayKitchenware(RecipesKitchenware recipesKitchenware) {
        // Set text
        String kitchenwareName = recipesKitchenware.getName();
        mKitchenwareTitle.setText(getString(R.string.recipes_kitchenwaredeclaration_introduction, kitchenwareName));

        // Set icon
        String kitchenwareThumbnailUrl = null;
        // Only the first resource media supplies the thumbnail. With no media, or a null
        // thumbnail, no image load is started.
        if (recipesKitchenware.getResourceMedias() != null && !recipesKitchenware.getResourceMedias().isEmpty()) {
            RecipesResourceMedia resourceMedia = recipesKitchenware.getResourceMedias().get(0);
            kitchenwareThumbnailUrl = resourceMedia.getMedia().getThumbnail();
        }
        if (kitchenwareThumbnailUrl != null) {
            float width = getResources().getDimension(R.dimen.recipes_kitchenware_declaration_image_resolution);
            // Every "thumb" in the URL becomes the "{size}" placeholder, so ".../thumb/a.jpg"
            // becomes ".../{size}/a.jpg". The target width is taken from the resolution dimension
            // passed through dpToPx.
            GSImageLoaderManager.getInstance().loadImageWithFit(
                    getContext(),
                    mKitchenwareImage,
                    kitchenwareThumbnailUrl.replace("thumb", "{size}"),
                    Fit.FILL,
                    ImageLoaderUtils.dpToPx(width),
                    null);
        }

        sendAnalyticsPageLoad(recipesKitchenware);
    }

    @Override
    public void setBuyOnlineButtonState(int visibility) {
        mBuyOnlineButton.setVisibility(visibility);
    }

    @Override
    public void launchBrowser(String buyOnlineUrl) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(buyOnlineUrl));
        // ACTION_VIEW with the parsed URL lets the system choose the app that opens it.
        startActivity(browserIntent);
    }

    @Override
    public void addKitchenwareFailure(Throwable t) {
        // Shows the throwable's message from the add-kitchenware callback as a short toast.
        Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    private void sendAnalyticsPageLoad(RecipesKitchenware recipesKitchenware) {
        // Collect analytics about new displayed page
        GSPageLoadEvent gsPageLoadEvent = new GSPageLoadEvent(
                "RECIPE",
                "Recipe_Add_Accessories",
                recipesKitchenware.getKey(),
                recipesKitchenware.getName());
        // getValue performs the Koin lookup the first time it is called.
        mEventCollector.getValue().collectPageLoad(gsPageLoadEvent);
    }
}
