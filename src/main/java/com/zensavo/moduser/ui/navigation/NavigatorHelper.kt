/*
 * Declares NavigatorHelper, a class with an empty body and no members.
 */
package com.zensavo.moduser.ui.navigation

class NavigatorHelper {

}
