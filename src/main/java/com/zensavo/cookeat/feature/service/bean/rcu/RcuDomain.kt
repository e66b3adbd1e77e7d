/*
 * Groups a domain name with its list of RcuApiKey entries.
 */
package com.zensavo.cookeat.feature.service.bean.rcu

class RcuDomain {
    lateinit var domainName: String
    lateinit var apiKeys: MutableList<RcuApiKey>
}
