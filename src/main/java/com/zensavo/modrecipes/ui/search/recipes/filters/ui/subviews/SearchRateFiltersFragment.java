/*
 * Lets the user choose a minimum star rating as a search filter. The rating bar rounds any partial
 * value up to whole stars, shows it in a description, and passes it to computeRatingChange. That
 * method reports user changes to the listener and shows the reset button whenever the rating is
 * above zero. Programmatic changes, from restoring the stored filter or from clear, go through the
 * same path with fromUser false, so they update the view without reporting. A rating of zero means
 * no filter.
 */
package com.zensavo.modrecipes.ui.search.recipes.filters.ui.subviews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zensavo.modchartev2.CharteUtils;
import com.zensavo.modrecipes.api.RecipesSearchApi;
import com.zensavo.modrecipes.api.search.recipes.filters.beans.FilterType;
import com.zensavo.modrecipes.api.search.recipes.filters.utils.FilterUtils;
import com.zensavo.modrecipes.ui.R;

import java.util.Set;

public class SearchRateFiltersFragment extends AbsSearchFiltersFragment {

	private TextView mRateDescription;
	private RatingBar mRatingBar;
	private ImageButton mResetRatingFilter;

	/**
	 * Static factory for instantiating a {@link SearchRateFiltersFragment}.
	 *
	 * @param filterType           the filter type
	 * @param title                the title
	 * @param recipesSearchBodyType the {@link RecipesSearchApi.SearchBodyType} where to save filters
	 * @return a {@link SearchRateFiltersFragment} instance
	 */
	public static SearchRateFiltersFragment newInstance(FilterType filterType, String title, RecipesSearchApi.SearchBodyType recipesSearchBodyType) {
		SearchRateFiltersFragment fragment = new SearchRateFiltersFragment();
		Bundle args = new Bundle();
		args.putSerializable("KEY_FILTER_TYPE", filterType);
		args.putString("KEY_TITLE", title);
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
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_search_rate_filter, container, false);
		mRatingBar = (RatingBar) view.findViewById(R.id.rb_rate_filter);
		mResetRatingFilter = (ImageButton) view.findViewById(R.id.ib_reset_rate_filter);
		// Styled here, before onViewCreated sets the listener and the initial rating.
		CharteUtils.stylizeRatingBar(getActivity(), mRatingBar);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		TextView title = (TextView) view.findViewById(R.id.tv_rate_filter_title);
		title.setText(mTitle.toUpperCase());

		mRateDescription = (TextView) view.findViewById(R.id.tv_rate_filter_description);
		mRatingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
			// Rounds up to whole stars, e.g. 2.5 becomes 3, and sets that back so the bar matches
			// the value that is shown and reported.
			int ratingValue = (int) Math.ceil(rating);
			ratingBar.setRating(ratingValue);
			mRateDescription.setText(getString(R.string.recipes_filters_rate_description, String.valueOf(ratingValue)));
			mRatingBar.setContentDescription(getString(R.string.recipes_filters_rate_description, String.valueOf(ratingValue)));
			computeRatingChange(ratingValue, fromUser);
		});

		// The listener is already set, so this programmatic change runs through it with fromUser
		// false and shows the reset button for a stored rating without reporting the filter again.
		int currentRating = getCurrentDurationFilter();
		mRatingBar.setRating(currentRating);
		mRateDescription.setText(getString(R.string.recipes_filters_rate_description, String.valueOf(currentRating)));
		mRatingBar.setContentDescription(getString(R.string.recipes_filters_rate_description, String.valueOf(currentRating)));
	}

	/**
	 * Resets the bar to zero; the rating listener sees fromUser false, so the reset button hides
	 * and no removal is reported.
	 */
	@Override
	public void clear() {
		// Remove rating
		mRatingBar.setRating(0);
	}

	/**
	 * Return the current rating which is in the current filter
	 *
	 * @return A rating value
	 */
	protected int getCurrentDurationFilter() {
		Set<String> filterValues = RecipesSearchApi.getInstance().getFilterValues(mSearchBodyType, mFilterType);
		int rating;
		if (filterValues == null || filterValues.isEmpty()) {
			rating = 0;
		} else {
			// Uses the first value the set's iterator returns; FilterUtils turns that facet key
			// into a star count.
			rating = FilterUtils.getRatingValueForFacetKey(filterValues.iterator().next());
		}
		return rating;
	}

	/**
	 * INVISIBLE rather than GONE keeps the button's space in the layout, and the click listener is
	 * dropped while it is hidden.
	 */
	private void setResetRatingFilterState(boolean shouldBeVisible) {
		if (shouldBeVisible) {
			mResetRatingFilter.setOnClickListener(v -> {
				// setRating resets the bar, but its listener gets fromUser false, so the explicit
				// call below is what reports the removal.
				mRatingBar.setRating(0);
				computeRatingChange(0, true);
			});
			mResetRatingFilter.setVisibility(View.VISIBLE);
		} else {
			mResetRatingFilter.setOnClickListener(null);
			mResetRatingFilter.setVisibility(View.INVISIBLE);
		}
		mResetRatingFilter.setContentDescription(getString(R.string.recipes_filters_rating_reset_button_accessibility_label));
	}

	/**
	 * Compute rating change to communicate to listeners
	 *
	 * @param ratingValue          the new value
	 * @param isRatingChangeByUser does user change rating by taping on it or through the reset action
	 */
	private void computeRatingChange(int ratingValue, boolean isRatingChangeByUser) {
		// Only user-made changes reach the listener: a value of zero or below, as from the reset
		// button, removes the filter, while 3 adds the facet key for three stars.
		if (isRatingChangeByUser) {
			if (ratingValue <= 0) {
				mOnFilterChangedListener.onFilterRemoved(mFilterType, null);
			} else {
				mOnFilterChangedListener.onFilterAdded(mFilterType, FilterUtils.getRatingFacetKey(ratingValue));
			}
		}
		// Runs for every change, user-made or not, so the reset button tracks the current rating.
		setResetRatingFilterState(ratingValue > 0);
	}
}
