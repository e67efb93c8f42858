/*
 * Makes PickItiContactFragment injectable by mapping the fragment's class to the factory of its
 * own subcomponent; when the fragment requests injection, the matching factory creates a
 * subcomponent for that fragment instance and injects it.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.receive.requestpayment.pickiticontact.PickItiContactFragment;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindPickItiContactsView {
  private BuildersModule_BindPickItiContactsView() {}

  /** Puts PickItiContactFragment's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(PickItiContactFragment.class)
  abstract AndroidInjector.Factory<?> bindPickItiContactFragmentInjectorFactory(
      PickItiContactFragmentSubcomponent.Factory builder);

  /**
   * Lookup uses the fragment's exact class, so subclasses need their own entry.
   */
  @FeatureScope
  @Subcomponent
  public interface PickItiContactFragmentSubcomponent extends AndroidInjector<PickItiContactFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PickItiContactFragment> {}
  }
}
