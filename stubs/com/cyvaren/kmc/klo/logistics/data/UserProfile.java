/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.klo.logistics.data;

public class UserProfile {
    private Object username;
    public Object getUsername() {  // FIXME return type Object/*chained*/
        return username;
    }
    private Object url;
    public Object getUrl() {  // FIXME return type Object/*?*/
        return url;
    }
    private Object password;
    public Object getPassword() {  // FIXME return type Object/*?*/
        return password;
    }
}
