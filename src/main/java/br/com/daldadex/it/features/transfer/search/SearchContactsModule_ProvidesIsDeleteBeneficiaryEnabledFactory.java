/*
 * Exposes the module's delete-beneficiary flag as a Boolean factory. get() delegates to the static
 * provide method, which reads the flag from the held module on every call.
 */
package br.com.daldadex.it.features.transfer.search;

import dagger.internal.Factory;

public final class SearchContactsModule_ProvidesIsDeleteBeneficiaryEnabledFactory implements Factory<Boolean> {
  private final SearchContactsModule module;

  public SearchContactsModule_ProvidesIsDeleteBeneficiaryEnabledFactory(SearchContactsModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideIsDeleteBeneficiaryEnabled(module);
  }

  public static SearchContactsModule_ProvidesIsDeleteBeneficiaryEnabledFactory create(
      SearchContactsModule module) {
    return new SearchContactsModule_ProvidesIsDeleteBeneficiaryEnabledFactory(module);
  }

  /**
   * Returns a primitive, so get() boxes it; the module's value is not cached here.
   */
  public static boolean provideIsDeleteBeneficiaryEnabled(SearchContactsModule instance) {
    return instance.isDeleteBeneficiaryEnabled();
  }
}
