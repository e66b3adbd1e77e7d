/*
 * Wraps one special operator as a filter item, so it can sit in a filter's list beside field
 * conditions; AbsGSFilter's or(), not(), beginGroup() and endGroup() each append one.
 */
package com.zensavo.modcore.filter;

import java.io.Serializable;

/**
 * Class handling operator
 */
public class GSFilterOperatorItem extends GSBaseFilterItem implements Serializable {

    private SPECIAL_OPERATOR specialOperator;

    /**
     * Enum handling special operator.
     */
    public enum SPECIAL_OPERATOR {
        OR,
        NOT,
        /**
         * Group markers are separate items, so matching each BEGIN_GROUP with an END_GROUP depends
         * on call order.
         */
        BEGIN_GROUP,
        END_GROUP
    }

    /**
     * Constructor
     * @param  specialOperator filter specialOperator.
     */
    public GSFilterOperatorItem(SPECIAL_OPERATOR specialOperator) {
        this.specialOperator = specialOperator;
    }

    public SPECIAL_OPERATOR getSpecialOperator() {
        return specialOperator;
    }
}
