/*
 * Immutable name and value of one response header. toString renders it as a header line: name
 * "Content-Type" and value "text/plain" give "Content-Type: text/plain".
 */
package com.zensavo.mod.user.beans;

/**
 * One header (name and value) of a network response.
 */
public class GSNetworkResponseHeader {
    private final String name;
    private final String value;

    public GSNetworkResponseHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        // A null name or value prints as "null" through string concatenation.
        return name + ": " + value;
    }
}
