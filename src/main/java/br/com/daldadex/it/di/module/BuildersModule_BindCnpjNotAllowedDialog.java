/*
 * Supplies CnpjNotAllowedDialog with a dagger-android injector: the dialog's class selects this
 * factory, which produces a subcomponent per dialog instance.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.authentication.login.dialog.CnpjNotAllowedDialog;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindCnpjNotAllowedDialog {
  private BuildersModule_BindCnpjNotAllowedDialog() {}

  /** Puts CnpjNotAllowedDialog's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(CnpjNotAllowedDialog.class)
  abstract AndroidInjector.Factory<?> bindCnpjNotAllowedDialogInjectorFactory(
      CnpjNotAllowedDialogSubcomponent.Factory builder);

  /**
   * When an injector holds no entry for a class, DispatchingAndroidInjector throws
   * IllegalArgumentException, so this subcomponent is what makes CnpjNotAllowedDialog injectable
   * at all.
   */
  @FeatureScope
  @Subcomponent
  public interface CnpjNotAllowedDialogSubcomponent extends AndroidInjector<CnpjNotAllowedDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CnpjNotAllowedDialog> {}
  }
}
