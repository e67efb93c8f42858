/*
 * Lets dagger.android inject OpenLoanLoadingActivity: the abstract @Binds method adds the
 * subcomponent factory to a map keyed by the activity class, and the injector looks up that entry
 * when the activity asks to be injected.
 */
package com.daldadex.iti.features.loan.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.loan.ui.openloan.OpenLoanLoadingActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class LoanModule_BindOpenLoanLoadingActivity {
  /**
   * Never instantiated; Dagger reads only the annotations.
   */
  private LoanModule_BindOpenLoanLoadingActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(OpenLoanLoadingActivity.class)
  abstract AndroidInjector.Factory<?> bindSubcomponentFactory(
      OpenLoanLoadingActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface OpenLoanLoadingActivitySubcomponent extends
      AndroidInjector<OpenLoanLoadingActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OpenLoanLoadingActivity> {
    }
  }
}
