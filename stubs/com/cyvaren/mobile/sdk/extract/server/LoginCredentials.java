/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.extract.server;

/** The KTA server's address and the user's name and password. */
public class LoginCredentials {
    public final String serverUrl;
    public final String username;
    public final String password;

    public LoginCredentials(String serverUrl, String username, String password) {
        this.serverUrl = serverUrl;
        this.username = username;
        this.password = password;
    }
}
