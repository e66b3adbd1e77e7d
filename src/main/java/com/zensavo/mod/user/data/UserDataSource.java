package com.zensavo.mod.user.data;

import com.zensavo.mod.user.beans.UpdatePasswordBody;
import com.zensavo.mod.user.data.error.UserError;
import com.zensavo.mod.user.data.model.Profile;
import com.zensavo.mod.user.data.model.SFAccount;

/**
 * Interface de communication avec les différentes sources de données de {@link com.zensavo.mod.user.data.model.Profile}.
 */

public interface UserDataSource {

    /**
     * Login and token accessors return a String from their save methods as well.
     */
    String getLogin();
    String saveLogin(String login);

    String getToken();
    String saveToken(String token);

    String getRefreshToken();
    String saveRefreshToken(String refreshToken);

    String getIdToken();
    String saveIdToken(String idToken);

    /**
     * What counts as authenticated is left to implementations; the RCU one checks only for a
     * stored token.
     */
    boolean isUserAuthenticated();
    void resetData();

    interface GenericCallback {
        void onSuccess();
        void onError(UserError errorType, int errorCode);
    }

    // ###########
    // ## SF
    // ###########

    interface GetProfileCallback {
        void onProfileLoaded(Profile profile);
        void onProfileLoadedError(UserError errorType, int errorCode);
    }

    /**
     * Interface de récupération du compte Sales Force.
     */
    interface GetAccountCallback {
        void onAccountLoaded(SFAccount account);
        void onAccountLoadedError(UserError errorType, int errorCode);
    }
    /**
     * The parameter is named deviceId here, but the RCU implementation passes it as a login in the
     * account query.
     */
    void getAccount(String deviceId, GetAccountCallback callback);

    // ###########
    // ## RCU
    // ###########

    /**
     * Obtention du profil utilisateur.
     * @param consumer Interface de callback.
     */
    void getProfile(GetProfileCallback consumer);

    /**
     * Mise à jour du profil utilisateur.
     * @param profile
     * @param consumer Résultat de la mise à jour.
     */
    void updateProfile(Profile profile, GetProfileCallback consumer);

    /**
     * Mise à jour du mot de passe.
     * @param updatePasswordBody Mot de passe.
     * @param callback Résultat de la mise à jour.
     */
    void updatePassword(String token, UpdatePasswordBody updatePasswordBody, GetProfileCallback callback);

    /**
     * Mise à jour du timestamp de dernière synchronisation du cache.
     * @param longtimestamp Timestamp.
     */
    @Deprecated
    void updateCacheTimestamp(long longtimestamp);
    /**
     * Obtention du timestamp de dernière synchronisation du cache.
     * @return  Timestamp.
     */
    @Deprecated
    long getCacheTimestamp();

    /**
     * Invalidation du cache utilisateur.
     */
    void refreshProfile(final GenericCallback callback);
}
