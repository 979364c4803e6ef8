package com.lordalia.xiaoy.remote.data.net;

import java.util.Map;

/**
 * Provides common parameters for requests
 */

public interface CommonParamsProvider {
    /**
     * Provides the common request parameters
     *
     * @return parameters
     */
    Map<String, String> getCommonParams();
}
