/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.provided;

import com.cyvaren.mobile.sdk.dependency.ComponentDependency;

/** A component built on a dependency the host application provides. */
public class ProvidedComponent {
    private final ComponentDependency dependency;

    public ProvidedComponent(ComponentDependency dependency) {
        this.dependency = dependency;
    }

    public ComponentDependency getDependency() {
        return dependency;
    }
}
