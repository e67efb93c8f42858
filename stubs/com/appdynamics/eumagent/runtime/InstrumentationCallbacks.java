// Stand-in for AppDynamics' InstrumentationCallbacks (com.appdynamics.eumagent.runtime), an outside SDK no
// registry serves: only the members the code calls. The agent records the call; here the call does what the
// caller asks of the view and nothing else.
package com.appdynamics.eumagent.runtime;

import android.view.View;

public final class InstrumentationCallbacks {
    private InstrumentationCallbacks() {
    }

    /** Registers the click listener on the view, as the instrumented setOnClickListener call would. */
    public static void setOnClickListenerCalled(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
