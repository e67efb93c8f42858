/*
 * Supplies a DataFieldScorer by resolving IdExtractionSettings from its provider and handing it to
 * the module's provideDataFieldScorer. get() and createDataFieldScorer() share that path, and the
 * static method does the same with a settings value the caller already holds.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.DataFieldScorer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideDataFieldScorerFactory implements Factory<DataFieldScorer> {
  private IdExtractionModule module;

  private Provider<IdExtractionSettings> settingsProvider;

  @Override
  public DataFieldScorer get() {
  return createDataFieldScorer();
  }

  public DataFieldScorer createDataFieldScorer() {
  DataFieldScorer object = module.provideDataFieldScorer(settingsProvider.get());
    // If the module returns null, the call fails here with a NullPointerException carrying this
    // message, so consumers never receive null.
    return Preconditions.checkNotNull(object,
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataFieldScorer provideDataFieldScorer( IdExtractionModule module,
       IdExtractionSettings extractionSettings) {
    DataFieldScorer object = module.provideDataFieldScorer(extractionSettings);
    return Preconditions.checkNotNull( object,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
