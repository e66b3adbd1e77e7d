/*
 * Holds a parameter's key, name and default value, all as text.
 */
package com.zensavo.cookeat.addons.optigrill.program.data.bean

class ParameterSetting(var key: String, var name: String, var defaultValue: String)
