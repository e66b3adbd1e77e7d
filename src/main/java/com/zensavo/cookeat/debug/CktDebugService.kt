/*
 * Holds two mutable stub flags, for recipe data and cooking status, both starting false.
 */
package com.zensavo.cookeat.debug

class CktDebugService {

    var isRecipesDataSourceStubbed: Boolean = false

    var isCookingStatusStubbed: Boolean = false

}
