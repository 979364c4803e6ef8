/*
 * Connection settings built through Builder, whose with methods all change one config object.
 * build returns that same object, so a later with call still changes it. An unset timeout stays 0,
 * which openSocket passes to connect as no limit.
 */
package com.lordalia.xiaoy.remote.gamesocket;

public class GameSocketConfig extends ConnectionInfo {

    private int timeout;

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        GameSocketConfig config = new GameSocketConfig();

        public Builder withTimeout(int timeout) {
            config.setTimeout(timeout);
            return this;
        }

        public Builder withHost(String host) {
            config.setHost(host);
            return this;
        }

        public Builder withPort(int port) {
            config.setPort(port);
            return this;
        }

        public GameSocketConfig build() {
            return config;
        }
    }
}
