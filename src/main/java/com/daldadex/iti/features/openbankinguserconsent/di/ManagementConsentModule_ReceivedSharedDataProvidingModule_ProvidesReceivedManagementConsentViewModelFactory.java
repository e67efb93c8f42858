/*
 * Supplies ReceivedSharedDataViewModel by resolving four use cases and a DebounceTask from their
 * providers and passing all five, in a fixed order, to the
 * providesReceivedManagementConsentViewModel method of a ReceivedSharedDataProvidingModule
 * instance. The constructor or create only stores the providers; get() resolves them and delegates
 * to the static provideReceivedManagementConsentViewModel, which rejects a null result.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.deleteconsent.DeleteConsentManagementUseCase;
import br.com.daldadex.iti.feature.domain.usecase.getshowfirstaccess.GetShowFirstAccessUseCase;
import br.com.daldadex.iti.feature.domain.usecase.receivedconsentmanagement.ReceivedConsentManagementUseCase;
import br.com.daldadex.iti.feature.domain.usecase.saveshowfirstaccess.SaveShowFirstAccessUseCase;

import com.daldadex.iti.features.openbankinguserconsent.ui.components.timertask.DebounceTask;
import com.daldadex.iti.features.openbankinguserconsent.ui.management.home.received.ReceivedSharedDataViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagementConsentModule_ReceivedSharedDataProvidingModule_ProvidesReceivedManagementConsentViewModelFactory implements Factory<ReceivedSharedDataViewModel> {
  /**
   * The module whose method builds the view model; fixed at construction and shared by every get()
   * call on this factory.
   */
  private final ManagementConsentModule.ReceivedSharedDataProvidingModule receivedSharedDataProvidingModule;

  private final Provider<DeleteConsentManagementUseCase> dcmuc1Provider;

  private final Provider<SaveShowFirstAccessUseCase> ssfauc2Provider;

  private final Provider<GetShowFirstAccessUseCase> gsfauc3Provider;

  private final Provider<ReceivedConsentManagementUseCase> rcmuc4Provider;

  /**
   * DebounceTask comes from its own provider like the use cases, so whether each view model gets a
   * fresh one depends only on how that provider behaves.
   */
  private final Provider<DebounceTask> debounceTaskProvider;

  public ManagementConsentModule_ReceivedSharedDataProvidingModule_ProvidesReceivedManagementConsentViewModelFactory(
      ManagementConsentModule.ReceivedSharedDataProvidingModule receivedSharedDataProvidingModule,
      Provider<DeleteConsentManagementUseCase> dcmuc1Provider,
      Provider<SaveShowFirstAccessUseCase> ssfauc2Provider,
      Provider<GetShowFirstAccessUseCase> gsfauc3Provider,
      Provider<ReceivedConsentManagementUseCase> rcmuc4Provider,
      Provider<DebounceTask> debounceTaskProvider) {
    this.receivedSharedDataProvidingModule = receivedSharedDataProvidingModule;
    this.dcmuc1Provider = dcmuc1Provider;
    this.ssfauc2Provider = ssfauc2Provider;
    this.gsfauc3Provider = gsfauc3Provider;
    this.rcmuc4Provider = rcmuc4Provider;
    this.debounceTaskProvider = debounceTaskProvider;
  }

  @Override
  public ReceivedSharedDataViewModel get() {
    // Resolution order is delete, save first access, get first access, received consents, then
    // DebounceTask, matching the module method's parameters; every call resolves all five again.
    return provideReceivedManagementConsentViewModel(receivedSharedDataProvidingModule, dcmuc1Provider.get(), ssfauc2Provider.get(), gsfauc3Provider.get(), rcmuc4Provider.get(), debounceTaskProvider.get());
  }

  /**
   * Equivalent to the constructor; no provider is resolved here, so a failing dependency shows up
   * only at get().
   */
  public static ManagementConsentModule_ReceivedSharedDataProvidingModule_ProvidesReceivedManagementConsentViewModelFactory create(
      ManagementConsentModule.ReceivedSharedDataProvidingModule receivedSharedDataProvidingModule,
      Provider<DeleteConsentManagementUseCase> dcmuc1Provider,
      Provider<SaveShowFirstAccessUseCase> ssfauc2Provider,
      Provider<GetShowFirstAccessUseCase> gsfauc3Provider,
      Provider<ReceivedConsentManagementUseCase> rcmuc4Provider,
      Provider<DebounceTask> debounceTaskProvider) {
    return new ManagementConsentModule_ReceivedSharedDataProvidingModule_ProvidesReceivedManagementConsentViewModelFactory(receivedSharedDataProvidingModule, dcmuc1Provider, ssfauc2Provider, gsfauc3Provider, rcmuc4Provider, debounceTaskProvider);
  }

  /**
   * Lets a caller that already holds resolved dependencies skip the providers. The module's result
   * passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static ReceivedSharedDataViewModel provideReceivedManagementConsentViewModel(
      ManagementConsentModule.ReceivedSharedDataProvidingModule instance,
      DeleteConsentManagementUseCase dcmuc1, SaveShowFirstAccessUseCase ssfauc2,
      GetShowFirstAccessUseCase gsfauc3, ReceivedConsentManagementUseCase rcmuc4,
      DebounceTask debounceTask) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so get()
    // never yields null.
    return Preconditions.checkNotNullFromProvides(instance.providesReceivedManagementConsentViewModel(dcmuc1, ssfauc2, gsfauc3, rcmuc4, debounceTask));
  }
}
