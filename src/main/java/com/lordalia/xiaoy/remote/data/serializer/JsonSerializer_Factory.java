/*
 * Dagger factory that hands out JsonSerializer objects through a single enum constant. Each get()
 * call builds a new serializer and caches nothing.
 */
package com.lordalia.xiaoy.remote.data.serializer;

import dagger.internal.Factory;

public enum JsonSerializer_Factory implements Factory {
    INSTANCE;

    public static Factory<JsonSerializer> create() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return newJsonSerializer();
    }

    public JsonSerializer newJsonSerializer() {
        return new JsonSerializer();
    }
}
