package com.zensavo.modcore;

/**
 * Class containing all usefully ModCore constants
 */
public class GSConstants {

    /* Constants related to Realm management */

    /**
     * Name of the id field, used for identifying objects in a list of objects.
     */
    public static final String REALM_ID = "id";

    /**
     * Name of the value field, used to search an element in a list of Realm values.
     *
     * @see #REALM_ID
     */
    public static final String REALM_VALUE = "val";

}
