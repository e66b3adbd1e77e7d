/*
 * Non-negative modulo for positive divisors: -7 modulo 3 is -1, shifted to 2.
 */
package com.zensavo.modcore.extension

fun Int.modulo(divisor: Int) : Int {
    val mod = this % divisor
    return if(mod < 0) {
        mod + divisor
    } else {
        mod
    }
}
