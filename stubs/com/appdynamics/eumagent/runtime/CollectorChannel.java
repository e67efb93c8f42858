// Stand-in for the AppDynamics EUM agent runtime (com.appdynamics.eumagent.runtime), which no registry here serves.
// A request to the agent's collector: the URL, method, timeouts and request properties are gathered here;
// a subclass opens the connection and gives its streams, response code and header fields.
package com.appdynamics.eumagent.runtime;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class CollectorChannel {
    private URL url;
    private String requestMethod;
    private int connectTimeout;
    private int readTimeout;
    private final Map<String, List<String>> requestProperties = new LinkedHashMap<>();

    public URL getURL() {
        return url;
    }

    public void setURL(URL url) {
        this.url = url;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public void addRequestProperty(String key, String value) {
        List<String> values = requestProperties.get(key);
        if (values == null) {
            values = new ArrayList<>();
            requestProperties.put(key, values);
        }
        values.add(value);
    }

    public Map<String, List<String>> getRequestProperties() {
        return requestProperties;
    }

    public abstract OutputStream getOutputStream() throws IOException;

    public abstract InputStream getInputStream() throws IOException;

    public abstract int getResponseCode() throws IOException;

    public abstract Map<String, List<String>> getHeaderFields() throws IOException;
}
