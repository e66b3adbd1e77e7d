/*
 * Top-level holder wrapping a mutable list of RcuDomain entries.
 */
package com.zensavo.cookeat.feature.service.bean.rcu

class RcuRoot(var domains: MutableList<RcuDomain>)
