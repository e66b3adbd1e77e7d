/*
 * Shows the current appliance label and the brand logo, and ends the onboarding activity when the
 * next button is tapped. The fragment owns a presenter that it creates in onCreate. The presenter
 * pushes data back through displayContent and displayBrandLogo each time the fragment resumes. The
 * views are bound in onCreateView, so the display methods rely on the view having been created
 * first.
 */
package com.zensavo.cookeat.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zensavo.cookeat.R;
import com.zensavo.cookeat.feature.service.CookeatFeatureService;
import com.zensavo.cookeat.utils.DomainNameUtils;

import org.koin.java.KoinJavaComponent;

/**
 * OnBoardingFragment: This Fragment shows the current appliance and the brand logo.
 */
public class OnBoardingFragment extends Fragment implements OnBoardingContract.View {

    /**
     * Set by setPresenter when a presenter is constructed with this view, and overwritten by the
     * one created in onCreate.
     */
    private OnBoardingContract.Presenter mPresenter;

    private TextView mTvAppliance;
    private ImageView mIvLogo;

    public static OnBoardingFragment newInstance() {
        return new OnBoardingFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter's constructor calls setPresenter on this fragment, which is what assigns
        // mPresenter; the assignment here stores the same object.
        mPresenter = new OnBoardingPresenter(this, KoinJavaComponent.get(CookeatFeatureService.class));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle saveInstanceState) {
        View root = inflater.inflate(R.layout.fragment_onboarding, container, false);

        mTvAppliance = root.findViewById(R.id.tv_onboarding_appliance);
        Button btNext = root.findViewById(R.id.bt_onboarding_next);
        mIvLogo = root.findViewById(R.id.iv_onboarding_logo);

        // Finishing goes through the presenter, which calls back into this fragment's finish.
        btNext.setOnClickListener(v -> mPresenter.finish());

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Starting in onResume refreshes the appliance label and logo each time the screen returns
        // to the foreground, after onCreateView has bound the views.
        mPresenter.start();
    }

    @Override
    public void setPresenter(OnBoardingContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // The presenter checks this before touching the views; isAdded is false once the fragment
        // is detached.
        return isAdded();
    }

    @Override
    public void finish() {
        // The result code must be set before finish so the calling activity receives
        // REQUEST_ONBOARDING_OK.
        getActivity().setResult(OnBoardingActivity.REQUEST_ONBOARDING_OK);
        getActivity().finish();
    }

    @Override
    public void displayContent(String domainKey) {
        // The domain key is first mapped to a string resource id, and that resolved name is
        // inserted into the appliance label format.
        mTvAppliance.setText(getString(R.string.common_onboarding_appliance_label,
                getString(DomainNameUtils.getDomainNameForKey(domainKey))));
    }

    @Override
    public void displayBrandLogo(int brandLogoResourceId) {
        mIvLogo.setImageResource(brandLogoResourceId);
    }
}
