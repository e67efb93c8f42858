/*
 * Gives OnboardPasswordActivity an injector: the subcomponent factory goes into the class-keyed
 * injector map, and on injection a subcomponent is created for the given activity and its inject
 * call sets the activity's injected members.
 */
package br.com.daldadex.it.di.module;

import com.daldadex.iti.features.onboarding.password.OnboardPasswordActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindOnboardPasswordActivity {
  private BuildersModule_BindOnboardPasswordActivity() {}

  /** Puts OnboardPasswordActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(OnboardPasswordActivity.class)
  abstract AndroidInjector.Factory<?> bindOnboardPasswordActivityInjectorFactory(
      OnboardPasswordActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface OnboardPasswordActivitySubcomponent extends AndroidInjector<OnboardPasswordActivity> {
    /**
     * The instance passed to create is bound inside the subcomponent, so its bindings may depend
     * on the activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnboardPasswordActivity> {}
  }
}
