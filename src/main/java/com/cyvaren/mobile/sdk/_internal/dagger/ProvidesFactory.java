/*
 * Dagger factory that builds a ProvidedComponent by passing a ComponentDependency to
 * ProvidesModule.provideComponent. Preconditions.checkNotNull turns a null result into a
 * NullPointerException. provideStatic does the same with an argument already in hand instead of a
 * provider.
 */
package com.cyvaren.mobile.sdk._internal.dagger;

import com.cyvaren.mobile.sdk.dependency.ComponentDependency;
import com.cyvaren.mobile.sdk.provided.ProvidedComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory class for the component provided by {@link ProvidesModule}.
 */
public final class ProvidesFactory implements Factory<ProvidedComponent> {
  private ProvidesModule module;

  private Provider<ComponentDependency> moduleArgProvider;

  @Override
  public ProvidedComponent get() {
    return provide();
  }

  public ProvidedComponent provide() {
    // The dependency is fetched from the provider on every call, so each get() can receive a
    // different dependency and component.
    return Preconditions.checkNotNull(
        module.provideComponent(moduleArgProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidedComponent provideStatic(
      ProvidesModule module, ComponentDependency arg) {
    return Preconditions.checkNotNull(
        module.provideComponent(arg), "Cannot return null from a non-@Nullable @Provides method");
  }
}
