// Stand-in for AppDynamics' EUM agent runtime (com.appdynamics.eumagent.runtime), which no registry
// here serves. Without an agent there is no one to report to: the request callbacks record nothing,
// and getInputStream hands back the connection's own stream. The agent's build-time instrumentation
// replaces view.setOnClickListener(l) with setOnClickListenerCalled (and the focus listener's setter likewise),
// which here just makes that call.
package com.appdynamics.eumagent.runtime;

import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;

public final class InstrumentationCallbacks {

    private InstrumentationCallbacks() {
    }

    public static void requestAboutToBeSent(HttpURLConnection connection) {
    }

    public static void requestSent(HttpURLConnection connection) {
    }

    public static void requestHarvestable(HttpURLConnection connection) {
    }

    public static void networkError(HttpURLConnection connection, IOException error) {
    }

    public static InputStream getInputStream(URLConnection connection) throws IOException {
        return connection.getInputStream();
    }

    public static void setOnClickListenerCalled(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void loadUrlCalled(android.webkit.WebView webView) {
    }

    public static void setOnFocusChangeListenerCalled(View view, View.OnFocusChangeListener listener) {
        view.setOnFocusChangeListener(listener);
    }
}
