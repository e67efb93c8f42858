/*
 * Files CreditCardReIssueReasonsActivity in the class-keyed injector map. The module declares the
 * activity's subcomponent, and the bound factory builds that subcomponent anew each time an
 * instance of the activity is injected.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.reissue.CreditCardReIssueReasonsActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributeReIssueReasonsActivity: the CreditCardReIssueReasonsActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardReIssueReasonsActivityFeature.CreditCardReIssueReasonsActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardReIssueReasonsActivityFeature {
  private CreditCardModule_BindCreditCardReIssueReasonsActivityFeature() {}

  /**
   * No code runs for this method. The key is the exact activity class, and the value is the
   * subcomponent factory seen through the shared wildcard factory type.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardReIssueReasonsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardReIssueReasonsActivitySubcomponent.Factory builder);

  /**
   * Scoped objects are kept per subcomponent and therefore per activity instance.
   */
  @FeatureScope
  @Subcomponent
  public interface CreditCardReIssueReasonsActivitySubcomponent extends AndroidInjector<CreditCardReIssueReasonsActivity> {
    /**
     * create receives the instance to inject.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardReIssueReasonsActivity> {}
  }
}
