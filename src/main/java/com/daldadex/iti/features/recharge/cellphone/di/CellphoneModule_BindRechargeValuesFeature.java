/*
 * Registers the injector for RechargeCarrierOfferActivity: a feature-scoped subcomponent with
 * CellphoneModule.ProvidingModule whose factory is bound into Dagger's injector map under the
 * activity class, so injecting that activity creates it.
 */
package com.daldadex.iti.features.recharge.cellphone.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.recharge.cellphone.carrieroffers.RechargeCarrierOfferActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = CellphoneModule_BindRechargeValuesFeature.RechargeCarrierOfferActivitySubcomponent.class)
public abstract class CellphoneModule_BindRechargeValuesFeature {
  private CellphoneModule_BindRechargeValuesFeature() {}

  /**
   * Binding the subcomponent's own Factory into the map, instead of writing one, lets Dagger build
   * the subcomponent with the injected activity as its seed.
   */
  @Binds
  @ClassKey(RechargeCarrierOfferActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindRechargeCarrierOfferActivityFactory(
      RechargeCarrierOfferActivitySubcomponent.Factory builder);

  /**
   * FeatureScope makes scoped bindings single per subcomponent, so one instance exists per
   * injected offer screen.
   */
  @FeatureScope
  @Subcomponent(modules = CellphoneModule.ProvidingModule.class)
  public interface RechargeCarrierOfferActivitySubcomponent
      extends AndroidInjector<RechargeCarrierOfferActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RechargeCarrierOfferActivity> {}
  }
}
