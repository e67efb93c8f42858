/*
 * Hooks CreditCardCancellationActivity into class-keyed injection: the map entry leads from the
 * activity's class to a factory, and each factory call builds a scoped subcomponent for one
 * activity.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.cancellation.CreditCardCancellationActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributeCancellationActivity: the CreditCardCancellationActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardCancellationOnTheWayFeature.CreditCardCancellationActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardCancellationOnTheWayFeature {
  /**
   * Never instantiated; the module consists only of an abstract binding.
   */
  private CreditCardModule_BindCreditCardCancellationOnTheWayFeature() {}

  /**
   * The injector map is searched by the activity's exact runtime class, so this entry covers
   * CreditCardCancellationActivity only. If no entry is found, injection throws
   * IllegalArgumentException.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardCancellationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardCancellationActivitySubcomponent.Factory builder);

  /**
   * FeatureScope-annotated objects are created once per subcomponent, which means once per
   * injected activity.
   */
  @FeatureScope
  @Subcomponent
  public interface CreditCardCancellationActivitySubcomponent extends AndroidInjector<CreditCardCancellationActivity> {
    /**
     * create(activity) binds the activity so scoped objects in this graph can depend on it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardCancellationActivity> {}
  }
}
