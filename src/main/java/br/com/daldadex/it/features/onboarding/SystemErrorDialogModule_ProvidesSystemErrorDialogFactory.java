package br.com.daldadex.it.features.onboarding;

import br.com.daldadex.it.features.error.SystemErrorDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SystemErrorDialog from SystemErrorDialogModule. This class caches nothing, so every
 * get() asks the module again.
 */
public final class SystemErrorDialogModule_ProvidesSystemErrorDialogFactory implements Factory<SystemErrorDialog> {
  private final SystemErrorDialogModule module;

  public SystemErrorDialogModule_ProvidesSystemErrorDialogFactory(SystemErrorDialogModule module) {
    this.module = module;
  }

  @Override
  public SystemErrorDialog get() {
    return provideSystemErrorDialog(module);
  }

  public static SystemErrorDialogModule_ProvidesSystemErrorDialogFactory create(
      SystemErrorDialogModule module) {
    return new SystemErrorDialogModule_ProvidesSystemErrorDialogFactory(module);
  }

  /**
   * Static so a caller holding only the module can build the dialog. The module's result passes
   * through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static SystemErrorDialog provideSystemErrorDialog(SystemErrorDialogModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideSystemErrorDialog());
  }
}
