/*
 * Shows one search filter as a label with an icon and tints both to reflect selection. The icon
 * comes either from a drawable resource, which is re-tinted from that resource on each selection
 * change, or from an image URL, whose loaded drawable is re-tinted in place. For URL images the
 * selection state is applied only after the loader finishes or fails, so the tint lands on the
 * final image.
 */
package com.zensavo.modrecipes.ui.search.recipes.filters.ui.subviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;

import com.zensavo.modchartev2.CharteUtils;
import com.zensavo.modimageloader.api.GSImageLoaderManager;
import com.zensavo.modimageloader.bean.Resolution;
import com.zensavo.modimageloader.contract.GSImageLoaderCallback;
import com.zensavo.modrecipes.ui.R;

public class SearchFilterItemLayout extends LinearLayout {

	private TextView mTvFilterName;
	private ImageView mIvFilterIcon;
	/**
	 * Drawable resource id, or -1 when the icon comes from a URL; manageIconState picks its
	 * tinting path from this.
	 */
	private int iconRes;
	/**
	 * Shadows the selection kept by View: setSelected and isSelected read and write only this
	 * field.
	 */
	private boolean isSelected;

	public SearchFilterItemLayout(Context context) {
		super(context);
		initView();
	}

	public SearchFilterItemLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public SearchFilterItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	public SearchFilterItemLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initView();
	}

	private void initView() {
		// Inflated without a parent and then added as the only child, so this layout wraps the
		// item view.
		View view = inflate(getContext(), R.layout.item_search_with_icon, null);

		mTvFilterName = (TextView) view.findViewById(R.id.tv_item_filter_name);
		mIvFilterIcon = (ImageView) view.findViewById(R.id.iv_item_filter_image);

		addView(view);
	}

	public void setFilterNameAndIcon(String name, int icon) {
		this.iconRes = icon;
		mTvFilterName.setText(name);
		// Starts with the medium accent tint until setSelected is called.
		mIvFilterIcon.setImageDrawable(CharteUtils.getTintedDrawable(getContext(), icon, R.attr.gs_accent_color_medium));
	}

	public void setFilterNameAndIcon(String name, String imageUrl, final boolean isSelected) {
		this.iconRes = -1;
		mTvFilterName.setText(name);
		GSImageLoaderManager.getInstance().loadImage(mIvFilterIcon.getContext(), mIvFilterIcon, imageUrl, Resolution.ResolutionType.HALF, false, false, new GSImageLoaderCallback() {
			@Override
			public void onResourceReady() {
				// Both outcomes apply the selection, so the label color is set even when loading
				// fails.
				setSelected(isSelected);
			}

			@Override
			public void onFailed() {
				setSelected(isSelected);
			}
		});
	}

	@Override
	public boolean isSelected() {
		return isSelected;
	}

	@Override
	public void setSelected(boolean selected) {
		// Does not call the View implementation, so the framework's own selected state stays
		// unchanged.
		this.isSelected = selected;

		if (isSelected) {
			mTvFilterName.setTextColor(CharteUtils.getAccentColor(getContext()));
			manageIconState(R.attr.gs_accent_color_main);
		} else {
			mTvFilterName.setTextColor(CharteUtils.getColor(getContext(), R.attr.gs_content_color_light));
			manageIconState(R.attr.gs_content_color_light);
		}
	}

	private void manageIconState(@AttrRes int tintColor) {
		Context context = getContext();
		// Resource ids are positive, so -1 falls through to tinting the current drawable; with no
		// drawable yet, the icon is left untouched.
		if (iconRes > 0) {
			mIvFilterIcon.setImageDrawable(CharteUtils.getTintedDrawable(context, iconRes, tintColor));
		} else {
			Drawable drawable = mIvFilterIcon.getDrawable();
			if (drawable != null) {
				mIvFilterIcon.setImageDrawable(CharteUtils.getTintedDrawable(context, drawable, tintColor));
			}
		}
	}
}
