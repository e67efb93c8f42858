/*
 * Registers PostRevokeOperationFragment for dagger.android injection. The subcomponent Factory is
 * bound into the class-keyed injector map, so each injected instance receives its own FeatureScope
 * subcomponent.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.dialog.PostRevokeOperationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = UserConsentHomeModule_BindPostRevokeOperationFragment.PostRevokeOperationFragmentSubcomponent.class
)
public abstract class UserConsentHomeModule_BindPostRevokeOperationFragment {
  private UserConsentHomeModule_BindPostRevokeOperationFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PostRevokeOperationFragment.class)
  abstract AndroidInjector.Factory<?> bindPostRevokeOperationFragment(
      PostRevokeOperationFragmentSubcomponent.Factory builder);

  /**
   * Inherits inject from AndroidInjector, so the only call this subcomponent needs is inject with
   * the fragment instance created by its Factory.
   */
  @Subcomponent
  @FeatureScope
  public interface PostRevokeOperationFragmentSubcomponent extends AndroidInjector<PostRevokeOperationFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PostRevokeOperationFragment> {
    }
  }
}
