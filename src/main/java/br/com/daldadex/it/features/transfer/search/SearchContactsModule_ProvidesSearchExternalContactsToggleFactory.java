/*
 * Supplies the module's search-external-contacts toggle as a Boolean. get() forwards to the static
 * method, which reads isSearchExternalContactsToggle() from the held module each time.
 */
package br.com.daldadex.it.features.transfer.search;

import dagger.internal.Factory;

public final class SearchContactsModule_ProvidesSearchExternalContactsToggleFactory implements Factory<Boolean> {
  private final SearchContactsModule module;

  public SearchContactsModule_ProvidesSearchExternalContactsToggleFactory(
      SearchContactsModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideSearchExternalContactsToggle(module);
  }

  public static SearchContactsModule_ProvidesSearchExternalContactsToggleFactory create(
      SearchContactsModule module) {
    return new SearchContactsModule_ProvidesSearchExternalContactsToggleFactory(module);
  }

  /**
   * The result is returned as a primitive boolean and is boxed only when get() returns it.
   */
  public static boolean provideSearchExternalContactsToggle(SearchContactsModule instance) {
    return instance.isSearchExternalContactsToggle();
  }
}
