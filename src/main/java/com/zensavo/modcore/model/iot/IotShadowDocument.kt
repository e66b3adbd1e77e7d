/*
 * Wraps a single IotGenericShadow as the document's current field.
 */
package com.zensavo.modcore.model.iot

data class IotShadowDocument(val current: IotGenericShadow)
