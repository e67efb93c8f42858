/*
 * Gives TransferConfirmationActivity its dagger-android entry: a class key mapped to the factory
 * of a subcomponent that injects one instance per create call.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.transfer.confirmation.TransferConfirmationActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Lookup goes by the object's exact runtime class, so a subclass of TransferConfirmationActivity
 * finds no factory here and would need its own binding.
 */
@dagger.Module
public abstract class BuildersModule_BindCashOutTransferConfirmationFeature {
  private BuildersModule_BindCashOutTransferConfirmationFeature() {}

  /** Puts TransferConfirmationActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(TransferConfirmationActivity.class)
  abstract AndroidInjector.Factory<?> bindTransferConfirmationActivityInjectorFactory(
      TransferConfirmationActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface TransferConfirmationActivitySubcomponent extends AndroidInjector<TransferConfirmationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TransferConfirmationActivity> {}
  }
}
