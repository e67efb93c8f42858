/*
 * Supplies an MrzExtractor straight from the module's parameterless provideMrzExtractor, with no
 * providers involved. get(), createMrzExtractor() and the static method all make that call and
 * throw NullPointerException if it returns null.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.android.abc.quickextractor.MrzExtractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideMrzExtractorFactory implements Factory<MrzExtractor> {
  private IdExtractionModule module;

  @Override
  public MrzExtractor get() {
    return createMrzExtractor();
  }

  public MrzExtractor createMrzExtractor() {
    return Preconditions.checkNotNull(module.provideMrzExtractor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MrzExtractor provideMrzExtractor(IdExtractionModule module) {
    return Preconditions.checkNotNull(module.provideMrzExtractor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
