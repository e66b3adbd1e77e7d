/*
 * Holds one environment name paired with a string value.
 */
package com.zensavo.cookeat.feature.service.bean.rcu

class RcuApiKey {
    lateinit var environment: String
    lateinit var value: String
}
