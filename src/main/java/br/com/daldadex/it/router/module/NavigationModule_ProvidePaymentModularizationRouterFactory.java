/*
 * Turns a Factory request for the payments router, typed on TransferTypeState, into a call on the
 * module method, refusing a null result.
 */
package br.com.daldadex.it.router.module;

import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState;
import com.daldadex.iti.core.router.PaymentsModularizationRouter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The type argument must stay TransferTypeState to match the module method's declared type.
 */
public final class NavigationModule_ProvidePaymentModularizationRouterFactory implements Factory<PaymentsModularizationRouter<TransferTypeState>> {
  private final NavigationModule module;

  public NavigationModule_ProvidePaymentModularizationRouterFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public PaymentsModularizationRouter<TransferTypeState> get() {
    return providePaymentModularizationRouter(module);
  }

  public static NavigationModule_ProvidePaymentModularizationRouterFactory create(NavigationModule module) {
    return new NavigationModule_ProvidePaymentModularizationRouterFactory(module);
  }

  public static PaymentsModularizationRouter<TransferTypeState> providePaymentModularizationRouter(NavigationModule instance) {
    // Throws NullPointerException if the module returns null, which its non-null Kotlin return
    // type forbids.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentModularizationRouter());
  }
}
