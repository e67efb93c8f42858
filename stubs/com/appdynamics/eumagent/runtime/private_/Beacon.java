// Stand-in for the AppDynamics EUM agent runtime (com.appdynamics.eumagent.runtime), which no registry here serves.
// One report the agent queues for its collector, stamped with the time it was made; a subclass writes its contents.
package com.appdynamics.eumagent.runtime.private_;

import java.io.IOException;
import java.io.Writer;

public abstract class Beacon {
    public final long timestamp;

    protected Beacon(long timestamp) {
        this.timestamp = timestamp;
    }

    public abstract void writeTo(Writer writer) throws IOException;

    public abstract String getContents();
}
