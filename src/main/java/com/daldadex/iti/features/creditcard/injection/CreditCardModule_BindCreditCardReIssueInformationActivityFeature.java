/*
 * Makes CreditCardReIssueInformationActivity injectable via the class-keyed injector map: the
 * binding stores the activity's subcomponent factory there, and injection uses it to create a
 * subcomponent for the specific instance.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.reissue.CreditCardReIssueInformationActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributeReIssueInformationActivity: the CreditCardReIssueInformationActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardReIssueInformationActivityFeature.CreditCardReIssueInformationActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardReIssueInformationActivityFeature {
  /**
   * The constructor is private because the module is never instantiated.
   */
  private CreditCardModule_BindCreditCardReIssueInformationActivityFeature() {}

  /**
   * This is an abstract declaration only. It maps the activity class to its factory, and a second
   * binding under the same key in one component fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardReIssueInformationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardReIssueInformationActivitySubcomponent.Factory builder);

  /**
   * Feature-scoped bindings are reused only inside this one subcomponent instance, so they do not
   * cross activity instances.
   */
  @FeatureScope
  @Subcomponent
  public interface CreditCardReIssueInformationActivitySubcomponent extends AndroidInjector<CreditCardReIssueInformationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardReIssueInformationActivity> {}
  }
}
