/*
 * Notification carried by a CookingStatus; every field is declared non-null.
 */
package com.zensavo.cookeat.iot.beans

data class IotNotification(
    val severity: String,
    val code: String,
    val groupId: String,
    val updateId: String,
    val title: String,
    val titleKey: String,
    val timeToLive: Long,
    val description: String
)
