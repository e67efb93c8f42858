/*
 * Supplies PickItiContactsViewModel instances: get() resolves a ContactsUseCase from its Provider
 * and passes it to PickItiContactsModule.providePickItiContactsViewModel, rejecting a null result
 * through Preconditions.checkNotNullFromProvides. The ContactsUseCase Provider can itself be a
 * PickItiContactsModule_ProvidesContactsUseCaseFactory, which chains the repositories into the
 * view model.
 */
package br.com.daldadex.it.features.receive.requestpayment.pickiticontact;

import br.com.daldadex.it.model.usecases.ContactsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PickItiContactsModule_ProvidesPickItiContactsViewModelFactory implements Factory<PickItiContactsViewModel> {
  private final PickItiContactsModule module;

  private final Provider<ContactsUseCase> contactsUseCaseProvider;

  public PickItiContactsModule_ProvidesPickItiContactsViewModelFactory(PickItiContactsModule module,
      Provider<ContactsUseCase> contactsUseCaseProvider) {
    this.module = module;
    this.contactsUseCaseProvider = contactsUseCaseProvider;
  }

  @Override
  public PickItiContactsViewModel get() {
    return providePickItiContactsViewModel(module, contactsUseCaseProvider.get());
  }

  public static PickItiContactsModule_ProvidesPickItiContactsViewModelFactory create(
      PickItiContactsModule module, Provider<ContactsUseCase> contactsUseCaseProvider) {
    return new PickItiContactsModule_ProvidesPickItiContactsViewModelFactory(module, contactsUseCaseProvider);
  }

  /**
   * Static form used when the use case is already resolved; the module call runs every time and
   * nothing is cached.
   */
  public static PickItiContactsViewModel providePickItiContactsViewModel(PickItiContactsModule module,
      ContactsUseCase contactsUseCase) {
    return Preconditions.checkNotNullFromProvides(module.providePickItiContactsViewModel(contactsUseCase));
  }
}
