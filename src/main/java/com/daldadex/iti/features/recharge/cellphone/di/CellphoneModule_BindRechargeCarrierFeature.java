/*
 * Tells Dagger's Android injection how to build an injector for CarriersActivity: a feature-scoped
 * subcomponent carrying CellphoneModule.ProvidingModule, whose factory goes into a map keyed by
 * the activity class.
 */
package com.daldadex.iti.features.recharge.cellphone.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.recharge.cellphone.carriers.CarriersActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = CellphoneModule_BindRechargeCarrierFeature.CarriersActivitySubcomponent.class)
public abstract class CellphoneModule_BindRechargeCarrierFeature {
  /**
   * Never instantiated, because the module holds only abstract bindings and these need no
   * instance.
   */
  private CellphoneModule_BindRechargeCarrierFeature() {}

  @Binds
  @ClassKey(CarriersActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindCarriersActivityFactory(
      CarriersActivitySubcomponent.Factory builder);

  /**
   * A new subcomponent is built per injection, so any FeatureScope binding is shared only within
   * one CarriersActivity instance.
   */
  @FeatureScope
  @Subcomponent(modules = CellphoneModule.ProvidingModule.class)
  public interface CarriersActivitySubcomponent extends AndroidInjector<CarriersActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CarriersActivity> {}
  }
}
