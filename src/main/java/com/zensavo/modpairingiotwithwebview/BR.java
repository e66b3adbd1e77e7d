package com.zensavo.modpairingiotwithwebview;

/**
 * Variable ids of this module's binding layouts; 0 stands for all properties at once.
 */
public class BR {
    public static final int _all = 0;

    /**
     * InnerBrLookup in DataBinderMapperImpl maps 1 back to this name.
     */
    public static final int viewModel = 1;
}
