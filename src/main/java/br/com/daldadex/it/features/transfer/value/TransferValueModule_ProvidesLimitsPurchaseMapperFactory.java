/*
 * Provides a LimitsPurchaseMapper by delegating to the module's provideLimitsMapper(). get() goes
 * through the static method, so the module is asked again on every call.
 */
package br.com.daldadex.it.features.transfer.value;

import com.daldadex.iti.flows.limits.mapper.LimitsPurchaseMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransferValueModule_ProvidesLimitsPurchaseMapperFactory implements Factory<LimitsPurchaseMapper> {
  private final TransferValueModule module;

  public TransferValueModule_ProvidesLimitsPurchaseMapperFactory(TransferValueModule module) {
    this.module = module;
  }

  @Override
  public LimitsPurchaseMapper get() {
    return provideLimitsPurchaseMapper(module);
  }

  public static TransferValueModule_ProvidesLimitsPurchaseMapperFactory create(
      TransferValueModule module) {
    return new TransferValueModule_ProvidesLimitsPurchaseMapperFactory(module);
  }

  /**
   * The module method is named provideLimitsMapper, not provideLimitsPurchaseMapper.
   * checkNotNullFromProvides turns a null from it into a NullPointerException.
   */
  public static LimitsPurchaseMapper provideLimitsPurchaseMapper(TransferValueModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLimitsMapper());
  }
}
