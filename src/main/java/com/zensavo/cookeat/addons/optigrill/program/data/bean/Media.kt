/*
 * Plain holder for one media entry's text references and an integer resource.
 */
package com.zensavo.cookeat.addons.optigrill.program.data.bean

class Media(var key: String = "",
            var type: String = "",
            var original: String = "",
            var thumbnail: String = "",
            var resource: Int = 0)
