/*
 * Registers the injector for PermissionContactFragment by binding its subcomponent factory into
 * Dagger's class-keyed injector map.
 */
package com.daldadex.iti.features.recharge.cellphone.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.recharge.cellphone.contacts.PermissionContactFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = CellphoneModule_BindRechargePermission.PermissionContactFragmentSubcomponent.class)
public abstract class CellphoneModule_BindRechargePermission {
  private CellphoneModule_BindRechargePermission() {}

  /**
   * Without this map entry, a request to inject PermissionContactFragment finds no factory for its
   * class.
   */
  @Binds
  @ClassKey(PermissionContactFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindPermissionContactFragmentFactory(
      PermissionContactFragmentSubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface PermissionContactFragmentSubcomponent
      extends AndroidInjector<PermissionContactFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PermissionContactFragment> {}
  }
}
