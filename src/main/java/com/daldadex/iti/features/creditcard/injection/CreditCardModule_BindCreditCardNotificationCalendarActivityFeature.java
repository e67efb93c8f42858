/*
 * Makes CreditCardNotificationCalendarActivity injectable through dagger.android. The module
 * declares the activity's subcomponent and binds that subcomponent's factory as the map value
 * under the activity's class, so the dispatching injector can find it.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.notification.CreditCardNotificationCalendarActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributeNotificationCalendarActivity: the CreditCardNotificationCalendarActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardNotificationCalendarActivityFeature.CreditCardNotificationCalendarActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardNotificationCalendarActivityFeature {
  private CreditCardModule_BindCreditCardNotificationCalendarActivityFeature() {}

  /**
   * This is a declaration only and is never called. The value is the subcomponent factory, upcast
   * to the wildcard factory type that the map holds for every activity.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardNotificationCalendarActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardNotificationCalendarActivitySubcomponent.Factory builder);

  /**
   * Bindings with FeatureScope live as long as one of these subcomponents, which is one injected
   * activity.
   */
  @FeatureScope
  @Subcomponent
  public interface CreditCardNotificationCalendarActivitySubcomponent extends AndroidInjector<CreditCardNotificationCalendarActivity> {
    /**
     * Dagger implements this factory.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardNotificationCalendarActivity> {}
  }
}
