/*
 * A single slideshow page: a title and a content layout taken from the arguments are placed inside
 * a shared frame, and two images are looked up in that content. The animation comes from an
 * optional listener. It starts after a global layout pass, once from onCreateView and again on
 * each onResume. When the animation ends it starts itself again, so it loops, and the animated
 * image is shown while it runs and hidden between runs.
 */
package com.zensavo.modrecipes.ui.vocal.slideshow.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import com.zensavo.modrecipes.ui.R;

public class RecipeVocalSlideshowViewPagerFragment extends Fragment {

    private static final String ARG_TEXT = "ARG_TEXT";
    private static final String ARG_LAYOUT_ID = "ARG_LAYOUT_ID";

    private ImageView mAnimatedImage;
    private ImageView mNotAnimatedImage;

    /**
     * Held only in a field, not in the arguments bundle. If the fragment is rebuilt from its
     * arguments this is null, and startAnimation then does nothing.
     */
    private OnGetAnimationSetListener mOnGetAnimationSetListener;

    public static RecipeVocalSlideshowViewPagerFragment newInstance(String pText, @LayoutRes int pLayoutResource) {
        RecipeVocalSlideshowViewPagerFragment fragment = new RecipeVocalSlideshowViewPagerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TEXT, pText);
        args.putInt(ARG_LAYOUT_ID, pLayoutResource);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle pSavedInstanceState) {
        View view = pInflater.inflate(R.layout.fragment_vocal_slideshow_view_pager_item, pContainer, false);
        // With no arguments the method returns null and none of the image fields are set.
        final Bundle args = this.getArguments();
        if (args != null) {
            String text = args.getString(ARG_TEXT);
            int layoutResId = args.getInt(ARG_LAYOUT_ID);

            ((TextView) view.findViewById(R.id.tv_vocal_slideshow_view_pager_item)).setText(text);
            FrameLayout viewAdded = view.findViewById(R.id.fl_vocal_slideshow_view_pager_item_container);
            // Passes the container so the content gets layout params, but with attach false. It is
            // then added to the frame by hand.
            viewAdded.addView(pInflater.inflate(layoutResId, pContainer, false));

            // Both images are looked up inside the added content. The animated one is used right
            // away, so every content layout must contain that id.
            mNotAnimatedImage = viewAdded.findViewById(R.id.iv_vocal_slideshow_view_pager_item);
            mAnimatedImage = viewAdded.findViewById(R.id.iv_vocal_slideshow_view_pager_item_animated);
            // Waits for a layout pass so the image has been measured before it is animated. The
            // listener removes itself, so it runs only once per registration.
            mAnimatedImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    startAnimation();
                    mAnimatedImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        } else {
            view = null;
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registers a fresh one-shot start on every resume, so the loop starts again when the page
        // comes back.
        mAnimatedImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                startAnimation();
                mAnimatedImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public void setOnGetAnimationSetListener(OnGetAnimationSetListener pOnGetAnimationSetListener) {
        mOnGetAnimationSetListener = pOnGetAnimationSetListener;
    }

    public void startAnimation() {
        if (mOnGetAnimationSetListener != null) {
            // The listener receives both images, but the returned set is only ever applied to the
            // animated image.
            AnimationSet animationSet = mOnGetAnimationSetListener.getAnimationSet(mAnimatedImage, mNotAnimatedImage);
            if (animationSet != null) {
                animationSet.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // Full alpha while each run plays.
                        mAnimatedImage.setImageAlpha(255);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Hides the image and restarts the same set. This repeats with no stop
                        // condition in this class.
                        mAnimatedImage.setImageAlpha(0);
                        mAnimatedImage.startAnimation(animationSet);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                mAnimatedImage.startAnimation(animationSet);
            }
        }
    }

    /**
     * Listener for when an Animation is requested. When using this you should take care to add the listener before starting
     * the {@link #startAnimation()} function.
     */
    interface OnGetAnimationSetListener {
        /**
         * Returning null skips the animation entirely.
         */
        AnimationSet getAnimationSet(ImageView pAnimatedImageView, ImageView pNotAnimatedImageView);
    }
}
