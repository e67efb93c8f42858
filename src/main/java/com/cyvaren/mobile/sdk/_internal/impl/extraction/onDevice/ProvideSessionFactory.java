/*
 * Produces a DataFieldEditor by passing a DataFieldReplacer to the module's
 * provideDocumentAdapter, either from a provider or directly through create.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.datafield.DataFieldEditor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSessionFactory implements Factory {
  private IdExtractionModule module;

  private Provider<DataFieldReplacer> firstProvider;

  @Override
  public Object get() {
    return provideSession();
  }

  public DataFieldEditor provideSession() {
    // Returns the module's editor unchanged, or throws NullPointerException if it is null.
    return Preconditions.checkNotNull(module.provideDocumentAdapter(firstProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataFieldEditor create(IdExtractionModule module, DataFieldReplacer replacer) {
    return Preconditions.checkNotNull(module.provideDocumentAdapter(replacer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
