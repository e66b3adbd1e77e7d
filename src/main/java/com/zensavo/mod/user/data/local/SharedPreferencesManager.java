/*
 * Local UserDataSource that keeps the session on the device in a private SharedPreferences file.
 * The login and cache timestamp are stored as plain values, while the access, refresh and id
 * tokens pass through EncryptionProvider. The interface's remote-style operations (account,
 * profile, password) do nothing here. Reads of encrypted keys fall back to the stored text when
 * decryption returns null, and writes fall back to plain text when encryption returns null, so a
 * value saved either way stays readable. getEncryptionKey creates and stores a random 64-byte key
 * on first use and returns the same bytes afterwards.
 */
package com.zensavo.mod.user.data.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.zensavo.mod.user.beans.UpdatePasswordBody;
import com.zensavo.mod.user.data.UserDataSource;
import com.zensavo.mod.user.data.local.security.EncryptionProvider;
import com.zensavo.mod.user.data.model.Profile;
import com.zensavo.mod.user.helpers.StringUtils;

import java.security.SecureRandom;

public class SharedPreferencesManager implements UserDataSource {

    private static final String PREFS_NAME = "DCPUserAppPreferences";
    private static final String KEY_TOKEN = "Token";
    private static final String KEY_REFRESH_TOKEN = "RefreshToken";
    private static final String KEY_ID_TOKEN = "IdToken";
    private static final String KEY_LOGIN = "login";
    private static final String KEY_CACHE_TIMESTAMP = "CACHE_TIMESTAMP";
    /**
     * Preference key for the Base64 form of the key from getEncryptionKey; it is stored through
     * the same encryption path as the tokens.
     */
    private static final String KEY_ENCRYPTION_KEY = "ENCRYPTION_KEY";

    private SharedPreferences mSharedPreferences;
    private EncryptionProvider mEncryptionProvider;

    public SharedPreferencesManager(Context context) {
        mSharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        mEncryptionProvider = new EncryptionProvider(context);
    }

    @Override
    public void getAccount(String login, GetAccountCallback callback) {
        //Nothing
    }

    @Override
    public void getProfile(GetProfileCallback getProfileCallback) {
        //Nothing
    }

    @Override
    public String getLogin() {
        // Returns an empty string, not null, when no login has been saved.
        return mSharedPreferences.getString(KEY_LOGIN, "");
    }

    @Override
    public String saveLogin(String value) {
        // The login is stored without going through the encryption provider.
        writeToPref(KEY_LOGIN, value);
        return value;
    }

    @Override
    public String getToken() {
        return getEncryptedData(KEY_TOKEN);
    }

    @Override
    public String saveToken(String value) {
        encryptAndSaveData(KEY_TOKEN, value);
        return value;
    }

    private void deleteToken() {
        removeFromPref(KEY_TOKEN);
    }

    @Override
    public String getRefreshToken() {
        return getEncryptedData(KEY_REFRESH_TOKEN);
    }

    @Override
    public String saveRefreshToken(String value) {
        encryptAndSaveData(KEY_REFRESH_TOKEN, value);
        return value;
    }

    private void deleteRefreshToken() {
        removeFromPref(KEY_REFRESH_TOKEN);
    }

    @Override
    public String getIdToken() {
        return getEncryptedData(KEY_ID_TOKEN);
    }

    @Override
    public String saveIdToken(String value) {
        encryptAndSaveData(KEY_ID_TOKEN, value);
        return value;
    }

    private void deleteIdToken() {
        removeFromPref(KEY_ID_TOKEN);
    }

    @Override
    public void updatePassword(String login, UpdatePasswordBody body, GetProfileCallback callback) {
        //Nothing
    }

    private void deleteLogin() {
        removeFromPref(KEY_LOGIN);
    }

    @Override
    public void updateCacheTimestamp(long time) {
        writeToPref(KEY_CACHE_TIMESTAMP, time);
    }

    private void deleteCacheTimestamp() {
        removeFromPref(KEY_CACHE_TIMESTAMP);
    }

    @Override
    public boolean isUserAuthenticated() {
        // Authentication is judged only by whether a stored access token is present; its expiry is
        // not checked here.
        return !StringUtils.isEmpty(getToken());
    }

    @Override
    public void refreshProfile(GenericCallback genericCallback) {
        //Nothing
    }

    @Override
    public long getCacheTimestamp() {
        // Returns 0 when no timestamp has been written or after resetData removed it.
        return mSharedPreferences.getLong(KEY_CACHE_TIMESTAMP, 0);
    }

    private String getSavedEncryptionKey() {
        return getEncryptedData(KEY_ENCRYPTION_KEY);
    }

    private void saveEncryptionKey(String privateKey) {
        encryptAndSaveData(KEY_ENCRYPTION_KEY, privateKey);
    }

    private void deleteEncryptionKey() {
        removeFromPref(KEY_ENCRYPTION_KEY);
    }

    /**
     * Example: the first call finds "" and generates 64 random bytes, then Base64-encodes them
     * with DEFAULT flags and saves them. Later calls decode that string back into the same 64
     * bytes, which works because decode uses the same flag as encode.
     */
    public byte[] getEncryptionKey() {
        String savedEncryptionKey = getSavedEncryptionKey();
        byte[] key;
        if (savedEncryptionKey.isEmpty()) {
            // Generate Key;
            key = generateKey();
            saveEncryptionKey(Base64.encodeToString(key, Base64.DEFAULT));
        } else {
            key = Base64.decode(savedEncryptionKey, Base64.DEFAULT);
        }
        return key;
    }

    private byte[] generateKey() {
        final byte[] nonceKey = new byte[64];
        // SecureRandom supplies cryptographically strong bytes for the key.
        new SecureRandom().nextBytes(nonceKey);
        return nonceKey;
    }

    @Override
    public void updateProfile(Profile profile, GetProfileCallback callback) {
        //Nothing
    }

    @Override
    public void resetData() {
        // Clears the login, all three tokens and the cache timestamp, but leaves the encryption
        // key, so getEncryptionKey returns the same bytes after a reset.
        deleteLogin();
        deleteToken();
        deleteRefreshToken();
        deleteIdToken();
        deleteCacheTimestamp();
    }

    private void writeToPref(String key, Object value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // A null value, or a type not listed here, matches no branch, so nothing is put and the
        // commit leaves the preferences unchanged.
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        }
        // commit writes synchronously, so a read right after a save sees the new value.
        // removeFromPref uses apply instead, which updates memory at once and writes to disk in
        // the background.
        editor.commit();
    }

    private void removeFromPref(String key) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.remove(key);
        editor.apply();
    }

    private String getEncryptedData(String key) {
        String encryptedData = mSharedPreferences.getString(key, "");
        // A missing key reads as "", which goes to the provider along with the preference key; if
        // decryption returns null, that stored text is returned unchanged.
        String decryptedData = mEncryptionProvider.decryptData(key, encryptedData);
        if (decryptedData == null) {
            // Data are not encrypted in the preference, return them as stored.
            decryptedData = encryptedData;
        }
        return decryptedData;
    }

    private void encryptAndSaveData(String key, String decryptedData) {
        // The preference key is passed with the value. A null result from the provider stores the
        // value as given, so getEncryptedData can still return it.
        String encrypteData = mEncryptionProvider.encryptData(key, decryptedData);
        if (encrypteData == null) {
            // Fallback to save in plaintext if encryption failed.
            encrypteData = decryptedData;
        }
        writeToPref(key, encrypteData);
    }
}
