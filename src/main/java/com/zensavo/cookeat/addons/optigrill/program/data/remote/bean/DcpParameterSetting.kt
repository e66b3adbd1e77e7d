/*
 * One parameter setting of a program, with its default value kept as a string.
 */
package com.zensavo.cookeat.addons.optigrill.program.data.remote.bean

import com.google.gson.annotations.SerializedName

class DcpParameterSetting(
        @SerializedName("key") var key: String,
        @SerializedName("name") var name: String,
        @SerializedName("defaultValue") var defaultValue: String
)
