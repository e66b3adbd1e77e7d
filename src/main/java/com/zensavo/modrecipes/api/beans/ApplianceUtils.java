package com.zensavo.modrecipes.api.beans;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Class used to manage Appliances.
 */
public class ApplianceUtils {

    private ApplianceUtils() {
        // Utility class
    }

    /**
     * Returns the Appliance selected for a given domain.
     *
     * @param appliances is set of Appliance.
     * @param domain     is the domain to match with in the Appliance.
     * @return the selected Appliance.
     */
    public static Appliance getSelectedApplianceForDomain(Set<Appliance> appliances, String domain) {
        // A null or empty domain always yields null; the loop runs only for a non-empty domain,
        // and matching ignores case.
        if (domain != null && !TextUtils.isEmpty(domain)) {
            // The first match in iteration order wins, so with several appliances on one domain
            // the result depends on the set's order.
            for (Appliance appliance : appliances) {
                if (domain.equalsIgnoreCase(appliance.getDomain())) {
                    return appliance;
                }
            }
        }
        // Null also means no appliance matched the domain.
        return null;
    }

    /**
     * Extract ApplianceGroups from set of Appliances.
     *
     * @param appliances the set of Appliances.
     * @return the Set of ApplianceGroups IDs with duplicates removed.
     */
    public static Set<String> extractApplianceGroups(Set<Appliance> appliances) {
        // The HashSet drops duplicate group IDs, and the result has no defined order.
        Set<String> applianceGroups = new HashSet<>();
        for (Appliance appliance : appliances) {
            // Null appliances and null or empty group IDs are skipped, so the result never holds
            // them.
            if (appliance != null && appliance.getGroupId() != null && !appliance.getGroupId().isEmpty()) {
                applianceGroups.add(appliance.getGroupId());
            }
        }
        return applianceGroups;
    }
}
