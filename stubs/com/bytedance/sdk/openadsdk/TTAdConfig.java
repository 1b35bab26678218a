// Stand-in for the Pangle SDK, not the real SDK: its configuration.
package com.bytedance.sdk.openadsdk;

/**
 * Records only the five settings its chained builder writes, which TTAdSdk.init in this stub just
 * logs; build returns the builder's own object, so a setter called afterwards changes it too.
 */
public class TTAdConfig {
    String appId;
    String appName;
    boolean supportMultiProcess;
    int coppa;
    int gdpr;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            config.supportMultiProcess = supportMultiProcess;
            return this;
        }

        public Builder coppa(int coppa) {
            config.coppa = coppa;
            return this;
        }

        public Builder setGDPR(int gdpr) {
            config.gdpr = gdpr;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
