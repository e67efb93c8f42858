/*
 * Makes TransferInfoActivity injectable through dagger-android. The activity's class keys the
 * factory of a subcomponent that injects one activity instance.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.transfer.info.TransferInfoActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindTransferInfoActivity {
  /**
   * Private constructor; Dagger reads the bindings without creating the module.
   */
  private BuildersModule_BindTransferInfoActivity() {}

  /** Puts TransferInfoActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(TransferInfoActivity.class)
  abstract AndroidInjector.Factory<?> bindTransferInfoActivityInjectorFactory(
      TransferInfoActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface TransferInfoActivitySubcomponent extends AndroidInjector<TransferInfoActivity> {
    /**
     * Generated by Dagger; its create takes the activity and returns the subcomponent that injects
     * it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TransferInfoActivity> {}
  }
}
