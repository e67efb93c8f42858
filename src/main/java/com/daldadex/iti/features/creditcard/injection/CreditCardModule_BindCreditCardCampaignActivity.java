/*
 * Registers CreditCardCampaignActivity for class-keyed injection by pairing a map entry with a
 * scoped subcomponent that the parent graph creates on demand.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.campaign.CreditCardCampaignActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributeCampaignActivity: the CreditCardCampaignActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardCampaignActivity.CreditCardCampaignActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardCampaignActivity {
  /**
   * Blocks instantiation; Dagger uses only the abstract binding below.
   */
  private CreditCardModule_BindCreditCardCampaignActivity() {}

  /**
   * Aliases the subcomponent factory as the map value under the activity class, so
   * AndroidInjection on that activity is routed here. A duplicate key for the same class is
   * rejected at build time.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardCampaignActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardCampaignActivitySubcomponent.Factory builder);

  /**
   * One subcomponent exists per injection call, and FeatureScope objects are shared only inside
   * it.
   */
  @FeatureScope
  @Subcomponent
  public interface CreditCardCampaignActivitySubcomponent extends AndroidInjector<CreditCardCampaignActivity> {
    /**
     * create receives the activity and binds it into the graph before injecting.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardCampaignActivity> {}
  }
}
