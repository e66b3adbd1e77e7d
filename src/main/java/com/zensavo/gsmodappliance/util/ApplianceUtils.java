/*
 * Stateless helpers that reshape appliance lists for selection. They group appliances into
 * insertion-ordered maps keyed by first domain or by family id, and can drop domains already
 * covered by user appliances. They also test whether any family exists, turn capacities into
 * sorted quantity strings and format a liter amount for the device locale. Each grouping walks its
 * input once and silently skips entries that lack the key.
 */
package com.zensavo.gsmodappliance.util;

import android.content.Context;
import android.icu.text.MeasureFormat;
import android.icu.util.Measure;
import android.icu.util.MeasureUnit;
import android.icu.util.ULocale;
import android.os.Build;

import com.zensavo.gsmodappliance.data.model.appliance.Appliance;
import com.zensavo.gsmodappliance.data.model.appliance.ApplianceCapacity;
import com.zensavo.gsmodappliance.data.model.appliance.UserAppliance;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ApplianceUtils {

    /**
     * The private constructor keeps this static-only class from being instantiated.
     */
    private ApplianceUtils() {
        // not called
    }

    /**
     * Group the appliances by domain.
     *
     * @param appliances list of appliances
     * @return Map grouped appliances by their first domain
     */
    public static Map<String, List<Appliance>> groupAppliancesByDomain(List<Appliance> appliances) {
        // LinkedHashMap keeps domains in the order their first appliance appears; e.g. A(x), B(y),
        // C(x) yields {x: [A, C], y: [B]}.
        Map<String, List<Appliance>> groupedAppliances = new LinkedHashMap<>();

        for (Appliance appliance : appliances) {
            String applianceDomain = appliance.getFirstDomain();

            // Appliances without a first domain are left out of every group.
            if (applianceDomain != null) {
                if (!groupedAppliances.containsKey(applianceDomain)) {
                    groupedAppliances.put(applianceDomain, new LinkedList<Appliance>());
                }

                groupedAppliances.get(applianceDomain).add(appliance);
            }
        }
        return groupedAppliances;
    }

    /**
     * Group the available appliances by domain.
     *
     * @param appliances     list of available appliances
     * @param userAppliances list of user appliances
     * @return Map grouped available appliances by their first domain
     */
    public static Map<String, List<Appliance>> groupAppliancesByDomainAndFilter(List<Appliance> appliances,
                                                                                List<UserAppliance> userAppliances) {
        Map<String, List<Appliance>> groupedAppliances = new LinkedHashMap<>();

        for (Appliance appliance : appliances) {
            String applianceDomain = appliance.getFirstDomain();

            if (applianceDomain != null) {
                if (!groupedAppliances.containsKey(applianceDomain)) {
                    groupedAppliances.put(applianceDomain, new LinkedList<Appliance>());
                }

                groupedAppliances.get(applianceDomain).add(appliance);
            }
        }
        // Filter by removing all user appliances from the same domain
        if (userAppliances != null) {
            for (UserAppliance userAppliance : userAppliances) {
                String applianceDomain = userAppliance.getAppliance().getFirstDomain();

                if (applianceDomain != null) {
                    groupedAppliances.remove(applianceDomain);
                }
            }
        }

        return groupedAppliances;
    }

    /**
     * Group the appliances by family.
     *
     * @param appliances list of appliances
     * @return Map grouped appliances by their family
     */
    public static Map<String, List<Appliance>> groupAppliancesByFamily(List<Appliance> appliances) {
        Map<String, List<Appliance>> groupedAppliances = new LinkedHashMap<>();

        for (Appliance appliance : appliances) {

            // Both the family and its id must be present; unlike hasFamily, an appliance whose
            // family has a null id is skipped here.
            if ((appliance.getApplianceFamily() != null) && (appliance.getApplianceFamily().getId() != null)) {

                String applianceFamily = appliance.getApplianceFamily().getId();

                if (!groupedAppliances.containsKey(applianceFamily)) {
                    groupedAppliances.put(applianceFamily, new LinkedList<Appliance>());
                }

                groupedAppliances.get(applianceFamily).add(appliance);
            }
        }
        return groupedAppliances;
    }

    /**
     * Check if appliances list has family or not.
     *
     * @param appliances list of appliances
     * @return boolean true if appliances list has family, false otherwise
     */
    public static boolean hasFamily(List<Appliance> appliances) {
        // Returns on the first appliance with any family, without checking its id; an empty list
        // gives false.
        boolean isApplianceHasFamily = false;

        for (Appliance appliance : appliances) {
            if (appliance.getApplianceFamily() != null) {
                isApplianceHasFamily = true;
                break;
            }
        }
        return isApplianceHasFamily;
    }

    public static List<String> getCapacitiesValuesListFromCapacities(List<ApplianceCapacity> capacities) {

        // Sorts the caller's list in place by ApplianceCapacity's natural order, so the caller
        // sees it reordered after the call.
        Collections.sort(capacities);
        List<String> capacitiesValues = new ArrayList<>();

        for (ApplianceCapacity capacity : capacities) {
            // One string per capacity, in the sorted order, made with String.valueOf on the
            // quantity.
            capacitiesValues.add(String.valueOf(capacity.getQuantity()));
        }
        return capacitiesValues;
    }

    public static String getLiterFromLanguageAndMarket(Context context, Number number) {
        // MeasureFormat and ULocale are android.icu classes only available from API 24 (N), hence
        // the version split.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String country = DevicesUtils.getLocale(context.getResources().getConfiguration()).getCountry();
            String language = DevicesUtils.getLocale(context.getResources().getConfiguration()).getLanguage();

            // Rebuilds an ICU locale from the language and region of the configuration's primary
            // locale so the liter unit is worded for that locale.
            MeasureFormat measureFormat = MeasureFormat.getInstance(new ULocale.Builder()
                    .setLanguage(language)
                    .setRegion(country)
                    .build(), MeasureFormat.FormatWidth.NUMERIC);

            return measureFormat.format(new Measure(number, MeasureUnit.LITER));
        } else {
            // Older devices get the number's own toString plus a bare L, e.g. 1.5 becomes 1.5L
            // with no locale handling.
            return number + "L";
        }
    }

    /**
     * Produces one entry per user appliance in the same order, keeping whatever getAppliance
     * returns, including null.
     */
    public static List<Appliance> getAppliancesListFromUserAppliancesList(List<UserAppliance> userAppliances) {
        List<Appliance> appliances = new ArrayList<>();
        for (UserAppliance userAppliance : userAppliances) {
            appliances.add(userAppliance.getAppliance());
        }
        return appliances;
    }
}
