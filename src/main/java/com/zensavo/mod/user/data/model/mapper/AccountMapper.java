package com.zensavo.mod.user.data.model.mapper;

import com.zensavo.mod.user.data.model.Profile;
import com.zensavo.mod.user.data.model.SFAccount;

/**
 * Converts between the SalesForce account (as sent and read), its local copy and the profile, whose
 * person fields SalesForce owns in RCU mode.
 */
public final class AccountMapper {

    private AccountMapper() {
    }

    /**
     * @return the local copy of the account read from SalesForce, null for a null one.
     */
    public static SFAccount transform(com.zensavo.mod.user.beans.SFAccount account) {
        if (account == null) {
            return null;
        }
        // Cache policy and cache date are left null.
        SFAccount sfAccount = new SFAccount();
        sfAccount.setFirstName(account.getFirstName());
        sfAccount.setLastName(account.getLastName());
        sfAccount.setNickname(account.getNickname());
        sfAccount.setBirthDate(account.getBirthDate());
        sfAccount.setGender(account.getGender());
        sfAccount.setEmail(account.getEmail());
        return sfAccount;
    }

    /**
     * @return the SalesForce account holding the person fields of the profile.
     */
    public static com.zensavo.mod.user.beans.SFAccount transform(Profile profile) {
        // The profile must not be null, because it is read without a check.
        com.zensavo.mod.user.beans.SFAccount account = new com.zensavo.mod.user.beans.SFAccount();
        account.setFirstName(profile.getFirstName());
        account.setLastName(profile.getLastName());
        account.setNickname(profile.getNickname());
        account.setBirthDate(profile.getBirthdate());
        account.setGender(profile.getGender());
        account.setEmail(profile.getEmail());
        return account;
    }

    /**
     * Puts the person fields of the account into the profile (SalesForce is their owner).
     *
     * @return the profile given, or null when it is null
     */
    public static Profile merge(SFAccount account, Profile profile) {
        // Every field is copied as is, so a null in the account clears the matching profile field.
        if (profile != null && account != null) {
            // Changes the given profile in place; if it is managed by Realm, call this inside a
            // write transaction.
            profile.setFirstName(account.getFirstName());
            profile.setLastName(account.getLastName());
            profile.setNickname(account.getNickname());
            profile.setBirthdate(account.getBirthDate());
            profile.setGender(account.getGender());
            profile.setEmail(account.getEmail());
        }
        return profile;
    }
}
