/*
 * Registers the injector for RechargeActivity: the subcomponent's factory is bound into Dagger's
 * class-keyed injector map, and the subcomponent installs CellphoneModule.ProvidingModule so the
 * activity can receive that module's bindings.
 */
package com.daldadex.iti.features.recharge.cellphone.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.recharge.cellphone.RechargeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = CellphoneModule_BindRechargeFeature.RechargeActivitySubcomponent.class)
public abstract class CellphoneModule_BindRechargeFeature {
  private CellphoneModule_BindRechargeFeature() {}

  /**
   * The ClassKey must name RechargeActivity exactly, since the dispatching injector looks
   * factories up by the injected object's class.
   */
  @Binds
  @ClassKey(RechargeActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindRechargeActivityFactory(
      RechargeActivitySubcomponent.Factory builder);

  /**
   * FeatureScope bindings live once per subcomponent, which means once per injected
   * RechargeActivity.
   */
  @FeatureScope
  @Subcomponent(modules = CellphoneModule.ProvidingModule.class)
  public interface RechargeActivitySubcomponent extends AndroidInjector<RechargeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RechargeActivity> {}
  }
}
