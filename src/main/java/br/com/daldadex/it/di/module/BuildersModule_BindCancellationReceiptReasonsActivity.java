/*
 * Wires CancellationReceiptReasonsActivity into dagger-android: when an instance is injected, its
 * class picks this factory from the map, the factory creates a fresh subcomponent around that
 * instance, and the subcomponent fills its fields.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.timeline.cancellation.CancellationReceiptReasonsActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindCancellationReceiptReasonsActivity {
  private BuildersModule_BindCancellationReceiptReasonsActivity() {}

  /** Puts CancellationReceiptReasonsActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(CancellationReceiptReasonsActivity.class)
  abstract AndroidInjector.Factory<?> bindCancellationReceiptReasonsActivityInjectorFactory(
      CancellationReceiptReasonsActivitySubcomponent.Factory builder);

  /**
   * FeatureScope bindings declared in this subcomponent live only as long as one subcomponent, and
   * a new one is created for every injected activity instance.
   */
  @FeatureScope
  @Subcomponent
  public interface CancellationReceiptReasonsActivitySubcomponent extends AndroidInjector<CancellationReceiptReasonsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CancellationReceiptReasonsActivity> {}
  }
}
