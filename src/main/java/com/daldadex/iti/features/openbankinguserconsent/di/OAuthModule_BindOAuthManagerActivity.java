/*
 * Registers OAuthManagerActivity for dagger.android injection: its class key maps to the factory
 * of a feature-scoped subcomponent with no modules of its own, so every injected dependency must
 * come from the enclosing graph or @Inject constructors.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.authorization.OAuthManagerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module declarations are used by Dagger's annotation processor.
 */
@dagger.Module(
  subcomponents = OAuthModule_BindOAuthManagerActivity.OAuthManagerActivitySubcomponent.class
)
public abstract class OAuthModule_BindOAuthManagerActivity {
  private OAuthModule_BindOAuthManagerActivity() {}

  @Binds
  @IntoMap
  @ClassKey(OAuthManagerActivity.class)
  abstract AndroidInjector.Factory<?> bindOAuthManagerActivityFactory(
      OAuthManagerActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface OAuthManagerActivitySubcomponent extends AndroidInjector<OAuthManagerActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OAuthManagerActivity> {}
  }
}
