package com.zensavo.gsmodappliance.util;

import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.zensavo.gsmodappliance.R;
import com.zensavo.gsmodappliance.api.ApplianceApi;
import com.zensavo.gsmodappliance.data.model.appliance.Appliance;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Display helpers for appliance domains (e.g. "PRO_COO").
 */
public class DomainUtils {

    private DomainUtils() {
        // not called
    }

    /**
     * @return the name resource of the domain, from the module config's domain map; a generic
     * name for a domain the map lacks
     */
    @StringRes
    public static int getDomainName(String domain) {
        final Map<String, Integer> domainNames = ApplianceApi.getInstance().getApplianceDomainKeyName();
        // A missing map and a missing key both give the generic name, never a zero resource id.
        final Integer nameResId = domainNames != null ? domainNames.get(domain) : null;
        return nameResId != null ? nameResId : R.string.applianceselection_unknown_domain_name;
    }

    /**
     * @return the appliance names of a domain, comma separated, e.g. "Cookeo, Cookeo Touch"
     */
    public static String getAppliancesListForDomainFormatted(List<Appliance> appliances) {
        final List<String> names = new ArrayList<>();
        for (Appliance appliance : appliances) {
            // Empty names are skipped and repeats kept once, in the order first met.
            if (!TextUtils.isEmpty(appliance.getName()) && !names.contains(appliance.getName())) {
                names.add(appliance.getName());
            }
        }
        // An empty list gives an empty string.
        return TextUtils.join(", ", names);
    }
}
