/*
 * Top-level holder for the authorizationObjects list, which is read through its single getter.
 */
package com.zensavo.mod_android_legal.api.beans;

import java.util.List;

/**
 * Root of the bundled authorizations.json: {"authorizationObjects": [ ... ]}.
 */
public class AuthorizationDataRoot {

    private List<AuthorizationObject> authorizationObjects;

    public List<AuthorizationObject> getAuthorizationObjects() {
        return authorizationObjects;
    }
}
