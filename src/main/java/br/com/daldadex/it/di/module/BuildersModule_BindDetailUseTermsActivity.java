/*
 * Connects DetailUseTermsActivity to dagger-android through a class-keyed subcomponent factory, so
 * each new instance gets its own subcomponent for injection.
 */
package br.com.daldadex.it.di.module;

import com.daldadex.iti.features.onboarding.useterms.DetailUseTermsActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindDetailUseTermsActivity {
  private BuildersModule_BindDetailUseTermsActivity() {}

  /** Puts DetailUseTermsActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(DetailUseTermsActivity.class)
  abstract AndroidInjector.Factory<?> bindDetailUseTermsActivityInjectorFactory(
      DetailUseTermsActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface DetailUseTermsActivitySubcomponent extends AndroidInjector<DetailUseTermsActivity> {
    /**
     * The create method receives the DetailUseTermsActivity being injected and binds it inside the
     * new subcomponent before its members are injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DetailUseTermsActivity> {}
  }
}
