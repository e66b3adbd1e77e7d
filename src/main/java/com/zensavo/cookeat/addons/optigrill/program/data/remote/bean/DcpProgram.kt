/*
 * Program as returned by the API and parsed by Gson; resource media, parameter settings and
 * cooking preferences may be absent, so they are nullable.
 */
package com.zensavo.cookeat.addons.optigrill.program.data.remote.bean

import com.google.gson.annotations.SerializedName

class DcpProgram(
        @SerializedName("key") var key: String,
        @SerializedName("name") var name: String,
        @SerializedName("resourceMedia") var resourceMedia: DcpResourceMedia?,
        @SerializedName("parameterSettings") var parameterSettings: List<DcpParameterSetting>?,
        @SerializedName("cookingPreferences") var cookingPreferences: List<String>?
)
