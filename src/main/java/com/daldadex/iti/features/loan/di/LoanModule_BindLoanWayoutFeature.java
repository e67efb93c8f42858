/*
 * Registers LoanWayoutActivity for dagger.android injection by putting its subcomponent factory
 * into the class-keyed factory map; each inject call creates a fresh subcomponent for that
 * activity instance.
 */
package com.daldadex.iti.features.loan.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.loan.ui.wayout.LoanWayoutActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class LoanModule_BindLoanWayoutFeature {
  private LoanModule_BindLoanWayoutFeature() {
  }

  @Binds
  @IntoMap
  @ClassKey(LoanWayoutActivity.class)
  abstract AndroidInjector.Factory<?> bindSubcomponentFactory(
      LoanWayoutActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface LoanWayoutActivitySubcomponent extends
      AndroidInjector<LoanWayoutActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoanWayoutActivity> {
    }
  }
}
