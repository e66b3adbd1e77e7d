/*
 * Declares get and set accessors for a cached group of programs: the program list, the date it was
 * cached and a string identifying the cache policy.
 */
package io.realm;

import com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmProgram;

import java.util.Date;

public interface com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramsRealmProxyInterface {
    public Date realmGet$cacheDate();
    public String realmGet$cachePolicyIdentifier();
    public RealmList<RealmProgram> realmGet$programs();
    public void realmSet$cacheDate(Date value);
    public void realmSet$cachePolicyIdentifier(String value);
    public void realmSet$programs(RealmList<RealmProgram> value);
}
