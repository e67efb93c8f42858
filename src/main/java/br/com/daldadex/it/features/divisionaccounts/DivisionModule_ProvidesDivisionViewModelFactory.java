/*
 * Returns the DivisionViewModel that a DivisionModule builds through provideViewModel. get,
 * createViewModel and the static provideDivisionViewModel form one chain, so every get asks the
 * module again. create only wraps the module in a new factory.
 */
package br.com.daldadex.it.features.divisionaccounts;

import br.com.daldadex.it.features.divisionaccounts.viewmodels.DivisionViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DivisionModule_ProvidesDivisionViewModelFactory implements Factory {
  /**
   * Fixed at construction and reused for every get. Whether each view model is new depends on the
   * module.
   */
  private final DivisionModule module;

  @Override
  public Object get() {
    return createViewModel();
  }

  public DivisionModule_ProvidesDivisionViewModelFactory(DivisionModule module) {
    this.module = module;
  }

  public DivisionViewModel createViewModel() {
    return provideDivisionViewModel(module);
  }

  public static DivisionModule_ProvidesDivisionViewModelFactory create(DivisionModule module) {
    return new DivisionModule_ProvidesDivisionViewModelFactory(module);
  }

  /**
   * The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static DivisionViewModel provideDivisionViewModel(DivisionModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideViewModel());
  }
}
