/*
 * Builds CreditCardSettingsViewModel instances from eleven injected use-case providers. The
 * constructor or the static create method stores one Provider per dependency. Each get call then
 * asks every provider for a value and hands the eleven results to newInstance, which passes them
 * straight to the view model constructor in the same order. No state is kept besides the stored
 * providers, so get may be called any number of times, and whether two view models share a use
 * case depends only on what each provider returns.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.settings;

import com.daldadex.iti.features.creditcard.domain.usecases.AuthenticatePhysicalCardPasswordUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.GetPhysicalCardPasswordUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.GetSavedTogglesUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.GetTogglesUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.PostReminderCalendarUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.PostReminderConsentUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.minimumdebit.GetMinimumDebitToggle;
import com.daldadex.iti.features.creditcard.domain.usecases.settings.blocking.BlockPhysicalCard;
import com.daldadex.iti.features.creditcard.domain.usecases.settings.blocking.UnblockPhysicalCard;
import com.daldadex.iti.features.creditcard.domain.usecases.settings.nfc.DisablePhysicalCardNfc;
import com.daldadex.iti.features.creditcard.domain.usecases.settings.nfc.EnablePhysicalCardNfc;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditCardSettingsViewModel_Factory implements Factory<CreditCardSettingsViewModel> {
  /**
   * Each of the eleven provider fields is set once by the constructor and only read afterwards by
   * get. Their order mirrors the constructor, create, get and newInstance parameter lists, which
   * must all stay in step when a dependency is added or removed.
   */
  private Provider<GetTogglesUseCase> getTogglesUseCaseProvider;

  private Provider<AuthenticatePhysicalCardPasswordUseCase> authenticatePhysicalCardPasswordUseCaseProvider;

  private Provider<GetPhysicalCardPasswordUseCase> getPhysicalCardPasswordUseCaseProvider;

  private Provider<PostReminderConsentUseCase> postReminderConsentUseCaseProvider;

  private Provider<PostReminderCalendarUseCase> postReminderCalendarUseCaseProvider;

  private Provider<BlockPhysicalCard> blockPhysicalCardProvider;

  private Provider<UnblockPhysicalCard> unblockPhysicalCardProvider;

  private Provider<EnablePhysicalCardNfc> enablePhysicalCardNfcProvider;

  private Provider<DisablePhysicalCardNfc> disablePhysicalCardNfcProvider;

  private Provider<GetSavedTogglesUseCase> getSavedTogglesUseCaseProvider;

  private Provider<GetMinimumDebitToggle> getMinimumDebitToggleProvider;

  /**
   * Stores the providers as given without checking them; a null provider is only noticed when get
   * calls it and a NullPointerException is thrown.
   */
  public CreditCardSettingsViewModel_Factory(
      Provider<GetTogglesUseCase> getTogglesUseCaseProvider,
      Provider<AuthenticatePhysicalCardPasswordUseCase> authenticatePhysicalCardPasswordUseCaseProvider,
      Provider<GetPhysicalCardPasswordUseCase> getPhysicalCardPasswordUseCaseProvider,
      Provider<PostReminderConsentUseCase> postReminderConsentUseCaseProvider,
      Provider<PostReminderCalendarUseCase> postReminderCalendarUseCaseProvider,
      Provider<BlockPhysicalCard> blockPhysicalCardProvider,
      Provider<UnblockPhysicalCard> unblockPhysicalCardProvider,
      Provider<EnablePhysicalCardNfc> enablePhysicalCardNfcProvider,
      Provider<DisablePhysicalCardNfc> disablePhysicalCardNfcProvider,
      Provider<GetSavedTogglesUseCase> getSavedTogglesUseCaseProvider,
      Provider<GetMinimumDebitToggle> getMinimumDebitToggleProvider) {
    this.getTogglesUseCaseProvider = getTogglesUseCaseProvider;
    this.authenticatePhysicalCardPasswordUseCaseProvider = authenticatePhysicalCardPasswordUseCaseProvider;
    this.getPhysicalCardPasswordUseCaseProvider = getPhysicalCardPasswordUseCaseProvider;
    this.postReminderConsentUseCaseProvider = postReminderConsentUseCaseProvider;
    this.postReminderCalendarUseCaseProvider = postReminderCalendarUseCaseProvider;
    this.blockPhysicalCardProvider = blockPhysicalCardProvider;
    this.unblockPhysicalCardProvider = unblockPhysicalCardProvider;
    this.enablePhysicalCardNfcProvider = enablePhysicalCardNfcProvider;
    this.disablePhysicalCardNfcProvider = disablePhysicalCardNfcProvider;
    this.getSavedTogglesUseCaseProvider = getSavedTogglesUseCaseProvider;
    this.getMinimumDebitToggleProvider = getMinimumDebitToggleProvider;
  }

  /**
   * Static entry point equivalent to calling the constructor with the same arguments in the same
   * order. Because all eleven parameter types differ, passing them in the wrong order fails to
   * compile rather than silently mixing dependencies.
   */
  public static CreditCardSettingsViewModel_Factory create(
      Provider<GetTogglesUseCase> getTogglesUseCaseProvider,
      Provider<AuthenticatePhysicalCardPasswordUseCase> authenticatePhysicalCardPasswordUseCaseProvider,
      Provider<GetPhysicalCardPasswordUseCase> getPhysicalCardPasswordUseCaseProvider,
      Provider<PostReminderConsentUseCase> postReminderConsentUseCaseProvider,
      Provider<PostReminderCalendarUseCase> postReminderCalendarUseCaseProvider,
      Provider<BlockPhysicalCard> blockPhysicalCardProvider,
      Provider<UnblockPhysicalCard> unblockPhysicalCardProvider,
      Provider<EnablePhysicalCardNfc> enablePhysicalCardNfcProvider,
      Provider<DisablePhysicalCardNfc> disablePhysicalCardNfcProvider,
      Provider<GetSavedTogglesUseCase> getSavedTogglesUseCaseProvider,
      Provider<GetMinimumDebitToggle> getMinimumDebitToggleProvider) {
    return new CreditCardSettingsViewModel_Factory(
        getTogglesUseCaseProvider,
        authenticatePhysicalCardPasswordUseCaseProvider,
        getPhysicalCardPasswordUseCaseProvider,
        postReminderConsentUseCaseProvider,
        postReminderCalendarUseCaseProvider,
        blockPhysicalCardProvider,
        unblockPhysicalCardProvider,
        enablePhysicalCardNfcProvider,
        disablePhysicalCardNfcProvider,
        getSavedTogglesUseCaseProvider,
        getMinimumDebitToggleProvider);
  }

  /**
   * Queries the providers on every call, so a provider that creates a fresh object per call yields
   * fresh use cases for each view model.
   */
  @Override
  public CreditCardSettingsViewModel get() {
    // Java evaluates these arguments left to right, so the providers are queried in the listed
    // order, from the toggles use case to the minimum debit toggle. An exception from one provider
    // stops the later ones from being asked.
    return newInstance(
        getTogglesUseCaseProvider.get(),
        authenticatePhysicalCardPasswordUseCaseProvider.get(),
        getPhysicalCardPasswordUseCaseProvider.get(),
        postReminderConsentUseCaseProvider.get(),
        postReminderCalendarUseCaseProvider.get(),
        blockPhysicalCardProvider.get(),
        unblockPhysicalCardProvider.get(),
        enablePhysicalCardNfcProvider.get(),
        disablePhysicalCardNfcProvider.get(),
        getSavedTogglesUseCaseProvider.get(),
        getMinimumDebitToggleProvider.get());
  }

  /**
   * Builds the view model directly from ready instances, so a caller that already holds the use
   * cases can skip the providers entirely. get also goes through this method, so the constructor
   * call is written only once.
   */
  public static CreditCardSettingsViewModel newInstance(
      GetTogglesUseCase getTogglesUseCase,
      AuthenticatePhysicalCardPasswordUseCase authenticatePhysicalCardPasswordUseCase,
      GetPhysicalCardPasswordUseCase getPhysicalCardPasswordUseCase,
      PostReminderConsentUseCase postReminderConsentUseCase,
      PostReminderCalendarUseCase postReminderCalendarUseCase,
      BlockPhysicalCard blockPhysicalCard,
      UnblockPhysicalCard unblockPhysicalCard,
      EnablePhysicalCardNfc enablePhysicalCardNfc,
      DisablePhysicalCardNfc disablePhysicalCardNfc,
      GetSavedTogglesUseCase getSavedTogglesUseCase,
      GetMinimumDebitToggle getMinimumDebitToggle) {
    // The argument order here must match the CreditCardSettingsViewModel constructor parameter by
    // parameter.
    return new CreditCardSettingsViewModel(
        getTogglesUseCase,
        authenticatePhysicalCardPasswordUseCase,
        getPhysicalCardPasswordUseCase,
        postReminderConsentUseCase,
        postReminderCalendarUseCase,
        blockPhysicalCard,
        unblockPhysicalCard,
        enablePhysicalCardNfc,
        disablePhysicalCardNfc,
        getSavedTogglesUseCase,
        getMinimumDebitToggle);
  }
}
