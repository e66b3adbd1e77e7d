package com.zensavo.mod.user.beans;

/**
 * Body of the password change: the account login, its new password and the account type.
 */
public class UpdatePasswordBody {

    private String login;
    private String password;
    /**
     * The account type is a free string; no value is checked here.
     */
    private String type;

    /**
     * The password is held and sent as given.
     */
    public UpdatePasswordBody(String login, String password, String type) {
        this.login = login;
        this.password = password;
        this.type = type;
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }

    public String getType() {
        return type;
    }
}
