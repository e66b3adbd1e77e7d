package com.zensavo.mod.user.beans;

/**
 * Request body of the DCP login: the account login and its password.
 */
public class LoginBody {

    /**
     * There are no annotations, so Gson writes the fields under their own names, "login" and
     * "password".
     */
    private String login;
    private String password;

    public LoginBody(String login, String password) {
        this.login = login;
        this.password = password;
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }
}
