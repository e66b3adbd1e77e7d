/*
 * Pairs an identifier with a media entry, both defaulting to empty values.
 */
package com.zensavo.cookeat.addons.optigrill.program.data.bean

class ResourceMedia(var identifier: String = "", var media: Media = Media())
