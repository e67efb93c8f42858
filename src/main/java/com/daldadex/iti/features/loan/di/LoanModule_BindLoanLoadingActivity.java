/*
 * Maps LoanLoadingActivity to its subcomponent factory through @Binds @IntoMap with a class key,
 * so dagger.android can inject that activity; the entry exists only in a component that installs
 * this module.
 */
package com.daldadex.iti.features.loan.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.loan.ui.LoanLoadingActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class LoanModule_BindLoanLoadingActivity {
  private LoanModule_BindLoanLoadingActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(LoanLoadingActivity.class)
  abstract AndroidInjector.Factory<?> bindSubcomponentFactory(
      LoanLoadingActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface LoanLoadingActivitySubcomponent extends
      AndroidInjector<LoanLoadingActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoanLoadingActivity> {
    }
  }
}
