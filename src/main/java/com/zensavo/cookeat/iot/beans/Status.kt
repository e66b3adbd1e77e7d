/*
 * Appliance states that Gson reads and writes by the annotated string on each constant, such as
 * "keepWarm" for KEEP_WARM, rather than by the constant name.
 */
package com.zensavo.cookeat.iot.beans

import com.google.gson.annotations.SerializedName

enum class Status {
    @SerializedName("stopped") STOPPED,
    @SerializedName("ready") READY,
    @SerializedName("paused") PAUSED,
    @SerializedName("cooking") COOKING,
    @SerializedName("warming") WARMING,
    @SerializedName("depressurization") DEPRESSURIZATION,
    @SerializedName("done") DONE,
    @SerializedName("delayed") DELAYED,
    @SerializedName("keepWarm") KEEP_WARM,
    @SerializedName("alert") ALERT
}
