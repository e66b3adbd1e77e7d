package com.zensavo.modpairingiotoverwifi;

/**
 * A list of variables that can be used within Data Binding layout files. Each field in this class
 * matches a viewmodel variable name. The field's value is an identifier and there should never be
 * two fields with matching values
 */
public class BR {
    /**
     * Id 0 stands for all properties at once; the change handlers in the bindings react only to
     * this id.
     */
    public static final int _all = 0;

    public static final int viewModel = 1;
}
