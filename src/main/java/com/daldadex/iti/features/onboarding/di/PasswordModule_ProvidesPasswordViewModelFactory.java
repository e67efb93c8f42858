/*
 * Builds an OnboardPasswordViewModel through PasswordModule.providesPasswordViewModel from seven
 * injected dependencies, mostly onboarding use cases plus a local device data source and the
 * onboard session. The constructor and create only store the module and the seven providers. get()
 * resolves each provider in turn and hands the results to the static helper, which calls the
 * module and rejects a null view model, so no dependency is created before a view model is
 * actually requested.
 */
package com.daldadex.iti.features.onboarding.di;

import com.daldadex.iti.common.domain.onboard.usecase.registration.RegisterUserWithoutBiometryAWSUseCase;
import com.daldadex.iti.data.datasource.LocalDeviceDataSource;
import com.daldadex.iti.features.onboarding.password.OnboardPasswordViewModel;
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetRegistrationUserOnboardDTOUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOnboardingIdUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasswordModule_ProvidesPasswordViewModelFactory implements Factory<OnboardPasswordViewModel> {
  /**
   * Module instance whose providesPasswordViewModel does the actual construction; every get() call
   * uses it.
   */
  private final PasswordModule module;

  private final Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider;

  /**
   * Typed for GetRegistrationUserOnboardDTOUseCase; its value is the second use-case argument to
   * the module.
   */
  private final Provider<GetRegistrationUserOnboardDTOUseCase> getRegistrationUserUseCaseProvider;

  private final Provider<RegisterUserWithoutBiometryAWSUseCase> registerUserWithoutBiometryAWSUseCaseProvider;

  private final Provider<UpdateOnboardingIdUseCase> updateOnboardingIdUseCaseProvider;

  /**
   * Local device data source, passed as the fifth argument to the module.
   */
  private final Provider<LocalDeviceDataSource> localDeviceDataSourceProvider;

  /**
   * Session provider; resolved on each get() like the others, so the view model receives whatever
   * session the graph supplies at that moment.
   */
  private final Provider<OnboardSession> onboardSessionProvider;

  private final Provider<GetNextScreenUseCase> getNextScreenUseCaseProvider;

  /**
   * Only stores references; no provider is called, so building the factory never triggers
   * construction of the use cases.
   */
  public PasswordModule_ProvidesPasswordViewModelFactory(PasswordModule module,
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<GetRegistrationUserOnboardDTOUseCase> getRegistrationUserUseCaseProvider,
      Provider<RegisterUserWithoutBiometryAWSUseCase> registerUserWithoutBiometryAWSUseCaseProvider,
      Provider<UpdateOnboardingIdUseCase> updateOnboardingIdUseCaseProvider,
      Provider<LocalDeviceDataSource> localDeviceDataSourceProvider,
      Provider<OnboardSession> onboardSessionProvider,
      Provider<GetNextScreenUseCase> getNextScreenUseCaseProvider) {
    this.module = module;
    this.getOnboardUserDataUseCaseProvider = getOnboardUserDataUseCaseProvider;
    this.getRegistrationUserUseCaseProvider = getRegistrationUserUseCaseProvider;
    this.registerUserWithoutBiometryAWSUseCaseProvider = registerUserWithoutBiometryAWSUseCaseProvider;
    this.updateOnboardingIdUseCaseProvider = updateOnboardingIdUseCaseProvider;
    this.localDeviceDataSourceProvider = localDeviceDataSourceProvider;
    this.onboardSessionProvider = onboardSessionProvider;
    this.getNextScreenUseCaseProvider = getNextScreenUseCaseProvider;
  }

  @Override
  public OnboardPasswordViewModel get() {
    // Arguments are evaluated left to right, so the user-data use case is resolved first and the
    // next-screen use case last; if any provider throws, the ones after it are not called and no
    // view model is built.
    return providesPasswordViewModel(
        module,
        getOnboardUserDataUseCaseProvider.get(),
        getRegistrationUserUseCaseProvider.get(),
        registerUserWithoutBiometryAWSUseCaseProvider.get(),
        updateOnboardingIdUseCaseProvider.get(),
        localDeviceDataSourceProvider.get(),
        onboardSessionProvider.get(),
        getNextScreenUseCaseProvider.get());
  }

  public static PasswordModule_ProvidesPasswordViewModelFactory create(PasswordModule module,
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<GetRegistrationUserOnboardDTOUseCase> getRegistrationUserUseCaseProvider,
      Provider<RegisterUserWithoutBiometryAWSUseCase> registerUserWithoutBiometryAWSUseCaseProvider,
      Provider<UpdateOnboardingIdUseCase> updateOnboardingIdUseCaseProvider,
      Provider<LocalDeviceDataSource> localDeviceDataSourceProvider,
      Provider<OnboardSession> onboardSessionProvider,
      Provider<GetNextScreenUseCase> getNextScreenUseCaseProvider) {
    // Static entry point with the same parameters and effect as the constructor.
    return new PasswordModule_ProvidesPasswordViewModelFactory(module,
        getOnboardUserDataUseCaseProvider, getRegistrationUserUseCaseProvider,
        registerUserWithoutBiometryAWSUseCaseProvider, updateOnboardingIdUseCaseProvider,
        localDeviceDataSourceProvider, onboardSessionProvider, getNextScreenUseCaseProvider);
  }

  public static OnboardPasswordViewModel providesPasswordViewModel(PasswordModule instance,
      GetOnboardUserDataUseCase getOnboardUserDataUseCase,
      GetRegistrationUserOnboardDTOUseCase getRegistrationUserUseCase,
      RegisterUserWithoutBiometryAWSUseCase registerUserWithoutBiometryAWSUseCase,
      UpdateOnboardingIdUseCase updateOnboardingIdUseCase,
      LocalDeviceDataSource localDeviceDataSource,
      OnboardSession onboardSession,
      GetNextScreenUseCase getNextScreenUseCase) {
    // The module's view model passes through checkNotNullFromProvides, which throws
    // NullPointerException when it is null; the static form also lets callers supply dependencies
    // that are already resolved, without providers.
    return Preconditions.checkNotNullFromProvides(
        instance.providesPasswordViewModel(getOnboardUserDataUseCase, getRegistrationUserUseCase,
            registerUserWithoutBiometryAWSUseCase, updateOnboardingIdUseCase,
            localDeviceDataSource, onboardSession, getNextScreenUseCase));
  }
}
