/*
 * Drives a CookingWheelView in one of three setups picked by the flag given through setFlag:
 * default sections, disabled sections, or an on-air simulation. In the first two, buttons let a
 * user add an anchor, validate it into the presenter, and remove a stored anchor by index; in
 * on-air mode those controls are hidden and a CountDownTimer feeds rising progress to the wheel.
 * The wheel calls back into this fragment as its listener to report readiness, the current section
 * and reached anchors, and the presenter comes through setPresenter and is started in onResume.
 */
package com.zensavo.cookeat.debug.page.cookingwheel;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zensavo.cookeat.R;
import com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.adapter.CookingPreferencesListItem;
import com.zensavo.modrecipes.ui.widget.cookingwheel.CookingWheelContract;
import com.zensavo.modrecipes.ui.widget.cookingwheel.cooking.CookingWheelView;
import com.zensavo.modrecipes.ui.widget.cookingwheel.optigrill.OptiGrillCookingSections;
import com.zensavo.modrecipes.ui.widget.drawings.model.Anchor;
import com.zensavo.modrecipes.ui.widget.drawings.model.Section;

import java.util.List;

public class DebugCookingWheelFragment extends Fragment implements
        CookingWheelContract.View, CookingWheelView.CookingWheelListener {

    /**
     * Anchor values for on-air mode, one per section in order; the last, 60, is where the
     * simulated progress stops.
     */
    private static final int[] ANCHORS = {18, 35, 60};

    private static final int INDEX_SECTION_1 = 0;
    private static final int INDEX_SECTION_2 = 1;
    private static final int INDEX_SECTION_3 = 2;

    /**
     * The timer runs for 100 * 1000 / 2 = 50000 ms, ticking every 500 ms, so about 100 ticks, more
     * than the 61 progress steps from 0 to 60.
     */
    private static final int FINAL_PROGRESS_ON_AIR = 100;
    private static final int COUNTDOWN_INTERVAL = 500;

    private CookingWheelView mCookingWheelView;
    private TextView mCookingTitle;
    private Button mBtnAddAnchor;
    private Button mBtnValidateAnchor;
    private Button mBtnRemoveAnchor;
    private EditText mEtAnchorIndex;

    private CookingWheelContract.Presenter mPresenter;
    private Section mCurrentSection;
    /**
     * Read by the switch in onCreateView, so it must be set before the view is created; any
     * unknown value falls back to the default setup.
     */
    private int mFlag = CookingWheelDebugFragment.DEFAULT_FLAG;

    /**
     * Set by the widgetIsReady callback; the on-air timer waits on it before adding anchors.
     */
    private boolean isWidgetReady;

    public static DebugCookingWheelFragment newInstance() {
        return new DebugCookingWheelFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_debug_cooking_wheel, container, false);

        mCookingWheelView = view.findViewById(R.id.cooking_wheel_view);
        mCookingWheelView.setOnClickListener(null);

        // Buttons & Editext in the view
        mCookingTitle = view.findViewById(R.id.tv_cooking_title);

        mBtnAddAnchor = view.findViewById(R.id.btn_add_anchor);
        // Add disables itself and enables validate, so only one anchor is edited at a time until
        // it is validated.
        mBtnAddAnchor.setOnClickListener(v -> {
            mCookingWheelView.addAnchor();
            // Switch the wheel to anchor edition mode
            mCookingWheelView.setMode(2);
            mBtnValidateAnchor.setEnabled(true);
            mBtnAddAnchor.setEnabled(false);
        });

        mBtnValidateAnchor = view.findViewById(R.id.btn_validate_anchor);
        mBtnValidateAnchor.setOnClickListener(v -> {
            // While the edited anchor is not valid nothing happens and both buttons keep their
            // state; a valid one is stored with the section last reported by getCurrentSection.
            if (mCookingWheelView.isCurrentAnchorValid()) {
                int anchorValue = mCookingWheelView.validateAnchor();
                int currentColor = mCookingWheelView.getCurrentColor();
                mPresenter.validateAnchor(anchorValue, currentColor, mCurrentSection);
                mBtnValidateAnchor.setEnabled(false);
                mBtnAddAnchor.setEnabled(true);
            }
        });

        mEtAnchorIndex = view.findViewById(R.id.et_anchor_index);
        mBtnRemoveAnchor = view.findViewById(R.id.btn_remove_anchor);
        mBtnRemoveAnchor.setOnClickListener(v -> {
            String text = mEtAnchorIndex.getText().toString();
            // Empty text does nothing, and an index whose stored value is zero or below counts as
            // no anchor and is left alone.
            if (text.length() != 0) {
                int index = Integer.parseInt(text);
                float anchorValue = mPresenter.getAnchorValue(index);
                if (anchorValue > 0) {
                    mPresenter.removeAnchor(index, anchorValue);
                }
            }
        });

        switch (mFlag) {
            case CookingWheelDebugFragment.DISABLED_FLAG:
                initDisabled();
                break;

            case CookingWheelDebugFragment.ON_AIR_FLAG:
                initOnAir();
                break;

            case CookingWheelDebugFragment.DEFAULT_FLAG:
            default:
                initDefault();
                break;
        }

        return view;
    }

    public void setFlag(int flag) {
        mFlag = flag;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The hosting activity must have called setPresenter before this point.
        mPresenter.start();
    }

    private void initDefault() {

        // Default and disabled setups differ only in which section list they build; both ask for
        // three sections and pass the same wheel parameters.
        List<Section> sections = OptiGrillCookingSections.initSections(getActivity(), 3);

        // Set appropriate titles
        setSectionTitle(sections);

        mCookingWheelView.initWithParameters(sections, 1, 0, 0);

        mCookingWheelView.setListener(this);
    }

    private void initDisabled() {
        List<Section> disabledSections =
                OptiGrillCookingSections.initDisabledSections(getActivity(), 3);

        // Set appropriate titles
        setSectionTitle(disabledSections);

        mCookingWheelView.initWithParameters(disabledSections, 1, 0, 0);
        mCookingWheelView.setListener(this);
    }

    private void initOnAir() {
        // Optigrill on air does not support anchor interaction
        mBtnAddAnchor.setVisibility(View.GONE);
        mBtnRemoveAnchor.setVisibility(View.GONE);
        mEtAnchorIndex.setVisibility(View.GONE);

        // Init sections
        final List<Section> sections = OptiGrillCookingSections.initOnAirSections(getActivity());
        setSectionTitle(sections);
        mCookingWheelView.initWithParameters(sections, 1, 0, 4);
        mCookingWheelView.setListener(this);

        // Count down timer simulates Optigrill data
        final float lastAnchorProgress = ANCHORS[ANCHORS.length - 1];
        // Each tick acts on the wheel's mode: in mode 4 it waits until the widget is ready, then
        // adds the three anchors and moves to mode 5; in mode 5 it advances progress by one; any
        // other mode is ignored.
        new CountDownTimer(FINAL_PROGRESS_ON_AIR * 1000 / 2, COUNTDOWN_INTERVAL) {

            private int mProgress;

            @Override
            public void onTick(long millisUntilFinished) {
                int currentMode = mCookingWheelView.getMode();
                switch (currentMode) {
                    case 4:
                        // Wait for the view to be initialized
                        if (isWidgetReady) {
                            addAnchors(sections);
                            mCookingWheelView.setMode(5);
                        }
                        break;
                    case 5:
                        updateProgress();
                        break;
                }
            }

            // Sends the current progress, then increments it; ticks send 0, 1, … 60, and the one
            // that sends 60 sets mode 6, after which ticks do nothing since mode 6 is not handled.
            private void updateProgress() {
                mCookingWheelView.setProgress(mProgress);
                if (mProgress >= lastAnchorProgress) {
                    onFinish();
                }
                mProgress++;
            }

            // The timer also calls this itself once its 50000 ms run out, setting mode 6 again.
            @Override
            public void onFinish() {
                mCookingWheelView.setMode(6);
            }

        }.start();
    }

    /**
     * Sections with index 0, 1 or 2 get a fixed title; any other index keeps its title.
     */
    private static void setSectionTitle(List<Section> sections) {
        // Set appropriate titles
        for (Section section : sections) {
            switch (section.getIndex()) {
                case INDEX_SECTION_1:
                    section.setTitle("Saignant");
                    break;
                case INDEX_SECTION_2:
                    section.setTitle("A point");
                    break;
                case INDEX_SECTION_3:
                    section.setTitle("Semelle");
                    break;
            }
        }
    }

    /**
     * The list must hold at least three sections, since each anchor takes the title of the section
     * at its position; every anchor gets the disabled section color.
     */
    private void addAnchors(List<Section> sections) {

        // Add anchors
        int[] anchorValues = new int[]{ANCHORS[INDEX_SECTION_1],
                ANCHORS[INDEX_SECTION_2], ANCHORS[INDEX_SECTION_3]};

        for (int i = 0; i < anchorValues.length; i++) {
            int color = getResources().getColor(R.color.cooking_wheel_section_disabled);

            mCookingWheelView.addAnchorWithValueAndColor(anchorValues[i],
                    sections.get(i).getTitle(), color, true);
        }
    }

    @Override
    public void updateCookingPreferences(List<CookingPreferencesListItem> items,
                                         Boolean cookingWheelHidden) {
        // NOTHING - not used
    }

    @Override
    public void setPresenter(CookingWheelContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void addEditableAnchor(CookingPreferencesListItem item) {
        // Add an anchor to the view
        mCookingWheelView.addAnchor();
    }

    @Override
    public void getCurrentSection(Section section) {
        // Remembered for the next validation; the title only follows the section while the wheel
        // is in mode 2.
        mCurrentSection = section;
        if (mCookingWheelView.getMode() == 2) {
            mCookingTitle.setText(section.getTitle());
        }
    }

    @Override
    public void modeHasChanged(int newMode) {
        // NOTHING - not used
    }

    @Override
    public void progressDrawn(float angle) {
        // NOTHING - not used
    }

    @Override
    public void widgetIsReady() {
        isWidgetReady = true;
    }

    @Override
    public void anchorProgressReached(int progress, Anchor anchor) {
        // Shows the reached progress number in the title, colored like the anchor.
        mCookingTitle.setText(String.valueOf(progress));
        mCookingTitle.setTextColor(anchor.getColor());
    }

    @Override
    public void initSections(List<String> startValues) {
        throw new UnsupportedOperationException();
    }
}
