package com.zensavo.cookeat.utils.module.mapper

import com.zensavo.gsmodappliance.data.model.appliance.UserAppliance
import com.zensavo.modcore.filter.AbsGSFilter
import com.zensavo.modnews.api.NewsFilter

/**
 * News helpers of the app.
 */
object NewsUtils {

    /**
     * The news of the domains of the user's appliances; every news when the user has no
     * appliance yet.
     */
    @JvmStatic
    fun getApplianceConfiguredNewsFilter(userAppliances: List<UserAppliance>?): NewsFilter {
        // A null list counts as empty; appliances with no first domain are skipped and repeated
        // domains kept once.
        val domains = userAppliances.orEmpty()
                .mapNotNull { it.appliance?.firstDomain }
                .distinct()
        val filter = NewsFilter()
        // With no domain the filter gets no domain clause, so every news matches.
        if (domains.isNotEmpty()) {
            filter.domain(AbsGSFilter.CLAUSE.EQUALS, *domains.toTypedArray())
        }
        return filter
    }
}
