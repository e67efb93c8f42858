/*
 * Registers SentSharedDataFragment for dagger.android injection by mapping its class to the
 * factory of a feature-scoped subcomponent that installs SentSharedDataProvidingModule.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.openbankinguserconsent.ui.management.home.sent.SentSharedDataFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module declarations are used by Dagger's annotation processor.
 */
@dagger.Module(
  subcomponents = ManagementConsentModule_BindSentSharedDataFragment.SentSharedDataFragmentSubcomponent.class
)
public abstract class ManagementConsentModule_BindSentSharedDataFragment {
  private ManagementConsentModule_BindSentSharedDataFragment() {}

  /**
   * Injection looks up this entry by the fragment's exact class; the subcomponent factory is
   * widened to AndroidInjector.Factory<?> so it fits the shared map type.
   */
  @Binds
  @IntoMap
  @ClassKey(SentSharedDataFragment.class)
  abstract AndroidInjector.Factory<?> bindSentSharedDataFragmentFactory(
      SentSharedDataFragmentSubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent(modules = ManagementConsentModule.SentSharedDataProvidingModule.class)
  public interface SentSharedDataFragmentSubcomponent extends AndroidInjector<SentSharedDataFragment> {
    /**
     * create receives the fragment and binds it into the new subcomponent before the fragment's
     * members are injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SentSharedDataFragment> {}
  }
}
