/*
 * Lets the user pick a maximum cooking duration on a seek bar and reports it as a search filter.
 * Seek bar progress is offset by the minimum duration, so progress plus the minimum is the
 * duration sent in the filter. The top position sits one interval past the configured maximum and
 * means no filter. onCreate reads the arguments and resource values, and onViewCreated restores
 * the stored value from RecipesSearchApi. It then snaps user drags to interval steps and sends the
 * value to the listener when the touch ends, while setDurationDescription keeps the visible text
 * and the spoken description in step.
 */
package com.zensavo.modrecipes.ui.search.recipes.filters.ui.subviews;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zensavo.modchartev2.CharteUtils;
import com.zensavo.modrecipes.api.RecipesSearchApi;
import com.zensavo.modrecipes.api.search.recipes.filters.beans.FilterType;
import com.zensavo.modrecipes.ui.R;

import java.util.Set;

public class SearchDurationFiltersFragment extends AbsSearchFiltersFragment {

	private TextView mTimeDescription;
	private SeekBar mSeekBar;

	private int mDurationMinValue = 20;
	/**
	 * Holds the seek bar's maximum progress, not a duration; onCreate replaces all three defaults
	 * with resource values.
	 */
	private int mDurationMaxValue = 120;
	private int mDurationIntervalValue = 10;

	/**
	 * Text that the seek bar's accessibility delegate reports; each setDurationDescription call
	 * rewrites it.
	 */
	private String mDurationDescription;

	/**
	 * Static factory for instantiating a {@link SearchDurationFiltersFragment}.
	 *
	 * @param filterType           the filter type
	 * @param title                the title
	 * @param recipesSearchBodyType the {@link RecipesSearchApi.SearchBodyType} where to save filters
	 * @return a {@link SearchDurationFiltersFragment} instance
	 */
	public static SearchDurationFiltersFragment newInstance(FilterType filterType, String title, RecipesSearchApi.SearchBodyType recipesSearchBodyType) {
		SearchDurationFiltersFragment fragment = new SearchDurationFiltersFragment();
		Bundle args = new Bundle();
		args.putSerializable("KEY_FILTER_TYPE", filterType);
		args.putString("KEY_TITLE", title);
		// The enum is stored by name and rebuilt with valueOf in onCreate.
		args.putString("KEY_RECIPES_SEARCH_BODY", recipesSearchBodyType.name());
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			mFilterType = (FilterType) bundle.getSerializable("KEY_FILTER_TYPE");
			mTitle = bundle.getString("KEY_TITLE");
			mSearchBodyType = RecipesSearchApi.SearchBodyType.valueOf(bundle.getString("KEY_RECIPES_SEARCH_BODY"));
		}

		// Must run before onViewCreated, which uses these values for the seek bar range and its
		// initial position.
		mDurationMinValue = getResources().getInteger(R.integer.recipes_duration_filter_min_value);
		mDurationIntervalValue = getResources().getInteger(R.integer.recipes_duration_filter_interval_value);
		// The range gets one extra interval for the no-filter position: with 20, 120 and 10 the
		// maximum progress is 120 - 20 + 10 = 110, where progress 100 means 120 minutes and 110
		// means no filter.
		mDurationMaxValue = getResources().getInteger(R.integer.recipes_duration_filter_max_value)
				- mDurationMinValue + mDurationIntervalValue;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_search_duration_filter, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		TextView title = (TextView) view.findViewById(R.id.tv_duration_filter_title);
		title.setText(mTitle.toUpperCase());

		mTimeDescription = (TextView) view.findViewById(R.id.tv_duration_filter_description);
		mSeekBar = (SeekBar) view.findViewById(R.id.sb_filter_duration);

		// Stylize custom thumb
		GradientDrawable seekBarThumb = (GradientDrawable) ContextCompat.getDrawable(getContext(), R.drawable.seekbar_thumb);
		seekBarThumb.setStroke(1, CharteUtils.getColor(getContext(), R.attr.gs_content_color_light));
		seekBarThumb.setColor(CharteUtils.getColor(getContext(), R.attr.gs_background_color_main));
		mSeekBar.setThumb(seekBarThumb);
		mSeekBar.setMax(mDurationMaxValue);

		// Set default values
		mSeekBar.setProgress(getCurrentDurationFilter());
		setDurationDescription(getCurrentDurationFilter());

		mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Only user drags are snapped; the setProgress below calls back with fromUser
				// false, which stops the recursion.
				if (fromUser) {
					// Rounds to the nearest interval step, e.g. progress 37 with interval 10 gives
					// 3.7, rounded to 4, so 40.
					final int realProgress = Math.round((float) progress / mDurationIntervalValue) * mDurationIntervalValue;
					seekBar.setProgress(realProgress);
					setDurationDescription(realProgress);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Reports only once the drag ends: the no-filter position removes the filter, and
				// any other position adds progress plus the minimum, e.g. 40 + 20 sends "60".
				if (seekBar.getProgress() == mDurationMaxValue) {
					mOnFilterChangedListener.onFilterRemoved(mFilterType, null);
				} else {
					mOnFilterChangedListener.onFilterAdded(mFilterType, String.valueOf(seekBar.getProgress() + mDurationMinValue));
				}
			}
		});

		// Screen readers get mDurationDescription, which holds the rewritten text rather than the
		// visible one.
		mSeekBar.setAccessibilityDelegate(new View.AccessibilityDelegate() {
			@Override
			public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
				super.onInitializeAccessibilityNodeInfo(host, info);
				info.setContentDescription(mDurationDescription);
			}
		});
	}

	/**
	 * Takes seek bar progress, not minutes, and converts it by adding the minimum; it writes to
	 * mTimeDescription, so it can only run after onViewCreated.
	 */
	private void setDurationDescription(int duration) {
		// Set time text
		duration += mDurationMinValue;
		// True only at maximum progress, e.g. 20 + 110 with the default values.
		if (duration == mDurationMinValue + mDurationMaxValue) {
			String noFilterText = getString(R.string.recipes_filters_duration_no_filter);
			mTimeDescription.setText(noFilterText);
			mDurationDescription = noFilterText;
		} else {
			String durationText = getString(R.string.recipes_filters_duration_description, String.valueOf(duration));
			mTimeDescription.setText(getString(R.string.recipes_filters_duration_description, String.valueOf(duration)));
			// Little hack to correctly read the description
			durationText = durationText.replace("-", getString(R.string.recipes_generic_lessthan_accessibility_label));
			mDurationDescription = durationText;
			mTimeDescription.setContentDescription(mDurationDescription);
		}
	}

	@Override
	public void clear() {
		// Moves to the no-filter position without notifying the listener, because setProgress
		// reports fromUser false and the change listener ignores that.
		mSeekBar.setProgress(mDurationMaxValue);
		setDurationDescription(mDurationMaxValue);
	}

	/**
	 * Return the seek bar progress matching the duration in the current filter
	 *
	 * @return the duration minus the minimum duration, or the maximum progress when no filter is set
	 */
	protected int getCurrentDurationFilter() {
		Set<String> filterValues = RecipesSearchApi.getInstance().getFilterValues(mSearchBodyType, mFilterType);
		int duration;
		if (filterValues == null || filterValues.isEmpty()) {
			duration = mDurationMaxValue;
		} else {
			// Uses the first value the set's iterator returns and converts it back to progress,
			// e.g. "60" - 20 = 40; a non-numeric value throws NumberFormatException.
			duration = Integer.valueOf(Integer.parseInt(filterValues.iterator().next())) - mDurationMinValue;
		}
		return duration;
	}
}
