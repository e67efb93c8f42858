/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.klo.logistics.webservice;

import java.util.ArrayList;
import java.util.List;

/** The answer to a login: the user's destinations and the server's login data. */
public class UserLoginResponse {
    private final List<WscDestination> destinations = new ArrayList<>();
    private String loginData;

    public List<WscDestination> getDestinations() {
        return destinations;
    }

    public String getLoginData() {
        return loginData;
    }
}
