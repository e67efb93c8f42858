/*
 * Registers a per-activity subcomponent for CompleteUseTermsActivity: the binding places its
 * Factory into the AndroidInjector.Factory map keyed by the activity class, so a lookup by that
 * class finds the factory, which creates a FeatureScope subcomponent that injects the activity.
 * The private constructor blocks subclassing, leaving the module as a holder of declarations only.
 */
package com.daldadex.iti.features.useterms.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.useterms.CompleteUseTermsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = UseTermsModule_BindCompleteUseTermsActivity.CompleteUseTermsActivitySubcomponent.class
)
public abstract class UseTermsModule_BindCompleteUseTermsActivity {
  private UseTermsModule_BindCompleteUseTermsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CompleteUseTermsActivity.class)
  abstract AndroidInjector.Factory<?> bindCompleteUseTermsActivityFactory(
      CompleteUseTermsActivitySubcomponent.Factory builder);

  @Subcomponent
  @FeatureScope
  public interface CompleteUseTermsActivitySubcomponent extends AndroidInjector<CompleteUseTermsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CompleteUseTermsActivity> {}
  }
}
