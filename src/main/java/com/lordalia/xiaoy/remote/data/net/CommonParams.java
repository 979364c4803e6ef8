/*
 * Holds one shared, injectable map of string parameters. Callers read it through getCommonParams,
 * add entries through putParam or swap the whole map through setParams.
 */
package com.lordalia.xiaoy.remote.data.net;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 一些公共参数
 */
@Singleton
public class CommonParams implements CommonParamsProvider {

    private Map<String, String> params = new HashMap<>();

    @Inject
    public CommonParams() {
    }

    @Override
    public Map<String, String> getCommonParams() {
        // Returns the live map, not a copy, so later putParam calls show up in it.
        return params;
    }

    public void putParam(String key, String value) {
        params.put(key, value);
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

}
