package com.zensavo.modcore.filter;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Abstract class used by filters.
 */
public class AbsGSFilter<T extends AbsGSFilter> implements Serializable {

    /**
     * CLAUSE used when querying data.
     */
    public enum CLAUSE {
        EQUALS,
        NOT_EQUALS,
        LIKE,
        GREATER_THAN,
        LESS_THAN,
        GREATER_THAN_OR_EQUALS,
        LESS_THAN_OR_EQUALS
    }

    /**
     * OPERATOR used when querying data.
     */
    public enum OPERATOR {
        OR,
        AND
    }

    /**
     * Not set in this class, so a subclass must create the list before any builder method is
     * called, or they throw NullPointerException.
     */
    protected ArrayList<GSBaseFilterItem> filters;

    public ArrayList<GSBaseFilterItem> getFilters() {
        return filters;
    }

    /**
     * Add a OR special operator in filters.
     * @return Instance of filter
     */
    public T or() {
        // The items are kept in call order, so the position of an operator relative to the field
        // items sets its meaning.
        filters.add(new GSFilterOperatorItem(GSFilterOperatorItem.SPECIAL_OPERATOR.OR));
        // Unchecked cast, which lets calls chain on the concrete filter type T.
        return (T) this;
    }

    /**
     * Add a NOT special operator in filters.
     * @return Instance of filter
     */
    public T not() {
        filters.add(new GSFilterOperatorItem(GSFilterOperatorItem.SPECIAL_OPERATOR.NOT));
        return (T) this;
    }

    /**
     * Add a BEGIN_GROUP special operator in filters.
     * @return Instance of filter
     */
    public T beginGroup() {
        // Nothing here checks that BEGIN_GROUP and END_GROUP calls are balanced.
        filters.add(new GSFilterOperatorItem(GSFilterOperatorItem.SPECIAL_OPERATOR.BEGIN_GROUP));
        return (T) this;
    }

    /**
     * Add a END_GROUP special operator in filters.
     * @return Instance of filter
     */
    public T endGroup() {
        filters.add(new GSFilterOperatorItem(GSFilterOperatorItem.SPECIAL_OPERATOR.END_GROUP));
        return (T) this;
    }
}
