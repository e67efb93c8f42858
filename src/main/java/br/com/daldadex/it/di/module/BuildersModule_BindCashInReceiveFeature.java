/*
 * Registers ReceiveActivity with dagger-android: its class key selects this subcomponent factory,
 * which is asked for a new subcomponent each time an instance is injected.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.receive.ReceiveActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindCashInReceiveFeature {
  private BuildersModule_BindCashInReceiveFeature() {}

  /** Puts ReceiveActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(ReceiveActivity.class)
  abstract AndroidInjector.Factory<?> bindReceiveActivityInjectorFactory(
      ReceiveActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface ReceiveActivitySubcomponent extends AndroidInjector<ReceiveActivity> {
    /**
     * The factory's create takes the ReceiveActivity instance as a bound instance, so code in the
     * subcomponent can request that exact object.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReceiveActivity> {}
  }
}
