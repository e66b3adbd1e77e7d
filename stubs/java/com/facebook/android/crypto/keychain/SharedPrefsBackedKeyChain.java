// Stand-in for Conceal's com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain: a random
// AES key made once and kept (Base64) in the app's shared preferences.
package com.facebook.android.crypto.keychain;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.facebook.crypto.CryptoConfig;
import com.facebook.crypto.exception.KeyChainException;
import com.facebook.crypto.keychain.KeyChain;

import java.security.SecureRandom;

/**
 * Unlike Conceal's key chain, this one gives only a cipher key: it has no MAC key, makes no IVs
 * and cannot destroy the stored key.
 */
public class SharedPrefsBackedKeyChain implements KeyChain {
    private static final String PREFS_NAME = "crypto";
    private static final String KEY_CIPHER = "cipher_key";

    private final SharedPreferences mPreferences;
    private final CryptoConfig mConfig;

    public SharedPrefsBackedKeyChain(Context context, CryptoConfig config) {
        mPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        mConfig = config;
    }

    @Override
    public synchronized byte[] getCipherKey() throws KeyChainException {
        String saved = mPreferences.getString(KEY_CIPHER, null);
        if (saved != null) {
            try {
                byte[] key = Base64.decode(saved, Base64.DEFAULT);
                if (key.length == mConfig.keyLength) {
                    return key;
                }
            } catch (IllegalArgumentException e) {
                throw new KeyChainException("Stored key unreadable", e);
            }
        }
        byte[] key = new byte[mConfig.keyLength];
        new SecureRandom().nextBytes(key);
        mPreferences.edit().putString(KEY_CIPHER, Base64.encodeToString(key, Base64.DEFAULT)).commit();
        return key;
    }
}
