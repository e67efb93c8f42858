/*
 * Lets dagger-android inject CancellationReceiptSuccessActivity by mapping its class to the
 * factory of a subcomponent built once per injected instance.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.timeline.cancellation.CancellationReceiptSuccessActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindCancellationReceiptSuccessActivity {
  /**
   * The private constructor stops anyone from creating or subclassing the module; Dagger reads
   * only its abstract binding, which needs no module instance.
   */
  private BuildersModule_BindCancellationReceiptSuccessActivity() {}

  /** Puts CancellationReceiptSuccessActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(CancellationReceiptSuccessActivity.class)
  abstract AndroidInjector.Factory<?> bindCancellationReceiptSuccessActivityInjectorFactory(
      CancellationReceiptSuccessActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface CancellationReceiptSuccessActivitySubcomponent extends AndroidInjector<CancellationReceiptSuccessActivity> {
    /**
     * The create call receives the target activity, so bindings inside the subcomponent can depend
     * on that very object.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CancellationReceiptSuccessActivity> {}
  }
}
