/*
 * Supplies an ErrorDialog binding by delegating to ErrorDialogModule.provideErrorDialog; the
 * instance method get and the static create and provide paths all end in that same module call.
 */
package br.com.daldadex.it.features.onboarding.dialog;

import br.com.daldadex.iti.sdk.customviews.dialog.ErrorDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ErrorDialogModule_ProvidesErrorDialogFactory implements Factory<ErrorDialog> {
  private final ErrorDialogModule module;

  public ErrorDialogModule_ProvidesErrorDialogFactory(ErrorDialogModule module) {
    this.module = module;
  }

  @Override
  public ErrorDialog get() {
    // Each get call goes back to the module method, so whether callers share one dialog depends
    // entirely on what that module method returns.
    return provideErrorDialog(module);
  }

  public static ErrorDialogModule_ProvidesErrorDialogFactory create(ErrorDialogModule module) {
    return new ErrorDialogModule_ProvidesErrorDialogFactory(module);
  }

  /**
   * Callable without a factory instance. The module's dialog passes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static ErrorDialog provideErrorDialog(ErrorDialogModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideErrorDialog());
  }
}
