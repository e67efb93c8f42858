/*
 * Assembles a ProfileViewModel from seven dependencies: a push-notification repository, QR-code,
 * authentication, profile and whitelist-validation use cases, and the Pix and income-report toggle
 * flags. Each arrives as a provider held by this factory; get resolves all seven and passes the
 * values to the static provide method, which forwards them in the same order to
 * ProfileModule.profileViewModel. Constructor, create and provide all take the parameters in one
 * order, and a new dependency has to be threaded through all three plus the field list.
 */
package br.com.daldadex.it.features.profile;

import br.com.daldadex.it.model.repositories.pushnotification.PushNotificationRepository;
import br.com.daldadex.it.model.usecases.AuthenticationUseCase;
import br.com.daldadex.it.model.usecases.ProfileUseCase;
import br.com.daldadex.it.model.usecases.QrCodeUseCase;

import com.daldadex.iti.features.singleinstallment.domain.ValidateWhitelistUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvidesProfileViewModelFactory implements Factory<ProfileViewModel> {
  private final ProfileModule module;

  private final Provider<PushNotificationRepository> pushNotificationRepositoryProvider;

  private final Provider<QrCodeUseCase> qrCodeUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<ProfileUseCase> profileUseCaseProvider;

  private final Provider<ValidateWhitelistUseCase> validateWhitelistUseCaseProvider;

  /**
   * Both toggle providers share the type Provider<Boolean>, so only their position in the
   * constructor tells them apart; swapping the two arguments still compiles and silently exchanges
   * the Pix and income-report flags.
   */
  private final Provider<Boolean> pixToggleStateProvider;

  private final Provider<Boolean> incomeReportToggleStateProvider;

  public ProfileModule_ProvidesProfileViewModelFactory(ProfileModule module,
      Provider<PushNotificationRepository> pushNotificationRepositoryProvider,
      Provider<QrCodeUseCase> qrCodeUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<ProfileUseCase> profileUseCaseProvider,
      Provider<ValidateWhitelistUseCase> validateWhitelistUseCaseProvider,
      Provider<Boolean> pixToggleStateProvider,
      Provider<Boolean> incomeReportToggleStateProvider) {
    this.module = module;
    this.pushNotificationRepositoryProvider = pushNotificationRepositoryProvider;
    this.qrCodeUseCaseProvider = qrCodeUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.profileUseCaseProvider = profileUseCaseProvider;
    this.validateWhitelistUseCaseProvider = validateWhitelistUseCaseProvider;
    this.pixToggleStateProvider = pixToggleStateProvider;
    this.incomeReportToggleStateProvider = incomeReportToggleStateProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Arguments are evaluated left to right, so providers are resolved in this order; the two
    // Boolean results are unboxed to boolean for the static method, and a null from either toggle
    // provider would throw NullPointerException right here.
    return provideProfileViewModel(module, pushNotificationRepositoryProvider.get(), qrCodeUseCaseProvider.get(), authenticationUseCaseProvider.get(), profileUseCaseProvider.get(), validateWhitelistUseCaseProvider.get(), pixToggleStateProvider.get(), incomeReportToggleStateProvider.get());
  }

  public static ProfileModule_ProvidesProfileViewModelFactory create(ProfileModule module,
      Provider<PushNotificationRepository> pushNotificationRepositoryProvider,
      Provider<QrCodeUseCase> qrCodeUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<ProfileUseCase> profileUseCaseProvider,
      Provider<ValidateWhitelistUseCase> validateWhitelistUseCaseProvider,
      Provider<Boolean> pixToggleStateProvider,
      Provider<Boolean> incomeReportToggleStateProvider) {
    return new ProfileModule_ProvidesProfileViewModelFactory(module, pushNotificationRepositoryProvider, qrCodeUseCaseProvider, authenticationUseCaseProvider, profileUseCaseProvider, validateWhitelistUseCaseProvider, pixToggleStateProvider, incomeReportToggleStateProvider);
  }

  /**
   * Static entry point taking resolved values. The module builds the view model, and its result
   * passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static ProfileViewModel provideProfileViewModel(ProfileModule module,
      PushNotificationRepository pushNotificationRepository, QrCodeUseCase qrCodeUseCase,
      AuthenticationUseCase authenticationUseCase, ProfileUseCase profileUseCase,
      ValidateWhitelistUseCase validateWhitelistUseCase, boolean pixToggleState,
      boolean incomeReportToggleState) {
    // The seven values reach the module unchanged and in this method's parameter order; for
    // example pixToggleState true and incomeReportToggleState false stay true and false in the
    // module call.
    return Preconditions.checkNotNullFromProvides(module.profileViewModel(pushNotificationRepository, qrCodeUseCase, authenticationUseCase, profileUseCase, validateWhitelistUseCase, pixToggleState, incomeReportToggleState));
  }
}
