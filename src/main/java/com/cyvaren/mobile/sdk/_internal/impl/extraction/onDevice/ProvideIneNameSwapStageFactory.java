/*
 * Assembles an ExtractionOutput from a DataFieldScorer and a ValidationRule by handing both,
 * scorer first, to the module's provideIneNameSwapStage. The constructor fixes the module and the
 * two providers. get() resolves one value from each provider per call and returns the module's
 * result only if it is not null. The static method performs the module call and the null check
 * inline for values the caller has already resolved.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.output.ExtractionOutput;
import com.cyvaren.mobile.sdk.validation.rule.ValidationRule;
import com.cyvaren.mobile.sdk._internal.extraction.id.DataFieldScorer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideIneNameSwapStageFactory implements Factory<ExtractionOutput> {
  private IdExtractionModule module;

  private Provider<DataFieldScorer> scorerProvider;

  private Provider<ValidationRule> validationRuleProvider;

  public ProvideIneNameSwapStageFactory(
      IdExtractionModule module,
      Provider<DataFieldScorer> scorerProvider,
      Provider<ValidationRule> validationRuleProvider) {
    this.module = module;
    this.scorerProvider = scorerProvider;
    this.validationRuleProvider = validationRuleProvider;
  }

  @Override
  public ExtractionOutput get() {
  return createIneNameSwapStage();
  }

  public ExtractionOutput createIneNameSwapStage() {
  ExtractionOutput object = module.provideIneNameSwapStage(scorerProvider.get(),validationRuleProvider.get());
    return Preconditions.checkNotNull(object,
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExtractionOutput provideIneNameSwapStage(
        IdExtractionModule module,
         DataFieldScorer documentSelectionStageIn,
         ValidationRule naturalNameRearrangementStageIn) {
    // The check wraps the module call directly, so a null never reaches the local variable or the
    // caller.
    ExtractionOutput object =
        Preconditions.checkNotNull(module.provideIneNameSwapStage(documentSelectionStageIn,
            naturalNameRearrangementStageIn),
            "Cannot return null from a non-@Nullable @Provides method");
    return object;
  }
}
