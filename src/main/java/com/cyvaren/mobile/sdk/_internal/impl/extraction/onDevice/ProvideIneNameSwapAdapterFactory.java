/*
 * Builds the ValidationRule binding from a RuleSet. The constructor stores the module and the
 * rule-set provider. Each get() resolves the rule set, passes it to the module's
 * provideIneNameSwapAdapter and returns the result once Dagger's Preconditions confirms it is not
 * null. The static method takes a RuleSet that is already resolved.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.validation.rule.ValidationRule;
import com.cyvaren.mobile.sdk.stage.RuleSet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideIneNameSwapAdapterFactory implements Factory<ValidationRule> {

  private IdExtractionModule module;
  private Provider<RuleSet> ruleSetProvider;

  public ProvideIneNameSwapAdapterFactory(IdExtractionModule module,
      Provider<RuleSet> ruleSetProvider) {
    this.module = module;
    this.ruleSetProvider = ruleSetProvider;
  }

  @Override
  public ValidationRule get() {
  return createIneNameSwapAdapter();
  }

  public ValidationRule createIneNameSwapAdapter() {
  ValidationRule object = module.provideIneNameSwapAdapter(ruleSetProvider.get());
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(object,
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ValidationRule provideIneNameSwapAdapter( IdExtractionModule module,
     RuleSet rulesResources) {
    ValidationRule object = module.provideIneNameSwapAdapter(rulesResources);
   return Preconditions.checkNotNull(object,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
