/*
 * Parses a JWT string of the form header.payload.signature into typed header and payload objects,
 * and checks its RSA SHA-256 signature and its remaining lifetime. Instances come only from
 * loadDcpToken or loadSalesForceToken. Each decodes the header and its own payload type at
 * creation and leaves the other payload null. isSignatureValid checks the signature later, on
 * demand: it fetches the public key for the header's key id from the user manager's RCU API,
 * rebuilds an RSA key from its Base64url modulus and exponent, and verifies. A badly formed token
 * leaves the header and payload null and fails the signature check.
 */
package com.zensavo.mod.user.data.local;

import android.util.Base64;
import android.util.Log;

import com.zensavo.mod.user.api.GSUserManager;
import com.zensavo.mod.user.beans.SFPublicKey;
import com.zensavo.mod.user.beans.jwt.DcpJWTPayload;
import com.zensavo.mod.user.beans.jwt.JWTHeader;
import com.zensavo.mod.user.beans.jwt.SFJWTPayload;
import com.zensavo.mod.user.helpers.net.GsonHelper;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;
import java.util.Calendar;
import java.util.Date;

public final class JWTHelper {

    private static final String TAG = JWTHelper.class.getSimpleName();

    private static final char SEPARATOR_CHAR = '.';
    /**
     * Number of days ahead of now within which an expiring DCP token is treated as due for a
     * refresh.
     */
    private static final int HALF_REFRESH_LAPS_TIME_IN_DAYS = 7;

    private JWTHeader mHeader;
    private DcpJWTPayload mDcpJWTPayload;
    private SFJWTPayload mSalesForceJWTPayload;
    /**
     * Holds the result of the last isSignatureValid call; it is reset to false each time a token
     * is loaded.
     */
    private boolean mIsSignatureValid;
    private String mToken;


    private JWTHelper(String token) {
        mToken = token;
    }

    public static JWTHelper loadDcpToken(String token) {
        JWTHelper helper = new JWTHelper(token);
        helper.updateDataWithDcpToken();
        return helper;
    }

    public static JWTHelper loadSalesForceToken(String token) {
        JWTHelper helper = new JWTHelper(token);
        helper.updateDataWithSalesForceToken();
        return helper;
    }

    /**
     * Decode a string with Base64 and return the pojo model equivalent.
     *
     * @param toDecode the string to decode.
     * @param classOfT the pojo model to return.
     */
    private static <T> T decodeJWTPart(String toDecode, Class<T> classOfT) {
        // Each segment is decoded with the URL-safe alphabet used by JWT segments. The bytes
        // become a string in the platform default charset before Gson maps the JSON onto the
        // requested class.
        String decoded = new String(Base64.decode(toDecode, Base64.URL_SAFE));
        return GsonHelper.customGson.fromJson(decoded, classOfT);
    }

    // Helper for JWT signature verification.
    private static PublicKey getKey(SFPublicKey fsPublicKey) {
        PublicKey key = null;
        try {
            // BigInteger with signum 1 reads the decoded bytes as an unsigned big-endian value, so
            // a leading byte with its high bit set is not taken as negative. Errors in creating
            // the key are logged, and the method then returns null.
            RSAPublicKeySpec pubKeySpc = new RSAPublicKeySpec(new BigInteger(1, Base64.decode(fsPublicKey.getModulus(), Base64.URL_SAFE)), new BigInteger(1, Base64.decode(fsPublicKey.getExponent(), Base64.URL_SAFE)));
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            key = keyFactory.generatePublic(pubKeySpc);
        } catch (NoSuchAlgorithmException nsae) {
            Log.e(TAG, nsae.getMessage());
        } catch (InvalidKeySpecException ikse) {
            Log.e(TAG, ikse.getMessage());
        }
        return key;
    }

    public JWTHeader getHeader() {
        return mHeader;
    }

    public DcpJWTPayload getDcpJWTPayload() {
        return mDcpJWTPayload;
    }

    public SFJWTPayload getSalesForceJWTPayload() {
        return mSalesForceJWTPayload;
    }

    public boolean isSignatureValid() {
        if (isWellFormatted(mToken)) {
            String[] parts = mToken.split("\\.");
            // Relies on mHeader having been decoded at load time, because its key id selects the
            // verifying key. The first two segments are passed in their raw Base64 form because
            // the signature covers that text.
            mIsSignatureValid = checkSignatureValidity(parts[0], parts[1], parts[2], GSUserManager.getInstance().getRcuApi().getPublicKey(mHeader.getKeyId()));
        } else {
            mIsSignatureValid = false;
        }

        return mIsSignatureValid;
    }

    private void updateDataWithDcpToken() {
        // The format check comes before splitting, so the segment indexes below refer to a token
        // that has exactly two dots.
        if (isWellFormatted(mToken)) {
            String[] parts = mToken.split("\\.");
            mHeader = decodeJWTPart(parts[0], JWTHeader.class);
            mDcpJWTPayload = decodeJWTPart(parts[1], DcpJWTPayload.class);
        } else {
            mHeader = null;
            mDcpJWTPayload = null;
        }
        mIsSignatureValid = false;
    }

    private void updateDataWithSalesForceToken() {
        if (isWellFormatted(mToken)) {
            String[] parts = mToken.split("\\.");
            mHeader = decodeJWTPart(parts[0], JWTHeader.class);
            mSalesForceJWTPayload = decodeJWTPart(parts[1], SFJWTPayload.class);
        } else {
            mHeader = null;
            mSalesForceJWTPayload = null;
        }
        mIsSignatureValid = false;
    }

    /**
     * Check if a JWT refresh is needed.
     * It's true if the expiration date is less than {@value #HALF_REFRESH_LAPS_TIME_IN_DAYS}.
     */
    public boolean isTokenRefreshNeeded() {
        // With no DCP payload, as after loading a Salesforce token or a badly formed one, a
        // refresh is never requested.
        if (mDcpJWTPayload == null) {
            return false;
        } else {
            Calendar calendar = Calendar.getInstance();
            // The expiry (seconds times 1000) is compared with now plus the refresh window, so a
            // token expiring within that window, or already expired, needs a refresh.
            calendar.add(Calendar.DAY_OF_YEAR, HALF_REFRESH_LAPS_TIME_IN_DAYS);
            // Example: with the window at 7 days, a token expiring in 5 days gives expiry < now +
            // 7 days, so this is true; one expiring in 10 days gives false. The long literal keeps
            // the product in long arithmetic.
            return mDcpJWTPayload.getExpirationTime() * 1000l < calendar.getTimeInMillis();
        }
    }


    /* private helpers */

    private boolean isWellFormatted(String token) {
        // A token counts as well formatted when it is non-empty, has no whitespace and has exactly
        // two dots. For example "a.b.c" passes, while "a.b" and "a.b.c.d" fail; the contents of
        // the segments are not checked.
        if (token != null && !token.isEmpty()) {
            int dotCounter = 0;
            for (int i = 0; i < token.length(); i++) {
                char current = token.charAt(i);
                if (Character.isWhitespace(current)) {
                    return false;
                } else if (current == SEPARATOR_CHAR) {
                    dotCounter++;
                }
            }
            return dotCounter == 2;
        }
        return false;
    }

    /**
     * Verifies SHA256withRSA over the UTF-8 bytes of "header.payload" exactly as they appear in
     * the token. Any algorithm, key or signature exception is logged and reported as an invalid
     * signature.
     */
    private boolean checkSignatureValidity(String base64Header, String base64Payload, String signature, SFPublicKey key) {
        // Parse the signature
        byte[] signatureBytes = Base64.decode(signature, Base64.URL_SAFE);

        // Generate the data to check
        String data = base64Header + "." + base64Payload;
        byte[] msgData = data.getBytes(Charset.forName("UTF-8"));

        Signature sig = null;
        try {
            sig = Signature.getInstance("SHA256withRSA");
            sig.initVerify(getKey(key));
            sig.update(msgData);
            return sig.verify(signatureBytes);
        } catch (NoSuchAlgorithmException nsae) {
            Log.e(TAG, nsae.getMessage());
        } catch (InvalidKeyException e) {
            Log.e(TAG, e.getMessage());
        } catch (SignatureException e) {
            Log.e(TAG, e.getMessage());
        }
        return false;
    }
}
