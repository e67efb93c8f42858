/*
 * Connects OnboardDocumentActivity to dagger-android through a class-keyed subcomponent factory,
 * which is called with the instance each time it is injected.
 */
package br.com.daldadex.it.di.module;

import com.daldadex.iti.features.onboarding.document.OnboardDocumentActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindOnboardDocumentFeature {
  /**
   * Lookup uses the exact runtime class, so only OnboardDocumentActivity itself, and none of its
   * subclasses, resolves to this factory.
   */
  private BuildersModule_BindOnboardDocumentFeature() {}

  /** Puts OnboardDocumentActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(OnboardDocumentActivity.class)
  abstract AndroidInjector.Factory<?> bindOnboardDocumentActivityInjectorFactory(
      OnboardDocumentActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface OnboardDocumentActivitySubcomponent extends AndroidInjector<OnboardDocumentActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnboardDocumentActivity> {}
  }
}
