/*
 * Read-only view of brand name, theme and dialog theme values.
 */
package com.zensavo.modcore.service.core.brand

interface GSBrandContent {

    val brand: String?

    val theme: Int

    val themeForDialog: Int
}
