/*
 * Declares an empty public class with no fields, methods or state.
 */
package com.zensavo.cookeat;

public class DataBindingInfo {

}
