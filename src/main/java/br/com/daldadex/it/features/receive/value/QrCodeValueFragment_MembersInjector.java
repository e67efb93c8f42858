package br.com.daldadex.it.features.receive.value;

import com.daldadex.iti.core.router.ModularizationRouter;

import dagger.MembersInjector;

/**
 * Writes each argument straight into a package-visible field of the fragment; a null argument is
 * stored as is.
 */
public final class QrCodeValueFragment_MembersInjector implements MembersInjector<QrCodeValueFragment> {
  public static void injectViewModel(QrCodeValueFragment instance, QrCodeValueViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectRouter(QrCodeValueFragment instance, ModularizationRouter router) {
    instance.router = router;
  }
}
