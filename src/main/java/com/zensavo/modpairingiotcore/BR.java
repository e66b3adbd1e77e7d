/*
 * Integer ids for bindable properties; 0 means every property changed.
 */
package com.zensavo.modpairingiotcore;

public class BR {
    public static final int _all = 0;

    public static final int viewModel = 1;
}
