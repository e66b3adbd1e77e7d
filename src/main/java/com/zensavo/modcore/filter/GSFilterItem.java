package com.zensavo.modcore.filter;

import java.io.Serializable;

/**
 * Class handling filter item.
 */
public class GSFilterItem extends GSBaseFilterItem implements Serializable {

    protected String field;
    protected AbsGSFilter.OPERATOR operator;
    protected AbsGSFilter.CLAUSE clause;
    /**
     * Package-private, unlike the other fields. The array is stored as given, not copied.
     */
    Object[] params;

    /**
     * GSFilterItem Constructor.
     *
     * @param field : Name of field to filter.
     * @param operator : used to do relation between current and previous filter.
     * @param clause : clause to apply between param and field value.
     * @param params : value inserted in clause.
     */
    public GSFilterItem(String field,
                        AbsGSFilter.OPERATOR operator,
                        AbsGSFilter.CLAUSE clause,
                        Object[] params) {
        this.field = field;
        this.operator = operator;
        this.clause = clause;
        // operator links this item to the previous item in the filter list.
        this.params = params;
    }

    /**
     * GSFilterItem Constructor.
     *
     * @param field : Name of field to filter.
     * @param clause : clause to apply between param and field value.
     * @param params : value inserted in clause.
     */
    public GSFilterItem(String field,
                        AbsGSFilter.CLAUSE clause,
                        Object[] params) {
        this.field = field;
        // When no operator is given, the item is joined to the previous one with OR.
        this.operator = AbsGSFilter.OPERATOR.OR;
        this.clause = clause;
        this.params = params;
    }

    public String getField() {
        return field;
    }

    public AbsGSFilter.OPERATOR getOperator() {
        return operator;
    }

    public AbsGSFilter.CLAUSE getClause() {
        return clause;
    }

    public Object[] getParams() {
        return params;
    }
}
