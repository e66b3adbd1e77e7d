package com.zensavo.cookeat.addons.optigrill.program.data.local

import com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmMedia
import com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmParameterSetting
import com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmProgram
import com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmPrograms
import com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmResourceMedia
import io.realm.annotations.RealmModule

/**
 * The classes of the OptiGrill programs Realm ("programs.realm"); library = true lets this module
 * be used without the app's default module.
 */
@RealmModule(classes = [
    (RealmPrograms::class),
    (RealmProgram::class),
    (RealmParameterSetting::class),
    (RealmMedia::class),
    (RealmResourceMedia::class)
], library = true)
/**
 * Only these five classes belong to the module: a Realm configured with it stores no other, so a
 * new program bean must be listed here.
 */
class ProgramRealmModule
