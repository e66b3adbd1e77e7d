// Stand-in for Conceal's com.facebook.crypto.Entity: the name bound to encrypted data (authenticated
// with it, so data only decrypts under the same name).
package com.facebook.crypto;

import java.nio.charset.StandardCharsets;

public class Entity {
    private final String mName;

    private Entity(String name) {
        mName = name;
    }

    public static Entity create(String name) {
        return new Entity(name);
    }

    byte[] getBytes() {
        return mName.getBytes(StandardCharsets.UTF_8);
    }
}
