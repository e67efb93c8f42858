/* Stand-in for the AppDynamics agent's OkHttp3 request hook (no registry serves the agent): only the members this project's files call. */
package com.appdynamics.eumagent.runtime.networkrequests;

public final class OkHttp3 {
    public static final class Request {
        public static final class Builder {
            /** Hook the agent runs as Request.Builder.build() starts. */
            public static final class build {
                /** With no monitoring agent in this build there is nothing to report the request to. */
                public static void Enter(okhttp3.Request.Builder builder) {
                }
            }
        }
    }
}
