/*
 * Integer ids that name bindable properties, such as viewModel, for data binding.
 */
package com.zensavo.cookeat;

public class BR {
    public static final int _all = 0;

    public static final int viewModel = 1;
}
