/*
 * Wires the ten dependencies of CreditCardLoadingViewModel for Dagger, each behind its own
 * Provider kept in a final field set once by the constructor. get() resolves all ten at call time,
 * in constructor order, and passes them to newInstance. newInstance calls the view model
 * constructor and returns a new object on every call. No step here depends on any other: what the
 * use cases do, and in which order the view model calls them, lies outside this class.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.loading;

import com.daldadex.iti.features.creditcard.domain.usecases.GetTogglesUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.SaveToggles;
import com.daldadex.iti.features.creditcard.domain.usecases.automaticdebit.SaveAutomaticDebitSetupCardToggle;
import com.daldadex.iti.features.creditcard.domain.usecases.automaticdebit.SaveAutomaticDebitToggle;
import com.daldadex.iti.features.creditcard.domain.usecases.creditprofile.SetProductOriginUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.load.LoadGetSavedCurrentHourUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.load.LoadSaveCurrentHourUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.load.LoadScreenUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.load.NotifyFlowStepUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.minimumdebit.SaveMinimumDebitToggle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditCardLoadingViewModel_Factory implements Factory<CreditCardLoadingViewModel> {
  /**
   * First constructor argument. The field order mirrors the view model's parameter list, which
   * keeps get() and newInstance easy to check against each other.
   */
  private final Provider<LoadScreenUseCase> loadScreenUseCaseProvider;

  /**
   * The read and save current-hour use cases are separate types with separate providers, so the
   * view model receives two separately resolved dependencies.
   */
  private final Provider<LoadGetSavedCurrentHourUseCase> loadGetSavedCurrentHourUseCaseProvider;

  private final Provider<LoadSaveCurrentHourUseCase> loadSaveCurrentHourUseCaseProvider;

  private final Provider<SetProductOriginUseCase> setProductOriginUseCaseProvider;

  private final Provider<NotifyFlowStepUseCase> notifyFlowStepUseCaseProvider;

  /**
   * GetTogglesUseCase and SaveToggles are resolved independently of each other. This class imposes
   * no order between reading and saving toggles.
   */
  private final Provider<GetTogglesUseCase> getTogglesUseCaseProvider;

  private final Provider<SaveToggles> saveTogglesProvider;

  /**
   * This provider and the next two each carry one specific toggle saver. They fill the last three
   * constructor parameters, after the general SaveToggles.
   */
  private final Provider<SaveAutomaticDebitToggle> saveAutomaticDebitToggleProvider;

  private final Provider<SaveAutomaticDebitSetupCardToggle> saveAutomaticDebitSetupCardToggleProvider;

  private final Provider<SaveMinimumDebitToggle> saveMinimumDebitToggleProvider;

  /**
   * Stores the providers without calling them, so creating this class never triggers creation of
   * any use case.
   */
  public CreditCardLoadingViewModel_Factory(Provider<LoadScreenUseCase> loadScreenUseCaseProvider,
      Provider<LoadGetSavedCurrentHourUseCase> loadGetSavedCurrentHourUseCaseProvider,
      Provider<LoadSaveCurrentHourUseCase> loadSaveCurrentHourUseCaseProvider,
      Provider<SetProductOriginUseCase> setProductOriginUseCaseProvider,
      Provider<NotifyFlowStepUseCase> notifyFlowStepUseCaseProvider,
      Provider<GetTogglesUseCase> getTogglesUseCaseProvider,
      Provider<SaveToggles> saveTogglesProvider,
      Provider<SaveAutomaticDebitToggle> saveAutomaticDebitToggleProvider,
      Provider<SaveAutomaticDebitSetupCardToggle> saveAutomaticDebitSetupCardToggleProvider,
      Provider<SaveMinimumDebitToggle> saveMinimumDebitToggleProvider) {
    this.loadScreenUseCaseProvider = loadScreenUseCaseProvider;
    this.loadGetSavedCurrentHourUseCaseProvider = loadGetSavedCurrentHourUseCaseProvider;
    this.loadSaveCurrentHourUseCaseProvider = loadSaveCurrentHourUseCaseProvider;
    this.setProductOriginUseCaseProvider = setProductOriginUseCaseProvider;
    this.notifyFlowStepUseCaseProvider = notifyFlowStepUseCaseProvider;
    this.getTogglesUseCaseProvider = getTogglesUseCaseProvider;
    this.saveTogglesProvider = saveTogglesProvider;
    this.saveAutomaticDebitToggleProvider = saveAutomaticDebitToggleProvider;
    this.saveAutomaticDebitSetupCardToggleProvider = saveAutomaticDebitSetupCardToggleProvider;
    this.saveMinimumDebitToggleProvider = saveMinimumDebitToggleProvider;
  }

  @Override
  public CreditCardLoadingViewModel get() {
    // All ten providers are called on every get(), whatever the view model later uses. Because
    // Java evaluates arguments left to right, a provider that throws aborts construction, and the
    // providers after it in the list are never called. For example, a failure in the fourth,
    // SetProductOriginUseCase, leaves the last six unresolved.
    return newInstance(loadScreenUseCaseProvider.get(), loadGetSavedCurrentHourUseCaseProvider.get(), loadSaveCurrentHourUseCaseProvider.get(), setProductOriginUseCaseProvider.get(), notifyFlowStepUseCaseProvider.get(), getTogglesUseCaseProvider.get(), saveTogglesProvider.get(), saveAutomaticDebitToggleProvider.get(), saveAutomaticDebitSetupCardToggleProvider.get(), saveMinimumDebitToggleProvider.get());
  }

  public static CreditCardLoadingViewModel newInstance(LoadScreenUseCase loadScreenUseCase,
      LoadGetSavedCurrentHourUseCase loadGetSavedCurrentHourUseCase,
      LoadSaveCurrentHourUseCase loadSaveCurrentHourUseCase,
      SetProductOriginUseCase setProductOriginUseCase, NotifyFlowStepUseCase notifyFlowStepUseCase,
      GetTogglesUseCase getTogglesUseCase, SaveToggles saveToggles,
      SaveAutomaticDebitToggle saveAutomaticDebitToggle,
      SaveAutomaticDebitSetupCardToggle saveAutomaticDebitSetupCardToggle,
      SaveMinimumDebitToggle saveMinimumDebitToggle) {
    // Forwards the ten arguments unchanged and unchecked, so tests can pass their own instances
    // directly. The distinct parameter types turn any misordering into a compile error.
    return new CreditCardLoadingViewModel(loadScreenUseCase, loadGetSavedCurrentHourUseCase, loadSaveCurrentHourUseCase, setProductOriginUseCase, notifyFlowStepUseCase, getTogglesUseCase, saveToggles, saveAutomaticDebitToggle, saveAutomaticDebitSetupCardToggle, saveMinimumDebitToggle);
  }
}
