/*
 * Program data with an id derived from its key.
 */
package com.zensavo.cookeat.addons.optigrill.program.data.bean

class Program(var key: String,
              var name: String,
              var resourceMedia: ResourceMedia,
              var parameterSettings: List<ParameterSetting>,
              var cookingPreferences: List<String>) {
    /**
     * Returns the text after the first underscore, so "grill_7" gives "7"; a key without an
     * underscore is returned whole.
     */
    val programId: String get() = key.substringAfter("_")
}
