/*
 * Shows the scale declaration screen: a toolbar with a close icon, a declare button and a
 * more-info button. Clicks go to the presenter set through setPresenter. Each onResume calls
 * start(), which reloads data and refreshes the buttons. isActive reports whether the fragment is
 * attached, letting the presenter drop callbacks that arrive after it has gone.
 */
package com.zensavo.cookeat.kitchenscale.declaration;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.zensavo.cookeat.R;

import timber.log.Timber;

public class ScaleDeclarationFragment extends Fragment implements ScaleDeclarationContract.View {

    private ScaleDeclarationContract.Presenter mPresenter;

    private Button mBtnDeclareScale;
    private Button mBtnMoreInfo;

    public static ScaleDeclarationFragment newInstance() {
        return new ScaleDeclarationFragment();
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        android.view.View fragmentRoot = inflater.inflate(R.layout.fragment_scale_declaration, container, false);

        setupToolbar((Toolbar) fragmentRoot.findViewById(R.id.tb_scale_declaration));

        mBtnDeclareScale = (Button) fragmentRoot.findViewById(R.id.bt_declare_scale);
        // Click handlers use mPresenter, so setPresenter must have been called before the view is
        // shown.
        mBtnDeclareScale.setOnClickListener(v -> mPresenter.declareScale());

        mBtnMoreInfo = (Button) fragmentRoot.findViewById(R.id.bt_more_info);
        mBtnMoreInfo.setOnClickListener(v -> mPresenter.discoverScale());
        // Hidden until the presenter finds a non-empty more-info URL. INVISIBLE keeps its layout
        // space.
        mBtnMoreInfo.setVisibility(android.view.View.INVISIBLE);

        return fragmentRoot;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the browser reloads data and re-enables the
        // more-info button.
        mPresenter.start();
    }

    private void setupToolbar(Toolbar fragmentToolbar) {
        if (getActivity() == null) {
            return;
        }

        ((AppCompatActivity) getActivity()).setSupportActionBar(fragmentToolbar);
        fragmentToolbar.setNavigationIcon(R.drawable.ic_clear_white);
        // Close behaves like pressing back on the hosting activity.
        fragmentToolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
    }

    @Override
    public void showDiscoverScaleButton(boolean visible, boolean enabled) {
        mBtnMoreInfo.setVisibility(visible ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        mBtnMoreInfo.setEnabled(enabled);
    }

    @Override
    public void enableDeclareScaleButton(boolean enabled) {
        mBtnDeclareScale.setEnabled(enabled);
    }

    @Override
    public void showDiscoverScaleScreen(String url) {
        Intent openURL = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            // With no app able to open the URL, the error is only logged and the screen stays as
            // it is.
            startActivity(openURL);
        } catch (ActivityNotFoundException e) {
            Timber.e(e, "Unable to show more info for url=%s", url);
        }
    }

    @Override
    public void showDeclareScaleSuccess() {
        if (getActivity() != null) {
            // Declaring just closes the hosting activity; nothing is saved here.
            getActivity().finish();
        }
    }

    @Override
    public void setPresenter(ScaleDeclarationContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // Tied to isAdded, so callbacks arriving after detachment see false and do nothing.
        return isAdded();
    }
}
