/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.klo.logistics.webservice;

public class UserLoginResponse {
    private Object destinations;
    public Object getDestinations() {  // FIXME return type Object/*?*/
        return destinations;
    }
    private Object loginData;
    public Object getLoginData() {  // FIXME return type Object/*?*/
        return loginData;
    }
}
