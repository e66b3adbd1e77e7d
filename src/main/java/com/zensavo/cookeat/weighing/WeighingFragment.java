/*
 * The weighing screen's view. It shows the ingredient, the weight progress wheel, navigation
 * arrows and a tare button, and forwards every tap to the presenter. The presenter is injected by
 * the host activity and is started and stopped with the fragment's resume and pause. In return,
 * the presenter drives the wheel through the show methods, which switch its mode and enable or
 * grey out the controls.
 */
package com.zensavo.cookeat.weighing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zensavo.cookeat.R;
import com.zensavo.cookeat.analytics.CookeatEventCollector;
import com.zensavo.cookeat.widget.wheel.weighing.WeighingView;
import com.zensavo.modchartev2.CharteUtils;
import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;
import com.zensavo.modeventcollector.ui.GSTrackablePageLoadFragment;

public class WeighingFragment extends GSTrackablePageLoadFragment implements WeighingContract.View, View.OnClickListener, WeighingView.OnEventClickListener {
    private static final String KEY_RANGE_PERCENT = "RANGE_PERCENT";

    private WeighingContract.Presenter mPresenter;
    private TextView mTextIngredientName;
    private WeighingView mWeighingView;
    private ImageButton mBtnPrevious;
    private ImageButton mBtnNext;
    private View mLayoutAutoValidation;
    private TextView mTextAutoValidation;
    private Button mBtnTare;

    /**
     * Stores the range in the arguments so it survives recreation; onCreateView reads it back, so
     * the fragment must be created here.
     */
    public static WeighingFragment newInstance(float rangePercent) {
        Bundle bundle = new Bundle();
        bundle.putFloat(KEY_RANGE_PERCENT, rangePercent);
        WeighingFragment fragment = new WeighingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_weighing, container, false);

        // The navigation icon closes the screen through the presenter instead of going back
        // directly.
        setupToolbar(view.findViewById(R.id.tb_weighing));

        mBtnPrevious = view.findViewById(R.id.ib_previous_ingredient);
        mBtnPrevious.setOnClickListener(this);
        mBtnNext = view.findViewById(R.id.ib_next_ingredient);
        mBtnNext.setOnClickListener(this);
        mTextIngredientName = view.findViewById(R.id.tv_ingredient_name);
        mWeighingView = view.findViewById(R.id.weighing_view);
        mWeighingView.setOnEventClickListener(this);

        mLayoutAutoValidation = view.findViewById(R.id.ll_auto_validation);
        mTextAutoValidation = view.findViewById(R.id.tv_auto_validation);

        mBtnTare = view.findViewById(R.id.bt_tare);
        mBtnTare.setOnClickListener(this);

        mWeighingView.setRangePercent(getArguments().getFloat(KEY_RANGE_PERCENT));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter must be set before the first resume, or start would be called on null.
        mPresenter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
    }

    public void dispatchOnBackPressed() {
        mPresenter.turnOffAndDisconnect();
    }

    /**
     * Enables or greys out the auto-validation area, the tare button and the ingredient name
     * together, switching the text colours between the main and light content colours.
     */
    private void enableComponents(boolean enabled) {
        mLayoutAutoValidation.setEnabled(enabled);
        mBtnTare.setEnabled(enabled);
        mTextIngredientName.setEnabled(enabled);

        mTextIngredientName.setTextColor(CharteUtils.getColor(getContext(), enabled ?
                R.attr.gs_content_color_main : R.attr.gs_content_color_light));
        mTextAutoValidation.setTextColor(CharteUtils.getColor(getContext(), enabled ?
                R.attr.gs_content_color_main : R.attr.gs_content_color_light));

    }

    private void setupToolbar(Toolbar toolbar) {
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_clear_white);
        toolbar.setNavigationOnClickListener(view -> mPresenter.finishDisplay());
    }

    @Override
    public void showLoadedIngredient(String ingredientName, String targetWeightDisplay) {
        mTextIngredientName.setText(ingredientName);
        mWeighingView.setTargetWeightText(targetWeightDisplay);
    }

    @Override
    public void showNavigationArrow(boolean hasPrevious, boolean hasNext) {
        mBtnPrevious.setVisibility(hasPrevious ? View.VISIBLE : View.INVISIBLE);
        mBtnNext.setVisibility(hasNext ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showError() {
        // The error, connecting and disconnected states only disable tare; the other controls keep
        // their current state.
        mWeighingView.setMode(3);
        mBtnTare.setEnabled(false);
    }

    @Override
    public void showBleConnecting() {
        mWeighingView.setMode(5);
        mBtnTare.setEnabled(false);
    }

    @Override
    public void showBleDisconnected() {
        mWeighingView.setMode(4);
        mBtnTare.setEnabled(false);
    }

    @Override
    public void showWeightUpdate(float percentWeight, String formattedValue) {
        mWeighingView.setWeightText(formattedValue);
        mWeighingView.setProgress(percentWeight, true);
    }

    @Override
    public void showWeightInProgress() {
        mWeighingView.setMode(0);
        // Weighing in progress re-enables everything, including the tare button disabled by the
        // connection states.
        enableComponents(true);
    }

    @Override
    public void showWeightValidate() {
        mWeighingView.setMode(1);
        // The validated and already-weighed states disable the controls, so tare is not possible
        // until the presenter returns to weighing.
        enableComponents(false);
    }

    @Override
    public void showAlreadyWeighed() {
        mWeighingView.setMode(2);
        enableComponents(false);
    }

    @Override
    public void showTargetWeightReached(boolean showTargetWeightReached) {
    }

    @Override
    public void finishDisplay() {
        // Closes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void setPresenter(WeighingContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // Reports whether the fragment is attached, so the presenter can check before updating the
        // view.
        return isAdded();
    }

    @Override
    public void onClick(View view) {
        // Buttons are told apart by identity against the fields set in onCreateView.
        if (view == mBtnNext) {
            mPresenter.nextIngredient();
        } else if (view == mBtnPrevious) {
            mPresenter.previousIngredient();
        } else if (view == mBtnTare) {
            mPresenter.tare();
        }
    }

    @Override
    public void onClick(WeighingView.EventClick event) {
        // Each wheel event maps to one presenter action: validate, redo or connect.
        switch (event) {
            case VALIDATE_WEIGHING:
                mPresenter.validateWeighing();
                break;
            case REDO_WEIGHING:
                mPresenter.redoWeighing();
                break;
            case CONNECT:
                mPresenter.connect();
                break;
        }
    }

    @Override
    public GSPageLoadEvent createPageLoadEvent() {
        // Page-load analytics event for this screen, sent to the shared collector below.
        return new GSPageLoadEvent("WEIGHING", "weighing_ingredient");
    }

    @Override
    public GSEventCollector getEventCollector() {
        return CookeatEventCollector.getInstance();
    }
}
