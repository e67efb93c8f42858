/*
 * Binds the factory of TransferValueActivity's subcomponent into the class-keyed injector map, so
 * the dispatching injector finds it by the activity's class and injects each new activity through
 * it.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.transfer.value.TransferValueActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindTransferValueCodeActivity {
  private BuildersModule_BindTransferValueCodeActivity() {}

  /**
   * The key must be the exact runtime class being injected, so a subclass of TransferValueActivity
   * would not match this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(TransferValueActivity.class)
  abstract AndroidInjector.Factory<?> bindTransferValueActivityFactory(
      TransferValueActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface TransferValueActivitySubcomponent
      extends AndroidInjector<TransferValueActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TransferValueActivity> {}
  }
}
