/*
 * Lets a dispatching AndroidInjector inject TransferReceiptActivity by binding its subcomponent
 * factory into the injector map under the activity's class. The factory's create is called with
 * the activity, and the built subcomponent injects it.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.transfer.receipt.TransferReceiptActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindTransferReceiptActivity {
  /**
   * Dagger reads only the abstract binding, so no instance of this module is needed, and the
   * private constructor rules one out.
   */
  private BuildersModule_BindTransferReceiptActivity() {}

  @Binds
  @IntoMap
  @ClassKey(TransferReceiptActivity.class)
  abstract AndroidInjector.Factory<?> bindTransferReceiptActivityFactory(
      TransferReceiptActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface TransferReceiptActivitySubcomponent
      extends AndroidInjector<TransferReceiptActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TransferReceiptActivity> {}
  }
}
