/*
 * Encrypts and decrypts strings with the Conceal library and carries the ciphertext as Base64
 * text. The 256-bit key lives in a SharedPreferences-backed key chain. Each method turns the alias
 * into the Conceal Entity, so a value must be decrypted with the same alias it was encrypted
 * under. The plain pair works on whole byte arrays, while the large pair goes through cipher
 * streams. Every caught failure, and an unavailable crypto engine, yields null instead of an
 * exception.
 */
package com.zensavo.mod.user.data.local.security;

import android.content.Context;
import android.util.Base64;

import com.facebook.android.crypto.keychain.AndroidConceal;
import com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain;
import com.facebook.crypto.Crypto;
import com.facebook.crypto.CryptoConfig;
import com.facebook.crypto.Entity;
import com.facebook.crypto.exception.CryptoInitializationException;
import com.facebook.crypto.exception.KeyChainException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class EncryptionProvider {

    private static final String CHARSET_UTF8 = "UTF-8";

    private Crypto mCrypto;

    public EncryptionProvider(Context context) {
        // KEY_256 selects a 256-bit key, which the key chain keeps in this context's
        // SharedPreferences.
        SharedPrefsBackedKeyChain keyChain = new SharedPrefsBackedKeyChain(context,
                CryptoConfig.KEY_256);
        mCrypto = AndroidConceal.get().createDefaultCrypto(keyChain);
    }

    public String encryptData(String alias, String data) {
        // Without a usable crypto engine the method returns null, the same result a failed
        // encryption gives.
        if (!mCrypto.isAvailable()) {
            return null;
        }

        try {
            // UTF-8 is used so that decryptData's new String(..., UTF-8) restores the same text. A
            // null data throws NullPointerException, which the catch below does not list.
            byte[] dataToEncrypt = data.getBytes(CHARSET_UTF8);

            byte[] encrypted = mCrypto.encrypt(dataToEncrypt, Entity.create(alias));

            // Base64.DEFAULT wraps long output with line breaks; the decode calls use the same
            // flag and accept them.
            return Base64.encodeToString(encrypted, Base64.DEFAULT);

        } catch (IOException | CryptoInitializationException | KeyChainException |
                IllegalArgumentException exception) {
            return null;
        }
    }

    public String decryptData(String alias, String encryptedData) {

        if (!mCrypto.isAvailable()) {
            return null;
        }

        try {
            // Malformed Base64 throws IllegalArgumentException, which is caught below and becomes
            // null.
            byte[] encrypted = Base64.decode(encryptedData, Base64.DEFAULT);
            // The alias must be the one used in encryptData, since it becomes the Entity bound
            // into the ciphertext.
            byte[] decryptedData = mCrypto.decrypt(encrypted, Entity.create(alias));

            return new String(decryptedData, CHARSET_UTF8);
        } catch (IOException | CryptoInitializationException | KeyChainException |
                IllegalArgumentException exception) {

            return null;
        }
    }

    public String encryptLargeData(String alias, String data) {
        if (!mCrypto.isAvailable()) {
            return null;
        }

        try {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            // Bytes written here pass through the cipher and collect in the in-memory os.
            OutputStream encrypted = mCrypto.getCipherOutputStream(os, Entity.create(alias));
            encrypted.write(data.getBytes(CHARSET_UTF8));
            // Closing the cipher stream finishes the ciphertext, so os is read only after this
            // close; reading it earlier would give truncated output.
            encrypted.close();

            byte[] encryptedByteArray = os.toByteArray();
            String encryptedData = Base64.encodeToString(encryptedByteArray, Base64.DEFAULT);
            os.close();

            return encryptedData;
        } catch (IOException | CryptoInitializationException | KeyChainException |
                IllegalArgumentException exception) {

            return null;
        }
    }

    public String decryptLargeData(String alias, String data) {
        if (!mCrypto.isAvailable()) {
            return null;
        }

        try {
            // The whole Base64 input is decoded into memory before streaming, so input size is
            // still bounded by available memory.
            ByteArrayInputStream is = new ByteArrayInputStream(Base64.decode(data, Base64.DEFAULT));
            InputStream decrypted = mCrypto.getCipherInputStream(is, Entity.create(alias));

            ByteArrayOutputStream os = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int nRead;

            // Copies in chunks of up to 1024 bytes until read returns -1 at end of stream. For
            // example, 2500 decrypted bytes may arrive as 1024, 1024 and 452.
            while ((nRead = decrypted.read(buffer)) != -1) {
                os.write(buffer, 0, nRead);
            }
            decrypted.close();

            String decryptedData = new String(os.toByteArray(), CHARSET_UTF8);

            is.close();
            os.close();

            return decryptedData;
        } catch (IOException | CryptoInitializationException | KeyChainException |
                IllegalArgumentException exception) {

            return null;
        }
    }
}
