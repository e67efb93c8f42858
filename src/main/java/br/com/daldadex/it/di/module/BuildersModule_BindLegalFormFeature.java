/*
 * Connects OnboardLegalFormActivity to dagger-android: the class key selects this factory, which
 * builds a per-instance subcomponent that performs the injection.
 */
package br.com.daldadex.it.di.module;

import com.daldadex.iti.features.onboarding.pj.legalform.OnboardLegalFormActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindLegalFormFeature {
  private BuildersModule_BindLegalFormFeature() {}

  /** Puts OnboardLegalFormActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(OnboardLegalFormActivity.class)
  abstract AndroidInjector.Factory<?> bindOnboardLegalFormActivityInjectorFactory(
      OnboardLegalFormActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface OnboardLegalFormActivitySubcomponent extends AndroidInjector<OnboardLegalFormActivity> {
    /**
     * The generated factory's create receives the OnboardLegalFormActivity instance and binds it,
     * so bindings in the subcomponent can reach that very object.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnboardLegalFormActivity> {}
  }
}
