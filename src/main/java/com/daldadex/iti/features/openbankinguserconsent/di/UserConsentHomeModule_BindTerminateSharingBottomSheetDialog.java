/*
 * Registers TerminateConsentSharingDialog with dagger.android. The @Binds method places the nested
 * subcomponent's Factory in the injector map under the dialog's class key. Injecting the dialog
 * then builds one FeatureScope subcomponent for it.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.dialog.TerminateConsentSharingDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = UserConsentHomeModule_BindTerminateSharingBottomSheetDialog.TerminateConsentSharingDialogSubcomponent.class
)
public abstract class UserConsentHomeModule_BindTerminateSharingBottomSheetDialog {
  private UserConsentHomeModule_BindTerminateSharingBottomSheetDialog() {}

  /**
   * The key is TerminateConsentSharingDialog, the same class the nested subcomponent injects. The
   * key and the injected type must agree for the lookup to succeed.
   */
  @Binds
  @IntoMap
  @ClassKey(TerminateConsentSharingDialog.class)
  abstract AndroidInjector.Factory<?> bindTerminateConsentSharingDialog(
      TerminateConsentSharingDialogSubcomponent.Factory builder);

  @Subcomponent
  @FeatureScope
  public interface TerminateConsentSharingDialogSubcomponent extends AndroidInjector<TerminateConsentSharingDialog> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<TerminateConsentSharingDialog> {
    }
  }
}
