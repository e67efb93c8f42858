/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.dagger;

import com.cyvaren.mobile.sdk.dependency.ComponentDependency;

public class ProvidesModule {
    public Object provideComponent(ComponentDependency get) {  // FIXME return type Object/*?*/
        // FIXME body
        return null;
    }
}
