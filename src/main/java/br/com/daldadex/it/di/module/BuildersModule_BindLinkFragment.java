/*
 * Registers LinkFragment for dagger-android injection, keyed by class, with a factory that
 * produces one subcomponent per fragment instance.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.receive.link.LinkFragment;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindLinkFragment {
  private BuildersModule_BindLinkFragment() {}

  /** Puts LinkFragment's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(LinkFragment.class)
  abstract AndroidInjector.Factory<?> bindLinkFragmentInjectorFactory(
      LinkFragmentSubcomponent.Factory builder);

  /**
   * The key is the exact class LinkFragment, so a subclass needs its own map entry before it can
   * be injected.
   */
  @FeatureScope
  @Subcomponent
  public interface LinkFragmentSubcomponent extends AndroidInjector<LinkFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LinkFragment> {}
  }
}
