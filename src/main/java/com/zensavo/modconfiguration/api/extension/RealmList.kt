/*
 * Builds a new List by applying mapping to each RealmList element.
 */
package com.zensavo.modconfiguration.api.extension

import io.realm.RealmList

fun <E, F> RealmList<E>.toSharedModel(mapping: (E) -> F): List<F> = map(mapping).toList()
