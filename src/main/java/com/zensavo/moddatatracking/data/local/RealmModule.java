package com.zensavo.moddatatracking.data.local;

import com.zensavo.moddatatracking.data.local.beans.EventContextRealm;
import com.zensavo.moddatatracking.data.local.beans.EventFlagRealm;
import com.zensavo.moddatatracking.data.local.beans.EventParamRealm;
import com.zensavo.moddatatracking.data.local.beans.EventRealm;
import com.zensavo.moddatatracking.data.local.beans.EventSenderRealm;
import com.zensavo.moddatatracking.data.local.beans.EventUserRealm;

/**
 * This is mandatory to generate a proxy for each bean we uses with Realm
 * Add each classes we use
 */
@io.realm.annotations.RealmModule(
    classes = {EventRealm.class, EventContextRealm.class, EventFlagRealm.class,
               EventUserRealm.class, EventParamRealm.class, EventSenderRealm.class},
    library = true)
/* package */ class RealmModule {
}
