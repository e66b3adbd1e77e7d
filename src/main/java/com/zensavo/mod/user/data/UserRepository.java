package com.zensavo.mod.user.data;

/**
 * Source de données pour le profil utilisateur.
 */
public abstract class UserRepository implements UserDataSource {
    /**
     * Reports whether the cache is current; the RCU implementation always returns false.
     */
    @Deprecated
    public abstract boolean isCacheUpToDate();
}
