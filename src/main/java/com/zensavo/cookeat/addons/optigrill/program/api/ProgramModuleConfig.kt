/*
 * Adds a domain value to the shared module configuration. It is built through a nested fluent
 * builder that takes the common connection settings plus that domain.
 */
package com.zensavo.cookeat.addons.optigrill.program.api

import com.zensavo.modcore.GSModuleConfig

class ProgramModuleConfig(builder: ProgramBuilder) : GSModuleConfig(builder) {

    /**
     * Read from the builder once at construction, so reassigning the builder's domain afterwards
     * does not change this config.
     */
    var domain: String = builder.domain

    class ProgramBuilder(
            baseUrl: String,
            sourceSystem: String,
            market: String,
            lang: String,
            apiKey: String,
            var domain: String
    ) : GenericBuilder<ProgramBuilder>(baseUrl, sourceSystem, market, lang, apiKey) {

        override fun build(): ProgramModuleConfig {
            return ProgramModuleConfig(this)
        }

        override fun getThis(): ProgramBuilder {
            return this
        }
    }
}
