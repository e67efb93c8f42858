/*
 * Registers PrepaidHubAddressActivity with dagger-android. @Binds adds the nested subcomponent's
 * Factory to the map of injector factories keyed by activity class, and the subcomponent built
 * from it injects the activity's members under FeatureScope.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.prepaid.presentation.address.hub.PrepaidHubAddressActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for PrepaidModule.bindPrepaidHubAddressActivity: the PrepaidHubAddressActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = PrepaidModule_BindPrepaidHubAddressActivity.PrepaidHubAddressActivitySubcomponent.class)
public abstract class PrepaidModule_BindPrepaidHubAddressActivity {
  /**
   * Kept private so nothing instantiates the holder; Dagger uses it only through its annotations.
   */
  private PrepaidModule_BindPrepaidHubAddressActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PrepaidHubAddressActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PrepaidHubAddressActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface PrepaidHubAddressActivitySubcomponent extends AndroidInjector<PrepaidHubAddressActivity> {
    /**
     * Dagger implements this factory, and create receives the activity instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrepaidHubAddressActivity> {}
  }
}
