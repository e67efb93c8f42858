// Stand-in for AppDynamics' Android agent (com.appdynamics.eumagent.runtime), which no registry here
// serves: only the members the code calls. The agent's build-time instrumentation replaces
// view.setOnClickListener(l) with these callbacks; without the agent they just do the original call.
package com.appdynamics.eumagent.runtime;

import android.view.View;

public final class InstrumentationCallbacks {

    private InstrumentationCallbacks() {
    }

    public static void setOnClickListenerCalled(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
