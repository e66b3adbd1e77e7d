package com.zensavo.gsmodappliance.ui.product.appliances;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.gsmodappliance.R;
import com.zensavo.gsmodappliance.api.ApplianceApi;
import com.zensavo.gsmodappliance.data.appliance.ApplianceDataSource;
import com.zensavo.gsmodappliance.data.model.appliance.Appliance;
import com.zensavo.gsmodappliance.ui.base.OnApplianceGroupClickListener;
import com.zensavo.gsmodappliance.util.DomainUtils;
import com.zensavo.modimageloader.ImageLoaderUtils;
import com.zensavo.modimageloader.api.GSImageLoaderManager;

import java.util.List;
import java.util.Map;

/**
 * Shows one domain row: its title, an image from the domain's default appliance, and the names of
 * its appliances.
 */
public class AppliancesDomainViewHolder extends RecyclerView.ViewHolder {

    public final AppCompatImageView applianceImage;

    public final AppCompatTextView applianceGroupTitle;

    public final AppCompatTextView applianceList;

    private String boundDomain;

    public AppliancesDomainViewHolder(View itemView) {
        super(itemView);
        applianceImage = itemView.findViewById(R.id.iv_appliance_group);
        applianceGroupTitle = itemView.findViewById(R.id.tv_appliance_group_title);
        applianceList = itemView.findViewById(R.id.tv_appliances_name_list);
    }

    /**
     * Search default appliance uri to use as image
     *
     * @param domain The domain to use to search the default appliance
     */
    private static void findDefaultApplianceImageUri(String domain, final ApplianceDataSource.ApplianceCallback applianceCallback) {
        ApplianceApi.getInstance().getDefaultApplianceFromDomain(domain, applianceCallback);
    }

    /**
     * Define logic to bind appliance to UI elements.
     *
     * @param appliancesMap The domain and appliances to bind to the view holder
     * @param listener   Listener to manage actions to do when user clicks on the item
     */
    public void bind(Map.Entry<String, List<Appliance>> appliancesMap, final OnApplianceGroupClickListener listener) {
        // The row text is set right away, while the image only arrives later through the callback.
        applianceGroupTitle.setText(DomainUtils.getDomainName(appliancesMap.getKey()));

        final float imageSize = applianceImage.getResources().getDimension(R.dimen.appliance_imageview_size);
        // The lookup runs on every bind; a result for a domain no longer bound to this holder
        // is ignored.
        final String domain = appliancesMap.getKey();
        boundDomain = domain;
        findDefaultApplianceImageUri(appliancesMap.getKey(), new ApplianceDataSource.ApplianceCallback() {
            @Override
            public void onSuccess(Appliance appliance) {
                if (!TextUtils.equals(domain, boundDomain)) {
                    return;
                }
                // Only the first media's thumbs are loaded; a null appliance or no media leaves
                // the previous image in place.
                if (appliance!=null && appliance.getMedias()!=null && !appliance.getMedias().isEmpty()) {
                    // The dimension is already in pixels from getDimension and goes through dpToPx
                    // again, so the width and height passed in are that converted value.
                    GSImageLoaderManager.getInstance().loadImageWithSize(applianceImage.getContext(), applianceImage, appliance.getMedias().first().getThumbs(), ImageLoaderUtils.dpToPx(imageSize), ImageLoaderUtils.dpToPx(imageSize));
                }
            }

            // A failed lookup is ignored, so the row keeps whatever image it showed before.
            @Override
            public void onFailure(Throwable throwable) {

            }
        });

        applianceList.setText(DomainUtils.getAppliancesListForDomainFormatted(appliancesMap.getValue()));

        // Reset on each bind so the click reports the entry currently bound, not one from an
        // earlier use of this holder.
        itemView.setOnClickListener(v -> listener.onApplianceGroupClick(appliancesMap));
    }

}
