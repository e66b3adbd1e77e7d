/*
 * Media entry as returned by the API; Gson fills each field from the JSON key of the same name.
 */
package com.zensavo.cookeat.addons.optigrill.program.data.remote.bean

import com.google.gson.annotations.SerializedName

class DcpMedia(
        @SerializedName("key") var key: String,
        @SerializedName("type") var type: String,
        @SerializedName("original") var original: String,
        @SerializedName("thumbnail") var thumbnail: String
)
