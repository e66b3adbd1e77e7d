/*
 * Shows one selected appliance as a list row: its name with the selected capacity, a domain title,
 * a thumbnail, a manual tile that doubles as a remove button, and an add-kitchenware button. bind
 * fills the row from a UserAppliance and wires every click listener for the given deletion mode.
 * It also starts a kitchenware lookup for the appliance's group, and the answer decides whether
 * the button appears and what label it carries.
 */
package com.zensavo.gsmodappliance.ui.product.appliances;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.gsmodappliance.R;
import com.zensavo.gsmodappliance.api.ApplianceApi;
import com.zensavo.gsmodappliance.data.kitchenware.KitchenwareDataSource;
import com.zensavo.gsmodappliance.data.model.appliance.Appliance;
import com.zensavo.gsmodappliance.data.model.appliance.ApplianceCapacity;
import com.zensavo.gsmodappliance.data.model.appliance.ApplianceMedias;
import com.zensavo.gsmodappliance.data.model.appliance.UserAppliance;
import com.zensavo.gsmodappliance.data.model.kitchenware.Kitchenware;
import com.zensavo.gsmodappliance.ui.base.OnApplianceClickListener;
import com.zensavo.gsmodappliance.ui.base.OnApplianceManualClickListener;
import com.zensavo.gsmodappliance.ui.base.OnKitchenwareAddClickListener;
import com.zensavo.gsmodappliance.util.ApplianceUtils;
import com.zensavo.gsmodappliance.util.DomainUtils;
import com.zensavo.modimageloader.ImageLoaderUtils;
import com.zensavo.modimageloader.api.GSImageLoaderManager;

import io.realm.RealmList;

import java.util.List;

class SelectedApplianceViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatTextView applianceName;
    public final AppCompatTextView applianceGroup;
    public final AppCompatImageView applianceImage;
    public final View applianceView;
    public final View manualView;
    public final ProductPresenter.DELETION_MODE removeMode;

    private final AppCompatImageView manualImageView;
    private final AppCompatTextView manualTitle;
    private final Button addKitchenwareButton;

    /**
     * Looks up each child view once, so bind can reuse them when the row is recycled.
     */
    public SelectedApplianceViewHolder(View itemView) {
        super(itemView);
        applianceName = itemView.findViewById(R.id.tv_appliance_selected_name);
        applianceGroup = itemView.findViewById(R.id.tv_appliance_group_title);
        applianceImage = itemView.findViewById(R.id.iv_appliance_image);
        applianceView = itemView.findViewById(R.id.cv_appliance);
        manualView = itemView.findViewById(R.id.cv_manual);
        manualImageView = itemView.findViewById(R.id.iv_appliance_manual_image);
        manualTitle = itemView.findViewById(R.id.tv_appliance_manual_title);
        removeMode = ProductPresenter.DELETION_MODE.REMOVE;
        addKitchenwareButton = itemView.findViewById(R.id.bt_add_kitchenware);
    }

    public void bind(UserAppliance userAppliance, OnApplianceClickListener applianceClick,
                     OnApplianceManualClickListener manualClick,
                     OnApplianceRemoveClickListener mApplianceRemoveClickListener,
                     OnKitchenwareAddClickListener kitchenwareClick, ProductPresenter.DELETION_MODE mode) {

        final Appliance appliance = userAppliance.getAppliance();
        final ApplianceCapacity selectedCapacity = userAppliance.getSelectedCapacity();
        final RealmList<ApplianceMedias> medias = appliance.getMedias();

        // With a capacity, the name gets " - " followed by the capacity's quantity, formatted by
        // getLiterFromLanguageAndMarket using the view's context. Without one, only the name is
        // shown.
        if (selectedCapacity != null) {
            applianceName.setText(appliance.getName() +
                    " - " +
                    ApplianceUtils.getLiterFromLanguageAndMarket(applianceName.getContext(), selectedCapacity.getQuantity()));
        } else {
            applianceName.setText(appliance.getName());
        }

        final String domain = appliance.getFirstDomain();
        if (domain != null) {
            applianceGroup.setText(DomainUtils.getDomainName(domain));
        }
        // Only the first media's thumbnail is loaded, at a square size taken from the
        // appliance_imageview_size dimension. With no media the image view is left as it was.
        if (medias != null && !medias.isEmpty()) {
            final String url = medias.first().getThumbs();
            final float sizeDimension = applianceImage.getResources().getDimension(R.dimen.appliance_imageview_size);
            GSImageLoaderManager.getInstance().loadImageWithSize(applianceImage.getContext(), applianceImage,
                    url, ImageLoaderUtils.dpToPx(sizeDimension), ImageLoaderUtils.dpToPx(sizeDimension));
        }
        // END turns the manual tile into a remove control, with the remove icon and no title. Any
        // other mode, null included, shows the PDF icon and the title.
        if(mode == ProductPresenter.DELETION_MODE.END) {
            manualImageView.setImageResource(R.drawable.ic_remove_appliance);
            manualTitle.setVisibility(View.GONE);
        } else {
            manualImageView.setImageResource(R.drawable.ic_pdf);
            manualTitle.setVisibility(View.VISIBLE);
        }
        applianceView.setOnClickListener(v -> applianceClick.onApplianceClick(userAppliance));
        // The mode is captured when the row is bound, so a mode change only takes effect once the
        // adapter rebinds the row.
        manualView.setOnClickListener(v -> {
            if(mode == ProductPresenter.DELETION_MODE.END) {
                mApplianceRemoveClickListener.onApplianceRemoveClick(userAppliance);
            } else {
                manualClick.onApplianceManualClick(userAppliance);
            }
        });
        // Sends both the appliance id and the id of its appliance group.
        addKitchenwareButton.setOnClickListener(v -> kitchenwareClick.onKitchenwareAddClicked(
                appliance.getId(),
                appliance.getApplianceGroup().getId()
        ));

        // The kitchenware offered for the appliance's group decides whether the button shows at
        // all. The label depends on how many kitchenware items the user already has for this
        // appliance.
        ApplianceApi.getInstance().getKitchenwareDataSource().getKitchenware(appliance.getApplianceGroup().getId()
                , true, null, new KitchenwareDataSource.KitchenwareListCallback() {
            @Override
            public void onSuccess(List<Kitchenware> kitchenwares) {
                addKitchenwareButton.setVisibility(kitchenwares.isEmpty() ? View.GONE : View.VISIBLE);
                int count =ApplianceApi.getInstance().getUserKitchenwareCount(appliance.getId(), true);
                // A count above zero is passed twice to the plural string, once to pick the form
                // and once to fill it; for example, 2 gives the plural text containing 2. A count
                // of zero uses the plain add label.
                if(count>0){
                    addKitchenwareButton.setText(addKitchenwareButton.getContext().getResources()
                        .getQuantityString(R.plurals.applianceselection_add_a_kitchenware_number, count, count));
                }else{
                    addKitchenwareButton.setText(addKitchenwareButton.getContext().getResources()
                            .getString(R.string.applianceselection_add_a_kitchenware));
                }

            }

            @Override
            public void onFailure(Throwable t) {
                // A failed lookup hides the button instead of showing a label with no count.
                addKitchenwareButton.setVisibility(View.GONE);
            }
        });

    }
}
