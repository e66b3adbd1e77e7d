package zensavo.com.shoppinglist.ui.base;

/**
 * Base interface to interact with shopping list views
 */
public interface ShoppingListBaseView<T> {

    /**
     * Defines the view's presenter
     *
     * @param presenter shopping list presenter
     */
    void setPresenter(T presenter);

    /**
     * Whether or not the view is still active and displayed
     *
     * @return true if this fragment is currently added to its Activity, false otherwise
     */
    boolean isActive();
}
