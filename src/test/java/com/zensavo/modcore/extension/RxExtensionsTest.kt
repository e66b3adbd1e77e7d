package com.zensavo.modcore.extension

import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test

/** The list helpers of a Single: nulls are dropped by the mapping, and kept for the filter to judge. */
class RxExtensionsTest {

    @Test
    fun elementsMappedToNullAreDropped() {
        val lengths = Single.just(listOf("a", "", "abc"))
                .mapNotNullSingleElementsList { s -> s.length.takeIf { it > 0 } }
                .blockingGet()
        assertEquals(listOf(1, 3), lengths)
    }

    @Test
    fun nullElementsReachTheFilter() {
        val kept = Single.just(listOf("a", null, "bc"))
                .filterSingleElementsList { it == null || it.length > 1 }
                .blockingGet()
        assertEquals(listOf(null, "bc"), kept)
    }
}
