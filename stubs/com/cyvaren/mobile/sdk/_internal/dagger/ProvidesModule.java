/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.dagger;

import com.cyvaren.mobile.sdk.dependency.ComponentDependency;
import com.cyvaren.mobile.sdk.provided.ProvidedComponent;

/** Provides the component made from the outside dependency it is given. */
@dagger.Module
public class ProvidesModule {
    @dagger.Provides
    public ProvidedComponent provideComponent(ComponentDependency dependency) {
        return new ProvidedComponent(dependency);
    }
}
