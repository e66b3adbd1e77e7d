/*
 * Binds a list of UserAppliance to cards and tracks a single selected position. The selected card
 * is drawn with its own themed shape and, when one is set, with the chosen capacity. Clicking a
 * row whose appliance has capacities asks the listener to show the capacity dialog, which later
 * calls setCapacity and setSelectedPosition; other rows are selected directly. Every selection is
 * reported through onItemSelected. The list is kept by reference, so capacities set here change
 * the objects the caller passed in.
 */
package com.zensavo.gsmodappliance.ui.selection;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.gsmodappliance.R;
import com.zensavo.gsmodappliance.data.model.appliance.ApplianceCapacity;
import com.zensavo.gsmodappliance.data.model.appliance.ApplianceMedias;
import com.zensavo.gsmodappliance.data.model.appliance.UserAppliance;
import com.zensavo.gsmodappliance.util.ApplianceUtils;
import com.zensavo.modimageloader.ImageLoaderUtils;
import com.zensavo.modimageloader.api.GSImageLoaderManager;

import java.util.List;

class AppliancesAdapter extends RecyclerView.Adapter<ApplianceViewHolder> {

    @Nullable
    private List<UserAppliance> appliances;

    /**
     * RecyclerView.NO_POSITION until the first selection; only this one index is drawn as
     * selected.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    @NonNull
    private ApplianceAdapterListener mApplianceAdapterListener;

    public AppliancesAdapter(@NonNull final ApplianceAdapterListener listener) {
        mApplianceAdapterListener = listener;
    }

    @Override
    @NonNull
    public ApplianceViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.appliance_selection_viewholder, parent, false);
        return new ApplianceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ApplianceViewHolder applianceViewHolder, final int position) {

        // Captured for the click listener below; each bind replaces the row's listener, so it
        // always refers to the item currently shown.
        final UserAppliance selectedAppliance = appliances.get(position);

        applianceViewHolder.applianceName.setText(appliances.get(position).getAppliance().getName());
        final Context context = applianceViewHolder.itemView.getContext();

        // Hidden by default because rows are recycled; only the selected row with a capacity shows
        // the text again.
        applianceViewHolder.applianceCapacity.setVisibility(View.GONE);

        final TypedArray attributesDrawable;

        if (position == selectedPosition) {
            // The selected and normal card shapes come from theme attributes, so the look follows
            // the active theme.
            attributesDrawable = applianceViewHolder.itemView.getContext().getTheme()
                    .obtainStyledAttributes(new int[]{R.attr.gs_shape_card_item_selected});
            if (selectedAppliance.getSelectedCapacity() != null) {
                applianceViewHolder.applianceCapacity.setText(
                        context.getString(
                                R.string.applianceselection_product_capacity_selected,
                                ApplianceUtils.getLiterFromLanguageAndMarket(
                                        context, selectedAppliance.getSelectedCapacity().getQuantity())));
                applianceViewHolder.applianceCapacity.setVisibility(View.VISIBLE);
            }
        } else {
            attributesDrawable = context.getTheme()
                    .obtainStyledAttributes(new int[]{R.attr.gs_shape_card_item_normal});
        }
        // Resolves the attribute to a drawable resource id; the TypedArray is recycled once the id
        // has been read.
        final Drawable drawable = ContextCompat.getDrawable(context, attributesDrawable.getResourceId(0, 0));
        applianceViewHolder.cardview.setBackground(drawable);
        attributesDrawable.recycle();

        final float imageSize = applianceViewHolder.applianceImage.getResources().getDimension(R.dimen.appliance_imageview_size);

        GSImageLoaderManager.getInstance().loadImageWithSize(applianceViewHolder.applianceImage.getContext(),
                applianceViewHolder.applianceImage,
                appliances.get(position).getAppliance().getMedias() != null
                        && !appliances.get(position).getAppliance().getMedias().isEmpty() ?
                        ((ApplianceMedias) appliances.get(position).getAppliance().getMedias().get(0)).getThumbs() : "",
                ImageLoaderUtils.dpToPx(imageSize),
                ImageLoaderUtils.dpToPx(imageSize));

        applianceViewHolder.itemView.setOnClickListener(v -> {
            if (!selectedAppliance.getAppliance().getCapacities().isEmpty()) {
                final List<String> capacitiesValues = ApplianceUtils
                        .getCapacitiesValuesListFromCapacities(selectedAppliance.getAppliance().getCapacities());
                // getAdapterPosition is read at click time, so the current position is used even
                // if rows moved after binding.
                mApplianceAdapterListener.showCapacityDialog(capacitiesValues, applianceViewHolder.getAdapterPosition());
            } else {
                setSelectedPosition(applianceViewHolder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows until setAppliances is called with a non-null list.
        return appliances != null ? appliances.size() : 0;
    }

    public void setAppliances(final List<UserAppliance> appliances) {
        this.appliances = appliances;
        // Forces a full rebind; selectedPosition is not reset, so the same index stays selected in
        // the new list.
        notifyDataSetChanged();
    }

    /**
     * Callers must only call this after a row has been selected, since selectedPosition indexes
     * the list directly.
     */
    UserAppliance getSelectedAppliance() {
        return appliances.get(selectedPosition);
    }

    /**
     * Finds the first row whose appliance id equals the given one, copies its selected capacity
     * when the given appliance has a capacities list, and selects that row; with no match, nothing
     * changes.
     */
    public void setSelectedAppliance(final UserAppliance userAppliance) {
        if (appliances != null) {
            for (int i = 0; i < appliances.size(); i++) {
                final UserAppliance checkedAppliance = appliances.get(i);
                if (checkedAppliance.getAppliance().getId().equals(userAppliance.getAppliance().getId())) {
                    if (userAppliance.getAppliance().getCapacities() != null) {
                        checkedAppliance.setSelectedCapacity(userAppliance.getSelectedCapacity());
                    }
                    setSelectedPosition(i);
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Rebinds both the old and the new row so only one is drawn as selected (for example, moving
     * from 2 to 5 refreshes rows 2 and 5), then reports the new item to the listener.
     */
    public void setSelectedPosition(final int position) {
        notifyItemChanged(selectedPosition);
        selectedPosition = position;
        notifyItemChanged(selectedPosition);
        mApplianceAdapterListener.onItemSelected(appliances.get(position));
    }

    public void setCapacity(final int appliancePosition, final String definition) {
        // The label picked in the dialog is parsed back to a float and matched by exact equality
        // against the quantities; "7.5" becomes 7.5f and matches a quantity of 7.5. With no match,
        // the capacity is set to null.
        final ApplianceCapacity capacity = getApplianceCapacityFromValue(appliances.get(appliancePosition), definition);
        appliances.get(appliancePosition).setSelectedCapacity(capacity);
    }

    private ApplianceCapacity getApplianceCapacityFromValue(final UserAppliance userAppliance, final String capacityValue) {
        final float capacity = Float.parseFloat(capacityValue);
        final List<ApplianceCapacity> capacities = userAppliance.getAppliance().getCapacities();
        for (ApplianceCapacity applianceCapacity : capacities) {
            if (applianceCapacity.getQuantity() == capacity) {
                return applianceCapacity;
            }
        }
        // Returned when no quantity equals the parsed value.
        return null;
    }
}
