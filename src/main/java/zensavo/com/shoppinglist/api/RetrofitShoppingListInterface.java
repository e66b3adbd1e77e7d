/*
 * Declares no endpoints. ShoppingListApi returns it from getRetrofitInterfaceClass.
 */
package zensavo.com.shoppinglist.api;

public interface RetrofitShoppingListInterface {
}
