package com.zensavo.modcore;

import android.text.TextUtils;

import com.zensavo.modcore.filter.AbsGSFilter;
import com.zensavo.modcore.filter.GSBaseFilterItem;
import com.zensavo.modcore.filter.GSFilterItem;
import com.zensavo.modcore.filter.GSFilterOperatorItem;

import io.realm.Case;
import io.realm.RealmModel;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;

/**
 * Base for typed Realm query wrappers; every add* call appends to mQuery in call order, so the
 * sequence of calls decides how clauses combine. Q is the concrete subclass type, returned by
 * withFilter so calls can chain.
 */
public abstract class AbsGSQuery<T extends RealmModel, Q extends AbsGSQuery> {

    public enum FIELD_TYPE {
        SINGLE_OBJECT,
        LIST_OBJECTS,
        LIST_REALM_OBJECTS
    }

    public enum OPERATOR {
        OR,
        AND
    }

    /**
     * Shared by all add* methods; subclasses must set it before any clause is added or getResult
     * is called.
     */
    protected RealmQuery<T> mQuery;

    /**
     * returns the internal query
     *
     * @return the internal Realm query
     */
    public RealmQuery<T> getQuery() {
        return mQuery;
    }

    public RealmResults<T> getResult() {
        return getResult(null, Sort.ASCENDING);
    }

    /**
     * An empty or null sortBy returns unsorted results, which is why getResult() passes null; sort
     * is ignored in that case.
     */
    public RealmResults<T> getResult(String sortBy, Sort sort) {
        if (TextUtils.isEmpty(sortBy)) {
            return mQuery.findAll();
        } else {
            return mQuery.sort(sortBy, sort).findAll();
        }
    }

    /**
     * Allow adding an equals clause for a column given its type
     * @param column the column to be checked
     * @param values the values allowed for the checked column
     * @param type the type of the checked column
     */
    protected void addEquals(String column, Object[] values, FIELD_TYPE type) {
        addEquals(column, values, type, OPERATOR.OR);
    }

    /**
     * Allow adding an equals clause for a column given its type
     * @param column the column to be checked
     * @param values the values allowed for the checked column
     * @param type the type of the checked column
     * @param operator the operator to chain the column to the rest of the query
     */
    protected void addEquals(String column, Object[] values, FIELD_TYPE type, OPERATOR operator) {
        // A null array means "field has no content": null for a single object, empty for lists.
        if (values == null) { // searching empty content
            if (type == FIELD_TYPE.SINGLE_OBJECT) {
                mQuery.isNull(column);
            } else {
                mQuery.isEmpty(column);
            }
        } else {
            // Several values are wrapped in one group so the OR between them binds only to this
            // column, e.g. values {1,2} gives (col == 1 OR col == 2) rather than leaking the OR
            // into neighbouring clauses.
            if (values.length > 1) { // we want to check multiple values --> need parenthesis
                // List columns are matched through a field of their elements, e.g. "tags" becomes
                // "tags.val" or "tags.id".
                if (type == FIELD_TYPE.LIST_REALM_OBJECTS) {
                    column += "." + GSConstants.REALM_VALUE;
                } else if (type == FIELD_TYPE.LIST_OBJECTS) {
                    column += "." + GSConstants.REALM_ID;
                }
                mQuery.beginGroup();
                for (int i = 0; i < values.length; i++) {
                    addEqualTo(column, values[i]);
                    // With AND no or() is inserted, so the values are implicitly AND-ed inside the
                    // group; or() is skipped after the last value so the group does not end on a
                    // dangling operator.
                    if (operator == OPERATOR.OR) {
                        if (i < (values.length - 1)) {
                            mQuery.or();
                        }
                    }

                }
                mQuery.endGroup();
            } else { // only one value to check
                // An empty array also lands here and values[0] throws
                // ArrayIndexOutOfBoundsException. A single null element is treated like a null
                // array.
                if (values[0] == null) { // searching empty content
                    if (type == FIELD_TYPE.SINGLE_OBJECT) {
                        mQuery.isNull(column);
                    } else {
                        mQuery.isEmpty(column);
                    }
                } else {
                    if (type == FIELD_TYPE.LIST_REALM_OBJECTS) {
                        column += "." + GSConstants.REALM_VALUE;
                    } else if (type == FIELD_TYPE.LIST_OBJECTS) {
                        column += "." + GSConstants.REALM_ID;
                    }
                    addEqualTo(column, values[0]);
                }
            }
        }
    }

    /**
     * Allow adding a not equals clause for a column given its type
     * @param column the column to be checked
     * @param values the values not allowed for the checked column
     * @param type the type of the checked column
     */
    protected void addNotEquals(String column, Object[] values, FIELD_TYPE type) {
        addNotEquals(column, values, type, OPERATOR.OR);
    }

    /**
     * Allow adding a not equals clause for a column given its type
     * @param column the column to be checked
     * @param values the values not allowed for the checked column
     * @param type the type of the checked column
     * @param operator the operator to chain the column to the rest of the query
     */
    protected void addNotEquals(String column, Object[] values, FIELD_TYPE type, OPERATOR operator) {
        if (values == null) { // searching non empty content
            if (type == FIELD_TYPE.SINGLE_OBJECT) {
                mQuery.isNotNull(column);
            } else {
                mQuery.not().isEmpty(column);
            }
        } else {
            if (values.length > 1) { // we want to check multiple values --> need parenthesis
                if (type == FIELD_TYPE.LIST_REALM_OBJECTS) {
                    column += "." + GSConstants.REALM_VALUE;
                } else if (type == FIELD_TYPE.LIST_OBJECTS) {
                    column += "." + GSConstants.REALM_ID;
                }
                // not() negates the whole group, so with OR this means "none of the values" rather
                // than "not the first value".
                mQuery.not().beginGroup();
                for (int i = 0; i < values.length; i++) {
                    addEqualTo(column, values[i]);
                    if (operator == OPERATOR.OR) {
                        if (i < (values.length - 1)) {
                            mQuery.or();
                        }
                    }
                }
                mQuery.endGroup();
            } else { // only one value to check
                if (values[0] == null) { // searching non empty content
                    if (type == FIELD_TYPE.SINGLE_OBJECT) {
                        mQuery.isNotNull(column);
                    } else {
                        mQuery.not().isEmpty(column);
                    }
                } else {
                    if (type == FIELD_TYPE.LIST_REALM_OBJECTS) {
                        column += "." + GSConstants.REALM_VALUE;
                    } else if (type == FIELD_TYPE.LIST_OBJECTS) {
                        column += "." + GSConstants.REALM_ID;
                    }
                    // not() must come right before the equality so it negates only this clause.
                    mQuery.not();
                    addEqualTo(column, values[0]);
                }
            }
        }
    }

    /**
     * Dispatches on the runtime type because RealmQuery.equalTo has one overload per type; a null
     * value fails at getClass() with a NullPointerException rather than a GSQueryException.
     */
    private void addEqualTo(String column, Object value) {
        if(value instanceof Integer) {
            mQuery.equalTo(column, (Integer) value);
        } else if(value instanceof Double) {
            mQuery.equalTo(column, (Double) value);
        } else if(value instanceof Float) {
            mQuery.equalTo(column, (Float) value);
        } else if(value instanceof Date) {
            mQuery.equalTo(column, (Date) value);
        } else if(value instanceof Long) {
            mQuery.equalTo(column, (Long) value);
        } else if(value instanceof String) {
            mQuery.equalTo(column, (String) value);
        } else if(value instanceof Boolean) {
            mQuery.equalTo(column, (Boolean) value);
        } else if(value instanceof Short) {
            mQuery.equalTo(column, (Short) value);
        } else {
            throw new GSQueryException("value class is : "+value.getClass().getSimpleName()+" --> value must be an instance of : Integer, Double, Float, Short, Date, Long, String or Boolean");
        }
    }

    /**
     *
     * allow adding a "LIKE" clause for a column
     * @param column the column to be checked
     * @param values the values allowed for the checked column
     */
    protected void addLike(String column, String[] values) {
        addLike(column, values, OPERATOR.OR);
    }

    /**
     * Allow adding a "LIKE" clause for a column
     * @param column the column to be checked
     * @param values the values allowed for the checked column
     * @param operator the operator to chain the column to the rest of the query
     */
    protected void addLike(String column, String[] values, OPERATOR operator) {
        // Null or empty arrays add nothing, so the query is left unchanged instead of matching
        // nothing.
        if (values != null && values.length > 0) {
            mQuery.beginGroup();
            for (int i = 0; i < values.length; i++) {
                // Each value is a case-insensitive substring match, not a pattern.
                mQuery.contains(column, values[i], Case.INSENSITIVE);
                if (operator == OPERATOR.OR) {
                    if (i < (values.length - 1)) {
                        mQuery.or();
                    }
                }

            }
            mQuery.endGroup();
        }
    }

    /**
     * allow adding a "GREATER THAN" or "GREATER THAN OR EQUALS" clause for a column
     * @param column the column to be checked
     * @param value the value allowed for the checked column
     * @param orEqual if true, use the GREATER_THAN_OR_EQUALS clause
     */
    protected void addGreaterThan(String column, Object value, boolean orEqual) {
        if(value instanceof Integer) {
            if(orEqual) {
                mQuery.greaterThanOrEqualTo(column, (Integer) value);
            } else {
                mQuery.greaterThan(column, (Integer) value);
            }
        } else if(value instanceof Double) {
            if(orEqual) {
                mQuery.greaterThanOrEqualTo(column, (Double) value);
            } else {
                mQuery.greaterThan(column, (Double) value);
            }
        } else if(value instanceof Float) {
            if(orEqual) {
                mQuery.greaterThanOrEqualTo(column, (Float) value);
            } else {
                mQuery.greaterThan(column, (Float) value);
            }
        } else if(value instanceof Date) {
            if(orEqual) {
                mQuery.greaterThanOrEqualTo(column, (Date) value);
            } else {
                mQuery.greaterThan(column, (Date) value);
            }
        } else if(value instanceof Long) {
            if(orEqual) {
                mQuery.greaterThanOrEqualTo(column, (Long) value);
            } else {
                mQuery.greaterThan(column, (Long) value);
            }
        } else {
            throw new GSQueryException("value class is : "+value.getClass().getSimpleName()+" --> value must be an instance of : Integer, Double, Float, Date or Long for the GREATER_THAN clause");
        }
    }

    /**
     * allow adding a "LESS THAN" or "LESS THAN OR EQUALS" clause for a column
     * @param column the column to be checked
     * @param value the value allowed for the checked column
     * @param orEqual if true, use the LESS_THAN_OR_EQUALS clause
     */
    protected void addLessThan(String column, Object value, boolean orEqual) {
        if(value instanceof Integer) {
            if(orEqual) {
                mQuery.lessThanOrEqualTo(column, (Integer) value);
            } else {
                mQuery.lessThan(column, (Integer) value);
            }
        } else if(value instanceof Double) {
            if(orEqual) {
                mQuery.lessThanOrEqualTo(column, (Double) value);
            } else {
                mQuery.lessThan(column, (Double) value);
            }
        } else if(value instanceof Float) {
            if(orEqual) {
                mQuery.lessThanOrEqualTo(column, (Float) value);
            } else {
                mQuery.lessThan(column, (Float) value);
            }
        } else if(value instanceof Date) {
            if(orEqual) {
                mQuery.lessThanOrEqualTo(column, (Date) value);
            } else {
                mQuery.lessThan(column, (Date) value);
            }
        } else if(value instanceof Long) {
            if(orEqual) {
                mQuery.lessThanOrEqualTo(column, (Long) value);
            } else {
                mQuery.lessThan(column, (Long) value);
            }
        } else {
            throw new GSQueryException("value class is : "+value.getClass().getSimpleName()+" --> value must be an instance of : Integer, Double, Float, Date or Long for the LESS_THAN clause");
        }
    }

    /**
     * EQUALS, NOT_EQUALS and LIKE combine their values with the given operator. Range clauses use
     * only values[0] and ignore the rest.
     */
    protected void addClause(String column, AbsGSFilter.CLAUSE clause, FIELD_TYPE columnType, OPERATOR operator, Object[] values) {
        switch (clause) {
            case EQUALS:
                addEquals(column, values, columnType, operator);
                break;
            case NOT_EQUALS:
                addNotEquals(column, values, columnType, operator);
                break;
            case LIKE:
                // The runtime array type is checked, so an Object[] holding strings is rejected;
                // null falls through to addLike, which adds nothing.
                if (values == null || values instanceof String[]) {
                    addLike(column, (String[]) values, operator);
                } else {
                    throw new GSQueryException("The arguments for a query with the LIKE clause must be a String array");
                }
                break;
            case GREATER_THAN:
                if (values != null && values.length > 0) {
                    addGreaterThan(column, values[0], false);
                } else {
                    throw new GSQueryException("The arguments for a query with the GREATER_THAN clause must contains at least one value");
                }
                break;
            case GREATER_THAN_OR_EQUALS:
                if (values != null && values.length > 0) {
                    addGreaterThan(column, values[0], true);
                } else {
                    throw new GSQueryException("The arguments for a query with the GREATER_THAN clause must contains at least one value");
                }
                break;
            case LESS_THAN:
                if (values != null && values.length > 0) {
                    addLessThan(column, values[0], false);
                } else {
                    throw new GSQueryException("The arguments for a query with the LESS_THAN clause must contains at least one value");
                }
                break;
            case LESS_THAN_OR_EQUALS:
                if (values != null && values.length > 0) {
                    addLessThan(column, values[0], true);
                } else {
                    throw new GSQueryException("The arguments for a query with the LESS_THAN clause must contains at least one value");
                }
                break;
            default:
                throw new GSQueryException("The arguments for a query with the LESS_THAN clause must contains at least one value");
        }
    }

    protected void addOr() {
        mQuery.or();
    }

    protected void addNot() {
        mQuery.not();
    }

    protected void addBeginGroup() {
        mQuery.beginGroup();
    }

    protected void addEndGroup() {
        mQuery.endGroup();
    }

    protected abstract FIELD_TYPE getRealmType(String field);

    protected abstract String getRealmColumn(String field);

    /**
     * Items are applied in list order, so operator items such as BEGIN_GROUP and END_GROUP must be
     * balanced and positioned by the filter itself. The filter must be non-null and getFilters()
     * must not return null.
     */
    public Q withFilter(AbsGSFilter filter) {
        ArrayList<GSBaseFilterItem> filters = filter.getFilters();
        for (GSBaseFilterItem item : filters) {
            if (item instanceof GSFilterOperatorItem) {
                GSFilterOperatorItem operatorItem = (GSFilterOperatorItem) item;
                // Special operators not listed here are ignored.
                switch (operatorItem.getSpecialOperator()) {
                    case OR:
                        addOr();
                        break;
                    case NOT:
                        addNot();
                        break;
                    case BEGIN_GROUP:
                        addBeginGroup();
                        break;
                    case END_GROUP:
                        addEndGroup();
                        break;
                }
            } else if (item instanceof GSFilterItem) {
                GSFilterItem filterItem = (GSFilterItem) item;
                String field = filterItem.getField();
                // Any filter operator other than AND maps to OR.
                OPERATOR operator = filterItem.getOperator() == AbsGSFilter.OPERATOR.AND ? OPERATOR.AND : OPERATOR.OR;
                AbsGSFilter.CLAUSE clause = filterItem.getClause();
                Object[] params = filterItem.getParams();
                // Subclasses translate filter field names to Realm column names and types; both
                // lookups use the same filter field.
                FIELD_TYPE columnType = getRealmType(field);
                addClause(getRealmColumn(field), clause, columnType, operator, params);
            }
        }
        // Unchecked cast that is correct only when the subclass declares itself as Q.
        return (Q)this;
    }
}
