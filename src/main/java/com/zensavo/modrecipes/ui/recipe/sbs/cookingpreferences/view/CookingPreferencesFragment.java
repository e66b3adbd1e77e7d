/*
 * Edits the cooking preferences of a step: a cooking wheel with one section per offered preference
 * name, and a list of the anchors already placed. A presenter set through setPresenter is started
 * on every resume. It calls initSections with the names, then updateCookingPreferences, which
 * redraws every fixed anchor and resets the button. The single button either adds a movable anchor
 * or validates it. mIsAnchorAdded chooses between the two, and validation also needs the section
 * most recently reported by the wheel in getCurrentSection. Removing a row from the list is passed
 * to the presenter.
 */
package com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.adapter.CookingPreferencesListAdapter;
import com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.adapter.CookingPreferencesListItem;
import com.zensavo.modrecipes.ui.widget.cookingwheel.CookingWheelContract;
import com.zensavo.modrecipes.ui.widget.cookingwheel.cooking.CookingWheelView;
import com.zensavo.modrecipes.ui.widget.cookingwheel.optigrill.OptiGrillCookingSections;
import com.zensavo.modrecipes.ui.widget.drawings.model.Anchor;
import com.zensavo.modrecipes.ui.widget.drawings.model.Section;

import java.util.List;

/**
 * Cooking preferences of a step: the cooking wheel, one section per preference the program
 * offers, on which the user places anchors (add, move, validate), and the list of the anchors
 * placed, each removable.
 */
public class CookingPreferencesFragment extends Fragment implements CookingWheelContract.View,
        CookingWheelView.CookingWheelListener {

    public static final String TAG = CookingPreferencesFragment.class.getSimpleName();

    /**
     * Set by the presenter before onResume calls start; the button and the list listener also call
     * it.
     */
    private CookingWheelContract.Presenter mPresenter;

    private CookingWheelView mCookingWheelView;
    private TextView mTvSectionTitle;
    private TextView mTvNoPreferences;
    private RecyclerView mRvPreferences;
    private Button mBtAnchor;
    private CookingPreferencesListAdapter mAdapter;

    /**
     * The section the wheel last reported; null until it reports one, and validation waits for a
     * non-null value.
     */
    private Section mCurrentSection;
    /**
     * True while a movable anchor is on the wheel; this decides whether a button tap adds or
     * validates.
     */
    private boolean mIsAnchorAdded;

    public static CookingPreferencesFragment newInstance() {
        return new CookingPreferencesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cooking_preferences, container, false);

        mCookingWheelView = view.findViewById(R.id.cwv_cooking_preferences);
        mCookingWheelView.setListener(this);
        CookingPreferencesScrollView scrollView = view.findViewById(R.id.sv_cooking_preferences);
        scrollView.setCookingWheelView(mCookingWheelView);

        mTvSectionTitle = view.findViewById(R.id.tv_cooking_preferences_section);
        mTvNoPreferences = view.findViewById(R.id.tv_cooking_preferences_empty);

        mAdapter = new CookingPreferencesListAdapter();
        // Passes the row's position and its wheel value straight to the presenter.
        mAdapter.setListener((position, value) -> mPresenter.removeAnchor(position, value));
        mRvPreferences = view.findViewById(R.id.rv_cooking_preferences);
        mRvPreferences.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvPreferences.setAdapter(mAdapter);

        mBtAnchor = view.findViewById(R.id.bt_cooking_preferences_anchor);
        mBtAnchor.setOnClickListener(v -> onAnchorButtonClicked());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts on every resume, so the presenter sends the sections and preferences again.
        mPresenter.start();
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
    public void initSections(List<String> sectionNames) {
        // One section per name, each titled by its index. For example, names [a, b, c] give three
        // sections titled a, b and c in order.
        List<Section> sections = OptiGrillCookingSections.initSections(getContext(), sectionNames.size());
        for (Section section : sections) {
            section.setTitle(sectionNames.get(section.getIndex()));
        }
        // Starts the wheel in its initializing editing mode.
        mCookingWheelView.initWithParameters(sections, 1, 0, CookingWheelView.COOKING_MODE_EDITING_INITIALIZE);
    }

    @Override
    public void updateCookingPreferences(List<CookingPreferencesListItem> listItems, Boolean isEditable) {
        mAdapter.setItems(listItems);
        // Needed because setItems does not notify the RecyclerView itself.
        mAdapter.notifyDataSetChanged();
        // An empty list shows the empty-state text in place of the list.
        mRvPreferences.setVisibility(listItems.isEmpty() ? View.GONE : View.VISIBLE);
        mTvNoPreferences.setVisibility(listItems.isEmpty() ? View.VISIBLE : View.GONE);

        // All anchors are redrawn from the list: they are hidden first, so a removed preference
        // disappears, then each one is added with its own colour.
        mCookingWheelView.hideAnchors();
        for (CookingPreferencesListItem item : listItems) {
            mCookingWheelView.addAnchorWithValueAndColor(item.getCookingPreference().getPercentInPreferencesWheel(),
                    item.getTitle(), item.getIconColor(getContext()), false);
        }

        // After the redraw no anchor is being edited. The wheel stops taking taps, and the button
        // returns to its add state.
        mIsAnchorAdded = false;
        mCookingWheelView.setClickable(false);
        setAnchorButtonToAddState();
    }

    @Override
    public void addEditableAnchor(CookingPreferencesListItem cookingPreferenceEdit) {
        // Places a movable anchor at the stored percentage of the preference being edited and
        // turns the button into validation.
        mIsAnchorAdded = true;
        mCookingWheelView.setClickable(true);
        mCookingWheelView.addAnchor();
        mCookingWheelView.setProgress(cookingPreferenceEdit.getCookingPreference().getPercentInPreferencesWheel(), true);
        setAnchorButtonToValidateState();
    }

    /**
     * Adds a movable anchor, or validates the one being moved (when it is on a section).
     */
    private void onAnchorButtonClicked() {
        if (mIsAnchorAdded) {
            // Validation needs a valid anchor position and a known section. Otherwise the tap does
            // nothing and the anchor stays movable.
            if (mCookingWheelView.isCurrentAnchorValid() && mCurrentSection != null) {
                // The value returned by the wheel is sent to the presenter together with the
                // anchor's colour and its section.
                int anchorValue = mCookingWheelView.validateAnchor();
                mPresenter.validateAnchor(anchorValue, mCookingWheelView.getCurrentColor(), mCurrentSection);
            }
        } else if (!mPresenter.isMaxReached()) {
            mIsAnchorAdded = true;
            mCookingWheelView.setClickable(true);
            mCookingWheelView.addAnchor();
            mCookingWheelView.setMode(CookingWheelView.COOKING_MODE_EDITING_CURRENT);
            setAnchorButtonToValidateState();
        }
    }

    private void setAnchorButtonToValidateState() {
        mBtAnchor.setText(R.string.recipes_cookingpreferences_add_button_select);
        mBtAnchor.setEnabled(true);
    }

    private void setAnchorButtonToAddState() {
        mBtAnchor.setText(R.string.recipes_cookingpreferences_add_button_add);
        // The button stays disabled while the presenter reports that the maximum number of
        // preferences is reached.
        mBtAnchor.setEnabled(!mPresenter.isMaxReached());
    }

    @Override
    public void getCurrentSection(Section section) {
        mCurrentSection = section;
        // A null section keeps the previous title on screen, but mCurrentSection still becomes
        // null, which blocks validation.
        if (section != null) {
            mTvSectionTitle.setText(section.getTitle());
        }
    }

    @Override
    public void modeHasChanged(int mode) {
        // Nothing to do: the button follows the anchors, not the wheel mode.
    }

    @Override
    public void anchorProgressReached(int anchorIndex, Anchor currentAnchor) {
        // Only used on air.
    }

    @Override
    public void progressDrawn(float progress) {
        // The section title follows getCurrentSection.
    }

    @Override
    public void widgetIsReady() {
        // Anchors are placed when the preferences are loaded.
    }
}
