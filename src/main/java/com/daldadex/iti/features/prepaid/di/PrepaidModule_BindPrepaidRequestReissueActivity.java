/*
 * Registers PrepaidRequestReissueActivity with dagger.android. The subcomponent factory is bound
 * into the map keyed by the activity class, and the dispatching injector uses that entry to build
 * one PrepaidRequestReissueActivitySubcomponent per activity it injects.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.prepaid.presentation.reissuecard.PrepaidRequestReissueActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PrepaidModule_BindPrepaidRequestReissueActivity.PrepaidRequestReissueActivitySubcomponent.class)
public abstract class PrepaidModule_BindPrepaidRequestReissueActivity {
  /**
   * Never instantiated; only the annotations matter.
   */
  private PrepaidModule_BindPrepaidRequestReissueActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PrepaidRequestReissueActivity.class)
  abstract AndroidInjector.Factory<?> bindPrepaidRequestReissueActivity(PrepaidRequestReissueActivitySubcomponent.Factory builder);

  /**
   * FeatureScope bindings here are shared only within one activity instance's subcomponent.
   */
  @FeatureScope
  @Subcomponent
  public interface PrepaidRequestReissueActivitySubcomponent extends AndroidInjector<PrepaidRequestReissueActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrepaidRequestReissueActivity> {
    }
  }
}
