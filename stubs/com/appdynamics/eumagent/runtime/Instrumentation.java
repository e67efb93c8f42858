// Stand-in for the AppDynamics EUM agent runtime (com.appdynamics.eumagent.runtime), which no registry here serves.
// start keeps the configuration; no agent runs and nothing is reported.
package com.appdynamics.eumagent.runtime;

public final class Instrumentation {
    private static AgentConfiguration configuration;

    private Instrumentation() {
    }

    public static void start(AgentConfiguration agentConfiguration) {
        configuration = agentConfiguration;
    }
}
