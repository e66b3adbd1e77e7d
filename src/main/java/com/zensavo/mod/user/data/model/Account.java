/*
 * Realm-persisted account record holding login, password, type and token strings; the token is set
 * apart from the constructor.
 */
package com.zensavo.mod.user.data.model;

import io.realm.RealmObject;

public class Account extends RealmObject {

    private String login;
    private String password;
    private String type;
    private String token;

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public Account() {
    }

    /**
     * The token stays null until setToken is called.
     */
    public Account(String login, String password, String type) {
        this.login = login;
        this.password = password;
        this.type = type;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Multi-line dump with each field on its own tab-indented line, including the password and
        // token values as plain text.
        return "Account{" +
                "\n\tlogin='" + login + '\'' +
                "\n\tpassword='" + password + '\'' +
                "\n\ttype='" + type + '\'' +
                "\n\ttoken='" + token + '\'' +
                "\n}";
    }
}
