/*
 * Assembles a LimitsInfoProfileViewModel from three use cases, a mapper and three boolean flags.
 * The constructor and create store the seven providers. Each get call resolves all seven in
 * constructor order and passes them to the static createViewModel, which calls the view model's
 * constructor. Nothing is cached, so every get yields a new view model built from whatever the
 * providers return at that time.
 */
package com.daldadex.iti.flows.limits;

import com.daldadex.iti.common.domain.digitalwithdrawal.usecase.ValidateWithdrawalWhitelistUseCase;
import com.daldadex.iti.domain.limits.usecases.DigitalWithdrawalLimitsUseCase;
import com.daldadex.iti.domain.limits.usecases.GetFilteredLimitsUseCase;
import com.daldadex.iti.flows.limits.mapper.LimitsInfoProfileMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LimitsInfoProfileViewModel_Factory implements Factory<LimitsInfoProfileViewModel> {
  private final Provider<GetFilteredLimitsUseCase> getFilteredLimitsUseCaseProvider;

  private final Provider<DigitalWithdrawalLimitsUseCase> digitalWithdrawalLimitsUseCaseProvider;

  private final Provider<ValidateWithdrawalWhitelistUseCase> validateWithdrawalWhitelistUseCaseProvider;

  private final Provider<LimitsInfoProfileMapper> mapperProvider;

  /**
   * The three Boolean providers are unboxed when their values reach the boolean parameters of
   * createViewModel, so a null from any of them throws NullPointerException.
   */
  private final Provider<Boolean> digitalWithdrawalLimitsEnabledProvider;

  private final Provider<Boolean> digitalWithdrawalWhitelistEnabledProvider;

  private final Provider<Boolean> feeCofEnabledProvider;

  /**
   * Keeps references to the providers only; each one is resolved later, on every get.
   */
  public LimitsInfoProfileViewModel_Factory(
      Provider<GetFilteredLimitsUseCase> getFilteredLimitsUseCaseProvider,
      Provider<DigitalWithdrawalLimitsUseCase> digitalWithdrawalLimitsUseCaseProvider,
      Provider<ValidateWithdrawalWhitelistUseCase> validateWithdrawalWhitelistUseCaseProvider,
      Provider<LimitsInfoProfileMapper> mapperProvider,
      Provider<Boolean> digitalWithdrawalLimitsEnabledProvider,
      Provider<Boolean> digitalWithdrawalWhitelistEnabledProvider,
      Provider<Boolean> feeCofEnabledProvider) {
    this.getFilteredLimitsUseCaseProvider = getFilteredLimitsUseCaseProvider;
    this.digitalWithdrawalLimitsUseCaseProvider = digitalWithdrawalLimitsUseCaseProvider;
    this.validateWithdrawalWhitelistUseCaseProvider = validateWithdrawalWhitelistUseCaseProvider;
    this.mapperProvider = mapperProvider;
    this.digitalWithdrawalLimitsEnabledProvider = digitalWithdrawalLimitsEnabledProvider;
    this.digitalWithdrawalWhitelistEnabledProvider = digitalWithdrawalWhitelistEnabledProvider;
    this.feeCofEnabledProvider = feeCofEnabledProvider;
  }

  @Override
  public LimitsInfoProfileViewModel get() {
    return createViewModel();
  }

  public LimitsInfoProfileViewModel createViewModel() {
    // Argument order matters here: the last three arguments are all Boolean, so swapping two of
    // them would still compile but would pass the wrong flag to the view model.
    return createViewModel(
            getFilteredLimitsUseCaseProvider.get(),
            digitalWithdrawalLimitsUseCaseProvider.get(),
            validateWithdrawalWhitelistUseCaseProvider.get(),
            mapperProvider.get(),
            digitalWithdrawalLimitsEnabledProvider.get(),
            digitalWithdrawalWhitelistEnabledProvider.get(),
            feeCofEnabledProvider.get());
  }

  /**
   * Stores the providers without resolving any of them; no dependency is created until get is
   * called.
   */
  public static LimitsInfoProfileViewModel_Factory create(
      Provider<GetFilteredLimitsUseCase> getFilteredLimitsUseCaseProvider,
      Provider<DigitalWithdrawalLimitsUseCase> digitalWithdrawalLimitsUseCaseProvider,
      Provider<ValidateWithdrawalWhitelistUseCase> validateWithdrawalWhitelistUseCaseProvider,
      Provider<LimitsInfoProfileMapper> mapperProvider,
      Provider<Boolean> digitalWithdrawalLimitsEnabledProvider,
      Provider<Boolean> digitalWithdrawalWhitelistEnabledProvider,
      Provider<Boolean> feeCofEnabledProvider) {
    return new LimitsInfoProfileViewModel_Factory(
            getFilteredLimitsUseCaseProvider,
            digitalWithdrawalLimitsUseCaseProvider,
            validateWithdrawalWhitelistUseCaseProvider,
            mapperProvider,
            digitalWithdrawalLimitsEnabledProvider,
            digitalWithdrawalWhitelistEnabledProvider,
            feeCofEnabledProvider);
  }

  /**
   * This static overload takes resolved values, so a caller can build the view model without
   * providers. The flags are primitive here, so a null cannot reach the constructor through this
   * path.
   */
  public static LimitsInfoProfileViewModel createViewModel(
      GetFilteredLimitsUseCase getFilteredLimitsUseCase,
      DigitalWithdrawalLimitsUseCase digitalWithdrawalLimitsUseCase,
      ValidateWithdrawalWhitelistUseCase validateWithdrawalWhitelistUseCase,
      LimitsInfoProfileMapper mapper,
      boolean digitalWithdrawalLimitsEnabled,
      boolean digitalWithdrawalWhitelistEnabled,
      boolean feeCofEnabled) {
    return new LimitsInfoProfileViewModel(
        getFilteredLimitsUseCase,
        digitalWithdrawalLimitsUseCase,
        validateWithdrawalWhitelistUseCase,
        mapper,
        digitalWithdrawalLimitsEnabled,
        digitalWithdrawalWhitelistEnabled,
        feeCofEnabled);
  }
}
