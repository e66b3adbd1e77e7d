/*
 * Builds up a list of filter items for shopping-list queries through chained calls. Each call
 * appends one GSFilterItem that holds a field key, an operator, a clause and the given values,
 * then returns the same filter. Items are kept in call order, and how they are combined is left to
 * AbsGSFilter and to whatever reads the filters list.
 */
package zensavo.com.shoppinglist.api;

import com.zensavo.modcore.filter.AbsGSFilter;
import com.zensavo.modcore.filter.GSFilterItem;

import java.util.ArrayList;
import java.util.Date;

/**
 * Filter available for module Shopping List
 */
public class ShoppingListFilter extends AbsGSFilter<ShoppingListFilter> {

    /**
     * These are the field keys stored in each item; ShoppingListQuery maps only ID and NAME to
     * Realm columns.
     */
    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String CREATION_DATE = "creationDate";

    public ShoppingListFilter() {
        // The list starts empty, so a filter with no calls carries no items.
        filters = new ArrayList<>();
    }

    /**
     * This short form sets the operator to OR; calling it with no values still adds an item with
     * an empty array.
     */
    public ShoppingListFilter id(CLAUSE clause, String... value) {
        this.filters.add(new GSFilterItem(ID, OPERATOR.OR, clause, value));
        return this;
    }

    public ShoppingListFilter id(OPERATOR operator, CLAUSE clause, String... value) {
        this.filters.add(new GSFilterItem(ID, operator, clause, value));
        return this;
    }

    public ShoppingListFilter name(CLAUSE clause, String... value) {
        this.filters.add(new GSFilterItem(NAME, OPERATOR.OR, clause, value));
        return this;
    }

    public ShoppingListFilter name(OPERATOR operator, CLAUSE clause, String... value) {
        this.filters.add(new GSFilterItem(NAME, operator, clause, value));
        return this;
    }

    /**
     * Dates are passed as Date objects rather than strings, under the creationDate key.
     */
    public ShoppingListFilter creationDate(CLAUSE clause, Date... value) {
        this.filters.add(new GSFilterItem(CREATION_DATE, OPERATOR.OR, clause, value));
        return this;
    }

    public ShoppingListFilter creationDate(OPERATOR operator, CLAUSE clause, Date... value) {
        this.filters.add(new GSFilterItem(CREATION_DATE, operator, clause, value));
        return this;
    }

}
