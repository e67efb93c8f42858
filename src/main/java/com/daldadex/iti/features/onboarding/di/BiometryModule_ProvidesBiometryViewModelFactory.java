/*
 * Builds the BiometryViewModel for Dagger by collecting eighteen dependencies from providers and
 * handing them, with the module, to BiometryModule.providesBiometryViewModel. get() calls
 * provideBiometryViewModel, which reads every provider, unboxes the four Boolean flags and passes
 * everything to the static proxy. The proxy calls the module and checks the result. The
 * construction logic lives in the module method, so this class only fixes which provider feeds
 * which parameter. The proxy can also be called directly with resolved values, skipping the
 * providers.
 */
package com.daldadex.iti.features.onboarding.di;

import com.daldadex.iti.common.domain.onboard.usecase.biometry.BiometryABTestConfigAWSUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.biometry.BiometryRegisterAWSUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.biometry.BiometryRegisterUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.registration.RegisterUserAWSUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.registration.RegisterUserPostOnboardingUseCase;
import com.daldadex.iti.data.datasource.LocalDeviceDataSource;
import com.daldadex.iti.domain.biometry.usecases.GetMaxBiometryCapturesUseCase;
import com.daldadex.iti.features.onboarding.biometry.ABTestDialogTextVOMapper;
import com.daldadex.iti.features.onboarding.biometry.BiometryViewModel;
import com.daldadex.iti.features.onboarding.util.aws.AwsTogglesFacade;
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserFirstNameUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetRegistrationUserOnboardDTOUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOnboardingIdUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BiometryModule_ProvidesBiometryViewModelFactory implements Factory<BiometryViewModel> {
  /**
   * The module instance whose providesBiometryViewModel does the construction. It is the first
   * argument to the constructor, create and the proxy.
   */
  private final BiometryModule module;

  private final Provider<RegisterUserPostOnboardingUseCase> registerUserPostOnboardingUseCase;

  private final Provider<RegisterUserAWSUseCase> registerUserAWSUseCase;

  private final Provider<BiometryRegisterUseCase> biometryRegisterUseCase;

  private final Provider<BiometryRegisterAWSUseCase> biometryRegisterAWSUseCase;

  private final Provider<BiometryABTestConfigAWSUseCase> biometryABTestConfigAWSUseCase;

  private final Provider<GetMaxBiometryCapturesUseCase> getMaxBiometryCapturesUseCase;

  private final Provider<GetRegistrationUserOnboardDTOUseCase> getRegistrationUserOnboardDTOUseCase;

  private final Provider<GetNextScreenUseCase> getNextScreenUseCase;

  private final Provider<UpdateOnboardingIdUseCase> updateOnboardingIdUseCase;

  private final Provider<GetOnboardUserFirstNameUseCase> getOnboardUserFirstNameUseCase;

  private final Provider<OnboardSession> onboardSession;

  private final Provider<LocalDeviceDataSource> localDeviceDataSource;

  private final Provider<AwsTogglesFacade> awsTogglesFacade;

  private final Provider<ABTestDialogTextVOMapper> abTestDialogTextVOMapper;

  /**
   * The four flag providers all have the type Provider<Boolean>, so the compiler cannot catch them
   * being passed in the wrong order. Their position in the constructor, create and the proxy call
   * must stay button, carousel, capture-on-timeout, way-out. For example, swapping the button and
   * carousel providers in create would compile and feed the carousel value into the button
   * parameter.
   */
  private final Provider<Boolean> biometryButtonToggle;

  private final Provider<Boolean> biometryCarouselToggle;

  private final Provider<Boolean> captureOnTimedOutEnable;

  private final Provider<Boolean> wayOutFeatureToggle;

  @Override
  public BiometryViewModel get() {
    return provideBiometryViewModel();
  }

  /**
   * Only stores the module and the providers. No provider is asked for a value until get().
   */
  public BiometryModule_ProvidesBiometryViewModelFactory(BiometryModule module,
      Provider<RegisterUserPostOnboardingUseCase> registerUserPostOnboardingUseCase,
      Provider<RegisterUserAWSUseCase> registerUserAWSUseCase,
      Provider<BiometryRegisterUseCase> biometryRegisterUseCase,
      Provider<BiometryRegisterAWSUseCase> biometryRegisterAWSUseCase,
      Provider<BiometryABTestConfigAWSUseCase> biometryABTestConfigAWSUseCase,
      Provider<GetMaxBiometryCapturesUseCase> getMaxBiometryCapturesUseCase,
      Provider<GetRegistrationUserOnboardDTOUseCase> getRegistrationUserOnboardDTOUseCase,
      Provider<GetNextScreenUseCase> getNextScreenUseCase,
      Provider<UpdateOnboardingIdUseCase> updateOnboardingIdUseCase,
      Provider<GetOnboardUserFirstNameUseCase> getOnboardUserFirstNameUseCase,
      Provider<OnboardSession> onboardSession,
      Provider<LocalDeviceDataSource> localDeviceDataSource,
      Provider<AwsTogglesFacade> awsTogglesFacade,
      Provider<ABTestDialogTextVOMapper> abTestDialogTextVOMapper,
      Provider<Boolean> biometryButtonToggle, Provider<Boolean> biometryCarouselToggle,
      Provider<Boolean> captureOnTimedOutEnable, Provider<Boolean> wayOutFeatureToggle) {
    this.module = module;
    this.registerUserPostOnboardingUseCase = registerUserPostOnboardingUseCase;
    this.registerUserAWSUseCase = registerUserAWSUseCase;
    this.biometryRegisterUseCase = biometryRegisterUseCase;
    this.biometryRegisterAWSUseCase = biometryRegisterAWSUseCase;
    this.biometryABTestConfigAWSUseCase = biometryABTestConfigAWSUseCase;
    this.getMaxBiometryCapturesUseCase = getMaxBiometryCapturesUseCase;
    this.getRegistrationUserOnboardDTOUseCase = getRegistrationUserOnboardDTOUseCase;
    this.getNextScreenUseCase = getNextScreenUseCase;
    this.updateOnboardingIdUseCase = updateOnboardingIdUseCase;
    this.getOnboardUserFirstNameUseCase = getOnboardUserFirstNameUseCase;
    this.onboardSession = onboardSession;
    this.localDeviceDataSource = localDeviceDataSource;
    this.awsTogglesFacade = awsTogglesFacade;
    this.abTestDialogTextVOMapper = abTestDialogTextVOMapper;
    this.biometryButtonToggle = biometryButtonToggle;
    this.biometryCarouselToggle = biometryCarouselToggle;
    this.captureOnTimedOutEnable = captureOnTimedOutEnable;
    this.wayOutFeatureToggle = wayOutFeatureToggle;
  }

  public BiometryViewModel provideBiometryViewModel() {
    // The providers are read left to right. booleanValue() unboxes each flag, so a flag provider
    // returning null throws NullPointerException here, before the module is called. For example,
    // with button true, carousel false, capture true and way-out false, the module receives true,
    // false, true, false as its last four arguments, in that order.
    return proxyProvidesBiometryViewModel(module, registerUserPostOnboardingUseCase.get(), registerUserAWSUseCase.get(), biometryRegisterUseCase.get(), biometryRegisterAWSUseCase.get(), biometryABTestConfigAWSUseCase.get(), getMaxBiometryCapturesUseCase.get(), getRegistrationUserOnboardDTOUseCase.get(), getNextScreenUseCase.get(), updateOnboardingIdUseCase.get(), getOnboardUserFirstNameUseCase.get(), onboardSession.get(), localDeviceDataSource.get(), awsTogglesFacade.get(), abTestDialogTextVOMapper.get(), biometryButtonToggle.get().booleanValue(), biometryCarouselToggle.get().booleanValue(), captureOnTimedOutEnable.get().booleanValue(), wayOutFeatureToggle.get().booleanValue());
  }

  /**
   * Static counterpart of the constructor with identical parameter order, including the same order
   * for the four Boolean providers.
   */
  public static BiometryModule_ProvidesBiometryViewModelFactory create(BiometryModule module,
      Provider<RegisterUserPostOnboardingUseCase> registerUserPostOnboardingUseCase,
      Provider<RegisterUserAWSUseCase> registerUserAWSUseCase,
      Provider<BiometryRegisterUseCase> biometryRegisterUseCase,
      Provider<BiometryRegisterAWSUseCase> biometryRegisterAWSUseCase,
      Provider<BiometryABTestConfigAWSUseCase> biometryABTestConfigAWSUseCase,
      Provider<GetMaxBiometryCapturesUseCase> getMaxBiometryCapturesUseCase,
      Provider<GetRegistrationUserOnboardDTOUseCase> getRegistrationUserOnboardDTOUseCase,
      Provider<GetNextScreenUseCase> getNextScreenUseCase,
      Provider<UpdateOnboardingIdUseCase> updateOnboardingIdUseCase,
      Provider<GetOnboardUserFirstNameUseCase> getOnboardUserFirstNameUseCase,
      Provider<OnboardSession> onboardSession,
      Provider<LocalDeviceDataSource> localDeviceDataSource,
      Provider<AwsTogglesFacade> awsTogglesFacade,
      Provider<ABTestDialogTextVOMapper> abTestDialogTextVOMapper,
      Provider<Boolean> biometryButtonToggle, Provider<Boolean> biometryCarouselToggle,
      Provider<Boolean> captureOnTimedOutEnable, Provider<Boolean> wayOutFeatureToggle) {
    return new BiometryModule_ProvidesBiometryViewModelFactory(module, registerUserPostOnboardingUseCase, registerUserAWSUseCase, biometryRegisterUseCase, biometryRegisterAWSUseCase, biometryABTestConfigAWSUseCase, getMaxBiometryCapturesUseCase, getRegistrationUserOnboardDTOUseCase, getNextScreenUseCase, updateOnboardingIdUseCase, getOnboardUserFirstNameUseCase, onboardSession, localDeviceDataSource, awsTogglesFacade, abTestDialogTextVOMapper, biometryButtonToggle, biometryCarouselToggle, captureOnTimedOutEnable, wayOutFeatureToggle);
  }

  /**
   * Takes already-resolved objects and primitive flags, so callers that hold them can build the
   * view model without any Provider.
   */
  public static BiometryViewModel proxyProvidesBiometryViewModel(BiometryModule instance,
      RegisterUserPostOnboardingUseCase registerUserPostOnboardingUseCase,
      RegisterUserAWSUseCase registerUserAWSUseCase,
      BiometryRegisterUseCase biometryRegisterUseCase,
      BiometryRegisterAWSUseCase biometryRegisterAWSUseCase,
      BiometryABTestConfigAWSUseCase biometryABTestConfigAWSUseCase,
      GetMaxBiometryCapturesUseCase getMaxBiometryCapturesUseCase,
      GetRegistrationUserOnboardDTOUseCase getRegistrationUserOnboardDTOUseCase,
      GetNextScreenUseCase getNextScreenUseCase,
      UpdateOnboardingIdUseCase updateOnboardingIdUseCase,
      GetOnboardUserFirstNameUseCase getOnboardUserFirstNameUseCase, OnboardSession onboardSession,
      LocalDeviceDataSource localDeviceDataSource, AwsTogglesFacade awsTogglesFacade,
      ABTestDialogTextVOMapper abTestDialogTextVOMapper, boolean biometryButtonToggle,
      boolean biometryCarouselToggle, boolean captureOnTimedOutEnable,
      boolean wayOutFeatureToggle) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.providesBiometryViewModel(registerUserPostOnboardingUseCase, registerUserAWSUseCase, biometryRegisterUseCase, biometryRegisterAWSUseCase, biometryABTestConfigAWSUseCase, getMaxBiometryCapturesUseCase, getRegistrationUserOnboardDTOUseCase, getNextScreenUseCase, updateOnboardingIdUseCase, getOnboardUserFirstNameUseCase, onboardSession, localDeviceDataSource, awsTogglesFacade, abTestDialogTextVOMapper, biometryButtonToggle, biometryCarouselToggle, captureOnTimedOutEnable, wayOutFeatureToggle));
  }
}
