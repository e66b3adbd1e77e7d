/*
 * Compares error codes from a network or DCP error against the enum string codes and turns codes
 * into integers. Forbidden codes are matched on the error code and bad-request codes on the
 * business-rule-violation code. Integer results use 0 for a missing error or an unparseable code.
 */
package com.zensavo.mod.user.helpers.net;

import com.zensavo.mod.user.beans.GSDcpError;
import com.zensavo.mod.user.beans.GSNetworkError;

public class ErrorUtils {

    /**
     * Unlike `getDcpErrorCode`, this overload does not check `networkError` for null.
     */
    public static boolean isForbiddenErrorEquals(GSDcpError.FORBIDDEN_ERROR_CODE forbiddenError,
                                                 GSNetworkError networkError) {
        return isForbiddenErrorEquals(forbiddenError, networkError.getDcpError());
    }

    public static boolean isForbiddenErrorEquals(GSDcpError.FORBIDDEN_ERROR_CODE forbiddenError,
                                                 GSDcpError dcpError) {
        // Calling `equals` on the enum value means a null error code simply yields false.
        return dcpError != null && forbiddenError.getStringValue().equals(dcpError.getErrorCode());
    }

    public static boolean isBadRequestErrorEquals(GSDcpError.BAD_REQUEST_ERROR_CODE badRequestError,
                                                  GSNetworkError networkError) {
        return isBadRequestErrorEquals(badRequestError, networkError.getDcpError());
    }

    public static boolean isBadRequestErrorEquals(GSDcpError.BAD_REQUEST_ERROR_CODE badRequestError,
                                                  GSDcpError dcpError) {
        return dcpError != null && badRequestError.getStringValue()
                .equals(dcpError.getBusinessRuleViolationCode());
    }

    /**
     * A null network error and a null DCP error both give 0.
     */
    public static int getDcpErrorCode(GSNetworkError networkError) {
        return networkError == null ? 0 : getDcpErrorCode(networkError.getDcpError());
    }

    public static int getDcpErrorCode(GSDcpError dcpError) {
        if (dcpError == null) {
            return 0;
        }
        // The error code wins unless it converts to 0, for example error code "abc" with violation
        // code "1234" gives 1234; a literal "0" also falls through.
        int errorCode = stringErrorCodeToInt(dcpError.getErrorCode());
        return errorCode == 0 ? stringErrorCodeToInt(dcpError.getBusinessRuleViolationCode())
                : errorCode;
    }

    /**
     * Convert the given string into its integer equivalent
     *
     * @param errorCode any string that we can convert into an integer
     * @return the converted error code in integer, 0 if the string can not be parse
     */
    private static int stringErrorCodeToInt(String errorCode) {
        if (errorCode == null || errorCode.isEmpty()) {
            return 0;
        }
        try {
            // Values beyond the int range, such as "99999999999", throw `NumberFormatException`
            // and map to 0.
            return Integer.valueOf(errorCode);
        } catch (NumberFormatException ignored) {
            return 0;
        }
    }
}
