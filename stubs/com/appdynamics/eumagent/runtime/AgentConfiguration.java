// Stand-in for the AppDynamics EUM agent runtime (com.appdynamics.eumagent.runtime), which no registry here serves.
// The agent's settings as ItApplication.initAppDynamics builds them: app key, context, collector URL and switches.
package com.appdynamics.eumagent.runtime;

import android.content.Context;

/**
 * Holds the agent settings a caller sets through the builder: build copies each builder field into
 * a final field, with no checks on the values. Compile-time instrumentation checking starts on,
 * and every other switch starts off.
 */
public final class AgentConfiguration {
    public final String appKey;
    public final Context context;
    public final String collectorURL;
    public final boolean jsAgentAjaxEnabled;
    public final boolean compileTimeInstrumentationCheck;
    public final boolean crashReportingEnabled;

    private AgentConfiguration(Builder builder) {
        appKey = builder.appKey;
        context = builder.context;
        collectorURL = builder.collectorURL;
        jsAgentAjaxEnabled = builder.jsAgentAjaxEnabled;
        compileTimeInstrumentationCheck = builder.compileTimeInstrumentationCheck;
        crashReportingEnabled = builder.crashReportingEnabled;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String appKey;
        private Context context;
        private String collectorURL;
        private boolean jsAgentAjaxEnabled;
        private boolean compileTimeInstrumentationCheck = true;
        private boolean crashReportingEnabled;

        public Builder withAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder withContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder withCollectorURL(String collectorURL) {
            this.collectorURL = collectorURL;
            return this;
        }

        public Builder withJSAgentAjaxEnabled(boolean enabled) {
            this.jsAgentAjaxEnabled = enabled;
            return this;
        }

        public Builder withCompileTimeInstrumentationCheck(boolean check) {
            this.compileTimeInstrumentationCheck = check;
            return this;
        }

        public Builder withCrashReportingEnabled(boolean enabled) {
            this.crashReportingEnabled = enabled;
            return this;
        }

        public AgentConfiguration build() {
            return new AgentConfiguration(this);
        }
    }
}
