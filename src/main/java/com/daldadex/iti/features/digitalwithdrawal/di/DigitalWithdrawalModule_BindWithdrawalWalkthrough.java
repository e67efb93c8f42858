/*
 * Hooks WithdrawalWalkthroughActivity into dagger.android. The module declares a subcomponent for
 * it and binds that subcomponent's Factory into the class-keyed map of AndroidInjector factories,
 * so injecting the activity goes through this subcomponent.
 */
package com.daldadex.iti.features.digitalwithdrawal.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.digitalwithdrawal.presentation.walkthrough.WithdrawalWalkthroughActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = DigitalWithdrawalModule_BindWithdrawalWalkthrough.WithdrawalWalkthroughActivitySubcomponent.class
)
public abstract class DigitalWithdrawalModule_BindWithdrawalWalkthrough {
  private DigitalWithdrawalModule_BindWithdrawalWalkthrough() {}

  /**
   * The map key is the activity class itself, so this entry is the one used when the activity
   * requests injection.
   */
  @Binds
  @IntoMap
  @ClassKey(WithdrawalWalkthroughActivity.class)
  abstract AndroidInjector.Factory<?> bindWithdrawalWalkthroughFactory(WithdrawalWalkthroughActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface WithdrawalWalkthroughActivitySubcomponent extends AndroidInjector<WithdrawalWalkthroughActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WithdrawalWalkthroughActivity> {
    }
  }
}
