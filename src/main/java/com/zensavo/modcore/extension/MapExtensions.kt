/*
 * Drops null-valued entries, so {a=1, b=null} becomes {a=1} with a non-null value type.
 */
package com.zensavo.modcore.extension

fun <K, V> Map<K, V?>.filterValuesNotNull(): Map<K, V> = entries
    .map{ pair ->
        val value = pair.value
        val tmp = value?.let {
            pair.key to value
        }
        tmp
    }
    .filterNotNull()
    .toMap()
