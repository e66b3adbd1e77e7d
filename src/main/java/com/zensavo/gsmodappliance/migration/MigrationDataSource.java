/*
 * Key-value store through which the database migration passes values outside the database.
 */
package com.zensavo.gsmodappliance.migration;

public interface MigrationDataSource {
    void set(String key, Object value);

    Object get(String key);

    void remove(String key);
}
