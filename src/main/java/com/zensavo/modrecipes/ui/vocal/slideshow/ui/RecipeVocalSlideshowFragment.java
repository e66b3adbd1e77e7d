/*
 * A two-page tutorial for vocal mode, shown in a ViewPager linked to a circle indicator. The page
 * order is reversed for right-to-left layouts, and in that case the pager opens on the highest
 * index, so the logically first page still appears first. The activate button becomes visible only
 * on the logically last page. Tapping it stores vocal mode as activated and finishes the hosting
 * activity.
 */
package com.zensavo.modrecipes.ui.vocal.slideshow.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zensavo.modcore.component.CompatibilityUtil;
import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.vocal.slideshow.ui.adapter.RecipeVocalSlideshowViewPagerAdapter;
import com.zensavo.modrecipes.ui.vocal.slideshow.utils.RecipeVocalPrefHelper;
import com.zensavo.modrecipes.ui.vocal.slideshow.utils.RecipeVocalSlideshowUtils;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.LinkedList;

public class RecipeVocalSlideshowFragment extends Fragment {

    public static final String TAG = RecipeVocalSlideshowFragment.class.getSimpleName();

    private Button mActivateButton;

    public static RecipeVocalSlideshowFragment newInstance() {
        RecipeVocalSlideshowFragment fragment = new RecipeVocalSlideshowFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle pSavedInstance) {
        View view = pInflater.inflate(R.layout.fragment_vocal_slideshow, pContainer, false);

        // Read once and captured by the page listener, so both the page order and the last-page
        // test use the same direction.
        final int currentDirection = getResources().getConfiguration().getLayoutDirection();

        ViewPager viewPager = view.findViewById(R.id.vp_vocal_slideshow);
        final LinkedList<RecipeVocalSlideshowViewPagerFragment> fragments = getSlideshowFragments(currentDirection);
        viewPager.setAdapter(new RecipeVocalSlideshowViewPagerAdapter(getChildFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // With 2 pages, the logically last page is at position 1 in LTR. In RTL the list
                // is reversed, so it sits at position 0. No other layout direction counts as last.
                if ((currentDirection == View.LAYOUT_DIRECTION_LTR && position == fragments.size() - 1)
                        || (currentDirection == View.LAYOUT_DIRECTION_RTL && position == 0)) {
                    // Last item selected
                    mActivateButton.setVisibility(View.VISIBLE);
                } else {
                    mActivateButton.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int pState) {
            }
        });

        ((CirclePageIndicator) view.findViewById(R.id.cpi_vocal_slideshow)).setViewPager(viewPager);

        // This lookup must run before setCurrentItem below, because that call fires
        // onPageSelected, which dereferences mActivateButton.
        mActivateButton = view.findViewById(R.id.bt_vocal_slideshow);
        mActivateButton.setOnClickListener((View pViewClicked) -> {
            RecipeVocalPrefHelper.setVocalActivated(true);
            // Closes the whole hosting activity, not just this fragment.
            getActivity().finish();
        });

        if (currentDirection == View.LAYOUT_DIRECTION_RTL) {
            // In RTL this moves to position 1, which fires onPageSelected(1) and hides the button.
            // In LTR no page is selected at start, so the button keeps the visibility set in the
            // layout.
            viewPager.setCurrentItem(fragments.size() - 1);
        }

        return view;
    }

    /**
     * Builds the two pages from a title string and a content layout each. Only the second,
     * interface page gets an animation.
     */
    private LinkedList<RecipeVocalSlideshowViewPagerFragment> getSlideshowFragments(int pCurrentDirection) {

        LinkedList<RecipeVocalSlideshowViewPagerFragment> list = new LinkedList<>();
        RecipeVocalSlideshowViewPagerFragment volumeFragment = RecipeVocalSlideshowViewPagerFragment.newInstance(getString(R.string.recipes_vocal_slideshow_viewpager_first_title_android), R.layout.fragment_vocal_slideshow_view_pager_item_content_first);
        RecipeVocalSlideshowViewPagerFragment interfaceFragment = RecipeVocalSlideshowViewPagerFragment.newInstance(getString(R.string.recipes_vocal_slideshow_viewpager_second_title_android), R.layout.fragment_vocal_slideshow_view_pager_item_content_second);
        // On tablets the click animation receives both images. On phones the lambda drops the
        // second image and rotates only the animated one.
        if (CompatibilityUtil.isTablet(getContext()))
            interfaceFragment.setOnGetAnimationSetListener(RecipeVocalSlideshowUtils::getSimpleClickAnimation);
        else
            interfaceFragment.setOnGetAnimationSetListener(((animatedImageView, notAnimatedImageView) -> RecipeVocalSlideshowUtils.getRotationAnimation(animatedImageView)));

        // In RTL the list is reversed, so the volume page is always the logically first page.
        if (pCurrentDirection == View.LAYOUT_DIRECTION_LTR) {
            list.add(volumeFragment);
            list.add(interfaceFragment);
        } else {
            list.add(interfaceFragment);
            list.add(volumeFragment);
        }

        return list;
    }
}
