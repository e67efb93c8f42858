/*
 * Binds UseTermsActivity's subcomponent factory into the class-keyed injector map, so the
 * dispatching injector can build a subcomponent for each UseTermsActivity and inject it.
 */
package br.com.daldadex.it.di.module;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.onboarding.useterms.UseTermsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindUseTermsActivity {
  private BuildersModule_BindUseTermsActivity() {}

  /**
   * Binds maps the concrete Factory interface to the wildcard AndroidInjector.Factory type that
   * the map expects, without needing a method body.
   */
  @Binds
  @IntoMap
  @ClassKey(UseTermsActivity.class)
  abstract AndroidInjector.Factory<?> bindUseTermsActivityFactory(
      UseTermsActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface UseTermsActivitySubcomponent extends AndroidInjector<UseTermsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UseTermsActivity> {}
  }
}
