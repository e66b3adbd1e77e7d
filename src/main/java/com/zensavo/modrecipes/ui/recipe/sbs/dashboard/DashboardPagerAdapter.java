/*
 * Feeds a ViewPager with one page per DashboardView from the list passed in. Each page inflates a
 * fresh dashboard layout, lets its DashboardView build itself into it, attaches the shared
 * widget-request listener to that view's container, and forwards taps on the page root to the
 * click interface. The inflated layout also serves as the page key: destroyItem removes it and
 * isViewFromObject compares it by identity.
 */
package com.zensavo.modrecipes.ui.recipe.sbs.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.zensavo.modrecipes.ui.R;

import java.util.List;

public class DashboardPagerAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * The list is held by reference, so the caller's later edits change what getCount reports,
     * though the pager only picks them up after notifyDataSetChanged.
     */
    private List<DashboardView> mDashboardViews;
    private DashboardContainersClickInterface mClickDashboardContainerInterface;
    private OnWidgetRequestListener mOnWidgetRequestListener;

    public DashboardPagerAdapter(Context context,
                                 List<DashboardView> dashboardViews,
                                 DashboardContainersClickInterface clickDashboardContainerInterface,
                                 OnWidgetRequestListener onWidgetRequestListener) {
        mContext = context;
        mDashboardViews = dashboardViews;
        mClickDashboardContainerInterface = clickDashboardContainerInterface;
        mOnWidgetRequestListener = onWidgetRequestListener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // attachToRoot is false because the layout is added to the container explicitly a few
        // lines below.
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.fragment_dashboard, container, false);

        DashboardView dashboardView = mDashboardViews.get(position);
        dashboardView.createAndInitView(layout);
        dashboardView.getDashboardContainer().setOnWidgetRequestListener(mOnWidgetRequestListener);
        container.addView(layout);

        layout.setOnClickListener(v -> mClickDashboardContainerInterface.onClickOnRootView());

        return layout;
    }

    @Override
    public int getCount() {
        return mDashboardViews.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object objectView) {
        container.removeView((View) objectView);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Linear scan that returns the first view whose container has the given addon id, or null when
     * none matches.
     */
    public DashboardView getDashboardViewFromAddonId(long addonId) {
        for (DashboardView dashboardView : mDashboardViews) {
            if (dashboardView.getDashboardContainer().getAddonId() == addonId) {
                return dashboardView;
            }
        }
        return null;
    }

    public List<DashboardView> getDashboardViews() {
        return mDashboardViews;
    }
}
