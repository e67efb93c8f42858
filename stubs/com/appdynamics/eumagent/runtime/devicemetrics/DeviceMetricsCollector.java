// Stand-in for the AppDynamics EUM agent runtime (com.appdynamics.eumagent.runtime), which no registry here serves.
// The agent's collector of device metrics (memory, storage, battery), handed along in a BeaconConfig; without
// the agent nothing collects.
package com.appdynamics.eumagent.runtime.devicemetrics;

public class DeviceMetricsCollector {
}
