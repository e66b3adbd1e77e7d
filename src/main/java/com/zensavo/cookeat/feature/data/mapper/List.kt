/*
 * Maps every element of any collection through a function into a new RealmList.
 */
package com.zensavo.cookeat.feature.data.mapper

import io.realm.RealmList

inline fun <E, reified F> Collection<E>.toRealm(mapping: (E) -> F): RealmList<F> =
        RealmList(*map { mapping(it) }.toCollection(ArrayList()).toTypedArray<F?>())
