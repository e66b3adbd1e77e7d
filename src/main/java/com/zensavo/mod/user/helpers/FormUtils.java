package com.zensavo.mod.user.helpers;

import android.util.Patterns;

import com.zensavo.mod.user.UserConstants;

/**
 * Checks the fields of the user forms.
 */
public final class FormUtils {

    private FormUtils() {
    }

    public static boolean isValidEmail(String email) {
        return !StringUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidPassword(String password) {
        // length() counts UTF-16 units, spaces included, so a password made only of spaces can
        // pass.
        return password != null && password.length() >= UserConstants.PASSWORD_MINIMUM_LENGTH;
    }

    /**
     * @param fields the form fields: a text counts as filled when it is not blank, a flag when it is
     *               true
     * @return true when every field is filled
     */
    public static boolean isMandatoryFieldsCompleted(Object... fields) {
        // No fields at all gives true. A null Boolean is not an instance of Boolean, so it reaches
        // the null check and fails. Other values are judged by toString(), so a number counts as
        // filled.
        for (Object field : fields) {
            if (field instanceof Boolean) {
                if (!(Boolean) field) {
                    return false;
                }
            } else if (field == null || field.toString().trim().isEmpty()) {
                return false;
            }
        }
        return true;
    }
}
