package com.zensavo.modcore.filter;

import java.io.Serializable;

/**
 * Base class handling filter item.
 */
public class GSBaseFilterItem implements Serializable {

    /**
     * Shared base type so field items and operator items can sit in one list.
     */
    public GSBaseFilterItem()
    {
        // No impl
    }
}
