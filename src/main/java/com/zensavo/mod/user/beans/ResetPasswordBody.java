package com.zensavo.mod.user.beans;

/**
 * Wrapper of the request body for reset password API request.
 *
 */

public class ResetPasswordBody {

    /**
     * Sent as the only field of the request body; the name of the field is the JSON key.
     */
    private String login;

    /**
     * Constructor.
     *
     * @param login user's login for which the password should be reinitialized.
     */
    public ResetPasswordBody(String login) {
        this.login = login;
    }
}
