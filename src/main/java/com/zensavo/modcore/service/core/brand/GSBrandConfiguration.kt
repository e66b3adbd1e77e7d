/*
 * Immutable holder of brand and theme values passed to GSBrandService.configure.
 */
package com.zensavo.modcore.service.core.brand

class GSBrandConfiguration(
    override val brand: String?,
    override val theme: Int,
    override val themeForDialog: Int
) : GSBrandContent
