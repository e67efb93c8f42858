/*
 * Registers a subcomponent factory for SingleInstallmentIntroActivity in a map keyed by the
 * activity class, which dagger.android uses to find the injector for that activity. The module is
 * abstract with a private constructor, since its binding method needs no instance.
 */
package com.daldadex.iti.features.singleinstallment.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.singleinstallment.ui.SingleInstallmentIntroActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class SingleInstallmentModule_BindSingleInstallmentIntroTypeFeature {
  private SingleInstallmentModule_BindSingleInstallmentIntroTypeFeature() {}

  @Binds
  @IntoMap
  @ClassKey(SingleInstallmentIntroActivity.class)
  abstract AndroidInjector.Factory<?> bindSingleInstallmentIntroActivity(
      SingleInstallmentIntroActivitySubcomponent.Factory factory);

  /**
   * Bindings marked FeatureScope live as long as one instance of this subcomponent.
   */
  @FeatureScope
  @Subcomponent
  public interface SingleInstallmentIntroActivitySubcomponent extends AndroidInjector<SingleInstallmentIntroActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SingleInstallmentIntroActivity> {
    }
  }
}
