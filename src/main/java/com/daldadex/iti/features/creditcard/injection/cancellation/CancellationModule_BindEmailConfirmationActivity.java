/*
 * Makes the cancellation flow's email confirmation activity injectable through dagger.android by
 * mapping its class to a factory for the nested subcomponent that injects it.
 */
package com.daldadex.iti.features.creditcard.injection.cancellation;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.cancellation.CreditCardEmailConfirmationActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CancellationModule.contributeEmailConfirmationActivity: the CreditCardEmailConfirmationActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CancellationModule_BindEmailConfirmationActivity.CreditCardEmailConfirmationActivitySubcomponent.class)
public abstract class CancellationModule_BindEmailConfirmationActivity {
  private CancellationModule_BindEmailConfirmationActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CreditCardEmailConfirmationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardEmailConfirmationActivitySubcomponent.Factory builder);

  /**
   * It is listed in the module's subcomponents so that a component installing this module can
   * create it; the map entry alone would not declare it.
   */
  @FeatureScope
  @Subcomponent
  public interface CreditCardEmailConfirmationActivitySubcomponent extends AndroidInjector<CreditCardEmailConfirmationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardEmailConfirmationActivity> {}
  }
}
