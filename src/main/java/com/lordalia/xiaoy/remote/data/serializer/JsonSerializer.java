/*
 * Converts objects to JSON text and back with one Gson instance made in the constructor. The Class
 * argument fixes the type Gson reads or writes.
 */
package com.lordalia.xiaoy.remote.data.serializer;

import com.google.gson.Gson;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class JsonSerializer {

    private final Gson gson;

    @Inject
    public JsonSerializer() {
        gson = new Gson();
    }

    /**
     * Passing clazz makes Gson write the fields of the declared type rather than those of the
     * runtime subclass.
     */
    public <T> String toJson(T data, Class<T> clazz) {
        return gson.toJson(data, clazz);
    }

    public <T> T fromJson(String data, Class<T> clazz) {
        return gson.fromJson(data, clazz);
    }
}
