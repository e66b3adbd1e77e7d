/*
 * Pairs an identifier with one media item of a program's resources.
 */
package com.zensavo.cookeat.addons.optigrill.program.data.remote.bean

import com.google.gson.annotations.SerializedName

class DcpResourceMedia(
        @SerializedName("identifier") var identifier: String,
        @SerializedName("media") var media: DcpMedia
)
