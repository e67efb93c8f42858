/*
 * Registers PrepaidCardFaqDetailsActivity for member injection. The binding below places the
 * nested subcomponent's Factory into the multibound map keyed by activity class, and
 * dagger-android uses that entry to build the subcomponent and inject the activity.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.prepaid.presentation.faq.PrepaidCardFaqDetailsActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for PrepaidModule.bindPrepaidCardFaqDetailsActivity: the PrepaidCardFaqDetailsActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = PrepaidModule_BindPrepaidCardFaqDetailsActivity.PrepaidCardFaqDetailsActivitySubcomponent.class)
public abstract class PrepaidModule_BindPrepaidCardFaqDetailsActivity {
  private PrepaidModule_BindPrepaidCardFaqDetailsActivity() {}

  /**
   * Only one entry per ClassKey is allowed in the map, so Dagger rejects binding this activity
   * class twice.
   */
  @Binds
  @IntoMap
  @ClassKey(PrepaidCardFaqDetailsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PrepaidCardFaqDetailsActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface PrepaidCardFaqDetailsActivitySubcomponent extends AndroidInjector<PrepaidCardFaqDetailsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrepaidCardFaqDetailsActivity> {}
  }
}
