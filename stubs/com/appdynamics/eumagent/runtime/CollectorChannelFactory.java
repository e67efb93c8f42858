// Stand-in for the AppDynamics EUM agent runtime (com.appdynamics.eumagent.runtime), which no registry here serves.
// Makes a new channel to the collector for each upload; the agent hands it in.
package com.appdynamics.eumagent.runtime;

public interface CollectorChannelFactory {
    CollectorChannel newCollectorChannel();
}
