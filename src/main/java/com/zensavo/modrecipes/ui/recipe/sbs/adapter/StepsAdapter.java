/*
 * Feeds the step-by-step list: one header row, one row per step, then one footer row. With 3 steps
 * the count is 5: position 0 is the header, positions 1 to 3 bind steps 0 to 2, and position 4 is
 * the footer. The listeners and flags given to the constructor are passed to the holders on every
 * bind. setItems and allowUserControlFromApp redraw every row. setIsUGCRecipe does not notify, so
 * it takes effect only on the next bind.
 */
package com.zensavo.modrecipes.ui.recipe.sbs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modrecipes.ui.R;

import java.util.ArrayList;
import java.util.List;

public class StepsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * setItems stores the caller's list itself, not a copy.
     */
    private List<StatefulStep> mItems = new ArrayList<>();
    private boolean mIsUGCRecipe = false;
    private StepsOnClickListener mStepsOnClickListener;
    private StepsFooterOnClickListener mStepsFooterOnClickListener;
    private boolean mIsFooterVisible;
    private Context mContext;
    private boolean mIsGourmetRecipe;
    private boolean mIsAccessibilityEnabled;
    /**
     * Starts true, so step action buttons show until allowUserControlFromApp(false) is called.
     */
    private boolean mAllowUserControlFromApp = true;

    public static final int VIEW_ITEM_STEP = 0;
    public static final int VIEW_FOOTER = 1;
    public static final int VIEW_HEADER = 2;

    public StepsAdapter(final Context context, final StepsOnClickListener stepsOnClickListener, final StepsFooterOnClickListener stepsFooterOnClickListener, final boolean isFooterVisible,
                        final boolean isGourmetRecipe, final boolean isAccessibilityServiceEnabled) {
        mContext = context;
        mStepsOnClickListener = stepsOnClickListener;
        mStepsFooterOnClickListener = stepsFooterOnClickListener;
        mIsFooterVisible = isFooterVisible;
        mIsGourmetRecipe = isGourmetRecipe;
        mIsAccessibilityEnabled = isAccessibilityServiceEnabled;
    }

    public void setItems(List<StatefulStep> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    public void setIsUGCRecipe(boolean isUGCRecipe) {
        mIsUGCRecipe = isUGCRecipe;
    }

    @Override
    public int getItemViewType(int position) {
        return getViewTypeForPosition(position);
    }

    @Override
    public int getItemCount() {
        // Two extra rows, for the header and the footer; an empty list still gives 2.
        return mItems.size() + 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_ITEM_STEP:
                // The holder gets the adapter's context for resources and image loading, while
                // inflation uses the parent's context.
                return new StepViewHolder(mContext, LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_sbs, parent, false));
            case VIEW_FOOTER:
                return new StepFooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_sbs_footer, parent, false));
            case VIEW_HEADER:
                return new StepHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_sbs_header, parent, false));
            default:
                return new StepViewHolder(mContext, LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_sbs, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case VIEW_ITEM_STEP:
                ((StepViewHolder) viewHolder).bindData(mItems.get(position - 1), mStepsOnClickListener, mIsAccessibilityEnabled, mAllowUserControlFromApp);
                break;
            case VIEW_FOOTER:
                ((StepFooterViewHolder) viewHolder).bindData(mStepsFooterOnClickListener, mIsUGCRecipe, mIsFooterVisible);
                break;
            case VIEW_HEADER:
                ((StepHeaderViewHolder) viewHolder).bindData(mIsGourmetRecipe);
                break;
            default:
                break;
        }
    }

    /**
     * Only position 0 is the header and only position size + 1 is the footer; with no steps these
     * are positions 0 and 1.
     */
    private int getViewTypeForPosition(int position) {
        int itemCount = mItems.size();
        if (position == 0) {
            return VIEW_HEADER;
        } else if (position == itemCount + 1) {
            return VIEW_FOOTER;
        } else {
            return VIEW_ITEM_STEP;
        }
    }

    /**
     * Every row is redrawn because step holders read this flag only in bindData.
     */
    public void allowUserControlFromApp(boolean allow){
        mAllowUserControlFromApp = allow;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Each row's id is its position.
        return position;
    }

    /**
     * The indices passed to the weighing and redo callbacks are the zero-based step indices the
     * holders were bound with.
     */
    public interface StepsOnClickListener {
        void onStartTimerButtonClicked();

        void onStartAlarmsButtonClicked();

        void onStopTimerButtonClicked();

        void onStopAlarmsButtonClicked();

        void onWeighingButtonClicked(int index);

        void onNextButtonClicked();

        void onRedoButtonClicked(int stepIndex);

        void onFinishRecipeClicked();

        void onStartRecipeClicked();

        void onCookingPreferencesClicked();
    }

    public interface StepsFooterOnClickListener {
        void onReportRecipeClicked();

        void onShareRecipeClicked(ShareRecipeTypes shareRecipeTypes);

        enum ShareRecipeTypes {
            FACEBOOK("FACEBOOK"),
            MAIL("MAIL"),
            OTHERS("OTHERS");
            private String name = "";
            ShareRecipeTypes(String name){
                this.name = name;
            }
            /**
             * Returns the name given to the constant, which matches the constant's own name.
             */
            public String toString(){
                return name;
            }
        }
    }
}
