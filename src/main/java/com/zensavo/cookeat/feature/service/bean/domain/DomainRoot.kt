package com.zensavo.cookeat.feature.service.bean.domain

/**
 * DomainRoot POJO. Holds the known environments and domains.
 */
class DomainRoot {

    /**
     * Both lists must be assigned before being read, or access throws.
     */
    lateinit var environments: List<Environment>

    lateinit var domains: List<Domain>
}
