/*
 * Wraps one PackMedia; GetPackResponse.getPhoto reads its media field to find a photo.
 */
package com.zensavo.modrecipes.api.data.bean

data class PackResourceMedia(val media: PackMedia)
