/*
 * Translates a failed network response into a UserError value for the user layer, with one static
 * method per account operation: creation, sign-in, profile update, password reset, logout and
 * profile fetch. Each method follows the same path. A null error, or one with no DCP error, yields
 * GENERIC_ERROR. Otherwise the DCP error's HTTP status picks a switch case, and ErrorUtils
 * compares the server's error code against known bad-request or forbidden codes. Any status or
 * code left unmatched falls through to GENERIC_ERROR, so every method returns a non-null value,
 * and the class keeps no state.
 */
package com.zensavo.mod.user.data.error;

import com.zensavo.mod.user.beans.GSDcpError;
import com.zensavo.mod.user.beans.GSNetworkError;
import com.zensavo.mod.user.helpers.net.ErrorUtils;

import java.net.HttpURLConnection;

public class UserErrorMapper {

    /**
     * Substring looked for in the DCP error message to tell a missing sourceSystem field apart
     * from other mandatory-field errors.
     */
    private static final String MESSAGE_SOURCE_SYSTEM_ERROR = "sourceSystem";

    /**
     * In the 400 case the checks run in order and the first match wins; a 400 matching none of
     * them breaks out of the switch and ends at GENERIC_ERROR.
     */
    public static UserError transformAccountCreationError(GSNetworkError networkError) {
        if (networkError == null) {
            return UserError.GENERIC_ERROR;
        }
        if (networkError.getDcpError() == null) {
            return UserError.GENERIC_ERROR;
        } else {
            // The status is compared with HttpURLConnection constants: 400 bad request, 403
            // forbidden and 500 internal error.
            switch (networkError.getDcpError().getHttpStatusCode()) {
                case HttpURLConnection.HTTP_BAD_REQUEST:
                    if (ErrorUtils.isBadRequestErrorEquals(GSDcpError.BAD_REQUEST_ERROR_CODE.UNVALID_APPLIANCE_SERIAL_NUMBER, networkError)) {
                        return UserError.GENERIC_ERROR;
                    } else if (ErrorUtils.isBadRequestErrorEquals(GSDcpError.BAD_REQUEST_ERROR_CODE.THIS_FIELD_IS_MANDATORY, networkError)) {
                        // Example: a 400 with THIS_FIELD_IS_MANDATORY whose message contains
                        // "sourceSystem" returns GENERIC_ERROR, while the same code with any other
                        // message returns SIGN_UP_MISSING_FIELD_PASSWORD.
                        if (containsMessage(MESSAGE_SOURCE_SYSTEM_ERROR, networkError)) {
                            // Ignore 'sourceSystem is missing' error
                            return UserError.GENERIC_ERROR;
                        }
                        return UserError.SIGN_UP_MISSING_FIELD_PASSWORD;
                    } else if (ErrorUtils.isBadRequestErrorEquals(GSDcpError.BAD_REQUEST_ERROR_CODE.ACCOUNT_ALREADY_EXISTS, networkError) || ErrorUtils.isBadRequestErrorEquals(GSDcpError.BAD_REQUEST_ERROR_CODE.THIS_EMAIL_IS_ALREADY_USED, networkError)) {
                        return UserError.SIGN_UP_ACCOUNT_ALREADY_EXISTS;
                    } else if (ErrorUtils.isBadRequestErrorEquals(GSDcpError.BAD_REQUEST_ERROR_CODE.INVALID_INPUT_BUSINESS_RULE_VIOLATION, networkError)) {
                        return UserError.CREATE_PASSWORD_INVALID_INPUT_BUSINESS_RULE_VIOLATION;
                    } else if (ErrorUtils.isBadRequestErrorEquals(GSDcpError.BAD_REQUEST_ERROR_CODE.THE_LOGIN_IS_MANDATORY, networkError)) {
                        return UserError.SIGN_UP_MISSING_FIELD_LOGIN;
                    }
                    break;
                // Both branches of the 403 case return GENERIC_ERROR, so a forbidden response
                // never reaches the final fall-through.
                case HttpURLConnection.HTTP_FORBIDDEN:
                    if (ErrorUtils.isForbiddenErrorEquals(GSDcpError.FORBIDDEN_ERROR_CODE.BAD_API_KEY_HEADER, networkError)) {
                        return UserError.GENERIC_ERROR;
                    }
                    return UserError.GENERIC_ERROR;
                // During account creation a 500 is reported as a malformed login, not as a generic
                // error.
                case HttpURLConnection.HTTP_INTERNAL_ERROR:
                    return UserError.SIGN_UP_MALFORMED_FIELD_LOGIN;
                default:
                    break;
            }
        }
        return UserError.GENERIC_ERROR;
    }


    /**
     * Sign-in tells apart only a 400 mandatory-field error and a 403 incorrect-credentials error;
     * anything else, including a 400 or 403 with another code, ends as GENERIC_ERROR.
     */
    public static UserError transformSignInError(GSNetworkError networkError) {
        if (networkError == null) {
            return UserError.GENERIC_ERROR;
        }
        if (networkError.getDcpError() == null) {
            return UserError.GENERIC_ERROR;
        } else {
            switch (networkError.getDcpError().getHttpStatusCode()) {
                case HttpURLConnection.HTTP_BAD_REQUEST:
                    if (ErrorUtils.isBadRequestErrorEquals(GSDcpError.BAD_REQUEST_ERROR_CODE.THIS_FIELD_IS_MANDATORY, networkError)) {
                        return UserError.SIGN_IN_MISSING_FIELD_LOGIN_OR_PASSWORD;
                    }
                    break;
                case HttpURLConnection.HTTP_FORBIDDEN:
                    if (ErrorUtils.isForbiddenErrorEquals(GSDcpError.FORBIDDEN_ERROR_CODE.INCORRECT_LOGIN_OR_PASSWORD, networkError)) {
                        return UserError.SIGN_IN_INCORRECT_FIELD_LOGIN_OR_PASSWORD;
                    }
                    break;
                default:
                    break;
            }
        }
        return UserError.GENERIC_ERROR;
    }


    /**
     * Every 400 gets a specific result here: a business-rule violation maps to the password-rule
     * error, and any other 400 code maps to USER_UPDATE_MISSING_FIELD. Other statuses are generic.
     */
    public static UserError transformProfileUpdateError(GSNetworkError networkError) {
        if (networkError == null) {
            return UserError.GENERIC_ERROR;
        }
        if (networkError.getDcpError() == null) {
            return UserError.GENERIC_ERROR;
        } else {
            switch (networkError.getDcpError().getHttpStatusCode()) {
                case HttpURLConnection.HTTP_BAD_REQUEST:
                    if (ErrorUtils.isBadRequestErrorEquals(GSDcpError.BAD_REQUEST_ERROR_CODE.INVALID_INPUT_BUSINESS_RULE_VIOLATION, networkError)) {
                        return UserError.CREATE_PASSWORD_INVALID_INPUT_BUSINESS_RULE_VIOLATION;
                    } else {
                        return UserError.USER_UPDATE_MISSING_FIELD;
                    }
                default:
                    break;
            }
        }
        return UserError.GENERIC_ERROR;
    }


    /**
     * For a reset, a 403 with the incorrect-login code means the login was not accepted, and a 500
     * maps to a missing login. A 403 with the bad API key code, or any other code, ends generic.
     */
    public static UserError transformResetPasswordError(GSNetworkError networkError) {
        if (networkError == null) {
            return UserError.GENERIC_ERROR;
        }
        if (networkError.getDcpError() == null) {
            return UserError.GENERIC_ERROR;
        } else {
            switch (networkError.getDcpError().getHttpStatusCode()) {
                case HttpURLConnection.HTTP_FORBIDDEN:
                    if (ErrorUtils.isForbiddenErrorEquals(GSDcpError.FORBIDDEN_ERROR_CODE.BAD_API_KEY_HEADER, networkError)) {
                        return UserError.GENERIC_ERROR;
                    } else if (ErrorUtils.isForbiddenErrorEquals(GSDcpError.FORBIDDEN_ERROR_CODE.INCORRECT_LOGIN_OR_PASSWORD, networkError)) {
                        return UserError.RESET_PASSWORD_INVALID_LOGIN;
                    }
                    break;
                case HttpURLConnection.HTTP_INTERNAL_ERROR:
                    return UserError.RESET_PASSWORD_MISSING_FIELD_LOGIN;
                default:
                    break;
            }
        }
        return UserError.GENERIC_ERROR;
    }

    /**
     * Every path, including both 403 branches, returns GENERIC_ERROR, so the status does not
     * change the outcome.
     */
    public static UserError transformLogoutError(GSNetworkError networkError) {
        if (networkError == null) {
            return UserError.GENERIC_ERROR;
        }
        if (networkError.getDcpError() == null) {
            return UserError.GENERIC_ERROR;
        } else {
            switch (networkError.getDcpError().getHttpStatusCode()) {
                case HttpURLConnection.HTTP_FORBIDDEN:
                    if (ErrorUtils.isForbiddenErrorEquals(GSDcpError.FORBIDDEN_ERROR_CODE.BAD_API_KEY_HEADER, networkError)) {
                        return UserError.GENERIC_ERROR;
                    } else {
                        return UserError.GENERIC_ERROR;
                    }
                default:
                    break;
            }
        }
        return UserError.GENERIC_ERROR;
    }

    /**
     * Ignores its argument and returns GENERIC_ERROR for any input, null included.
     */
    public static UserError transformGetProfileError(GSNetworkError networkError) {
        return UserError.GENERIC_ERROR;
    }

    /**
     * Returns false when there is no DCP error or no message, so callers need no null checks; the
     * match is a case-sensitive substring test.
     */
    private static boolean containsMessage(String message, GSNetworkError networkError) {
        GSDcpError error = networkError.getDcpError();
        return error != null && error.getMessage() != null && error.getMessage().contains(message);
    }
}
