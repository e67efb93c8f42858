// Stand-in for the AppDynamics EUM agent runtime (com.appdynamics.eumagent.runtime), which no registry here serves.
// Who is reporting: the app's EUM key and the agent's version and build, sent along with each upload.
package com.appdynamics.eumagent.runtime.private_;

public final class AgentIdentity {
    public final String appKey;
    public final String agentVersion;
    public final String agentBuild;

    public AgentIdentity(String appKey, String agentVersion, String agentBuild) {
        this.appKey = appKey;
        this.agentVersion = agentVersion;
        this.agentBuild = agentBuild;
    }
}
