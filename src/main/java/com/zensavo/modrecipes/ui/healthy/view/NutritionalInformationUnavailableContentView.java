/*
 * Shows an image with a description to stand in for nutritional content that is unavailable. Every
 * constructor inflates the layout and then starts the view hidden. show sets the image and text
 * and makes it visible, and hide removes it from the layout again.
 */
package com.zensavo.modrecipes.ui.healthy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.zensavo.modrecipes.ui.R;

/**
 * Callers control the view only through show and hide, and it stays GONE until show is called.
 */
public class NutritionalInformationUnavailableContentView extends FrameLayout {

    private ImageView mImage;
    private TextView mDescription;

    public NutritionalInformationUnavailableContentView(Context context) {
        super(context);
        initView();
    }

    public NutritionalInformationUnavailableContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NutritionalInformationUnavailableContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The layout is inflated with a null root, so the attributes of its root are not applied.
        // addView then attaches it with the FrameLayout defaults, which are MATCH_PARENT in both
        // directions.
        View view = inflate(getContext(), R.layout.view_nutritional_information_unavailable_content, null);
        mImage = view.findViewById(R.id.iv_unavailable_content_image);
        mDescription = view.findViewById(R.id.tv_unavailable_content_description);
        addView(view);

        // The view starts GONE so it takes no space until show is called.
        hide();
    }

    /**
     * Both arguments are resource IDs, not a drawable and a string, and each call replaces what
     * the previous call set.
     */
    public void show(@DrawableRes int imageResource, @StringRes int descriptionResource) {
        this.setVisibility(View.VISIBLE);

        mImage.setImageResource(imageResource);
        mDescription.setText(descriptionResource);
    }

    public void hide() {
        // Unlike INVISIBLE, GONE frees the layout space. The image and description are kept, so
        // the next show overwrites them.
        this.setVisibility(GONE);
    }
}
