package br.com.daldadex.it.di.module

import br.com.daldadex.it.features.authentication.block.BlockPismoActivity
import br.com.daldadex.it.features.authentication.login.dialog.CnpjNotAllowedDialog
import br.com.daldadex.it.features.authentication.login.document.LoginDocNumberActivity
import br.com.daldadex.it.features.authentication.login.password.LoginPasswordActivity
import br.com.daldadex.it.features.benefit.BenefitModule
import br.com.daldadex.it.features.benefit.BenefitsActivity
import br.com.daldadex.it.features.benefit.BenefitsSelectActivity
import br.com.daldadex.it.features.benefit.detail.BenefitDetailActivity
import br.com.daldadex.it.features.divisionaccounts.SplitPaymentToContactsActivity
import br.com.daldadex.it.features.feedback.FeedBackMessageActivity
import br.com.daldadex.it.features.incentive.FingerprintIncentiveActivity
import br.com.daldadex.it.features.login.LoginActivity
import br.com.daldadex.it.features.login.LoginModule
import br.com.daldadex.it.features.notification.ItiMessagingService
import br.com.daldadex.it.features.notification.NotificationRedirectionActivity
import br.com.daldadex.it.features.onboarding.SystemErrorDialogModule
import br.com.daldadex.it.features.onboarding.dialog.ErrorDialogModule
import br.com.daldadex.it.features.profile.security.SecurityMenuActivity
import br.com.daldadex.it.features.profile.security.fingerprint.FingerprintModule
import br.com.daldadex.it.features.splashscreen.SplashPageActivity
import br.com.daldadex.it.features.splashscreen.SplashScreenModule
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsActivity
import br.com.daldadex.it.features.timeline.details.paymentbarcode.TimelineCancelBarcodeScheduleDialog
import br.com.daldadex.it.features.timeline.di.TimelineViewComponentsModule
import br.com.daldadex.it.features.welcome.WelcomeActivity
import br.com.daldadex.it.model.usecases.modules.AuthenticationModule
import br.com.daldadex.it.model.usecases.modules.AutomaticAccessModule
import br.com.daldadex.it.model.usecases.modules.ChangePasswordModule
import br.com.daldadex.it.model.usecases.modules.SplitPaymentModule
import br.com.daldadex.it.model.usecases.modules.UserLaunchModule
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import com.daldadex.iti.core.di.FeatureScope
import com.daldadex.iti.features.onboarding.BaseOnboardActivity
import com.daldadex.iti.features.onboarding.biometry.BaseBiometryInfoActivity
import com.daldadex.iti.features.onboarding.biometry.BiometryPermissionExplanationActivity
import com.daldadex.iti.features.onboarding.birthdate.OnboardBirthDateActivity
import com.daldadex.iti.features.onboarding.confirmcontact.OnboardConfirmContactActivity
import com.daldadex.iti.features.onboarding.di.BiometryModule
import com.daldadex.iti.features.onboarding.di.BirthDateModule
import com.daldadex.iti.features.onboarding.di.EmailModule
import com.daldadex.iti.features.onboarding.di.OccupationModule
import com.daldadex.iti.features.onboarding.di.PasswordModule
import com.daldadex.iti.features.onboarding.dialog.BiometryPhotoErrorDialog
import com.daldadex.iti.features.onboarding.dialog.ExitOnboardBottomSheetDialogFragment
import com.daldadex.iti.features.onboarding.dialog.OnboardErrorDialog
import com.daldadex.iti.features.onboarding.document.OnboardDocumentActivity
import com.daldadex.iti.features.onboarding.document.OnboardDocumentModule
import com.daldadex.iti.features.onboarding.email.OnboardEmailActivity
import com.daldadex.iti.features.onboarding.finish.OnboardFinishActivity
import com.daldadex.iti.features.onboarding.income.OnboardIncomeActivity
import com.daldadex.iti.features.onboarding.loading.OnboardLoadingFragment
import com.daldadex.iti.features.onboarding.loading.OnboardLoadingModule
import com.daldadex.iti.features.onboarding.mothername.OnboardMotherNameActivity
import com.daldadex.iti.features.onboarding.name.OnboardNameActivity
import com.daldadex.iti.features.onboarding.occupation.OnboardOccupationActivity
import com.daldadex.iti.features.onboarding.password.OnboardPasswordActivity
import com.daldadex.iti.features.onboarding.phone.OnboardEnrichedPhoneNumberActivity
import com.daldadex.iti.features.onboarding.phone.OnboardPhoneCodeConfirmationActivity
import com.daldadex.iti.features.onboarding.phone.OnboardPhoneModule
import com.daldadex.iti.features.onboarding.phone.OnboardPhoneNumberActivity
import com.daldadex.iti.features.onboarding.pj.cnae.OnboardCNAEActivity
import com.daldadex.iti.features.onboarding.pj.fantasyname.OnboardFantasyNameActivity
import com.daldadex.iti.features.onboarding.pj.legalform.OnboardLegalFormActivity
import com.daldadex.iti.features.onboarding.pj.razaosocial.OnboardRazaoSocialActivity
import com.daldadex.iti.features.onboarding.pj.taxes.OnboardTaxesActivity
import com.daldadex.iti.features.onboarding.useterms.DetailUseTermsActivity
import com.daldadex.iti.features.onboarding.useterms.UseTermsActivity
import com.daldadex.iti.features.signupcontingency.SignupContingencyFormActivity
import com.daldadex.iti.features.signupcontingency.SignupContingencyModule
import com.daldadex.iti.features.signupcontingency.SignupContingencySuccessActivity
import com.daldadex.iti.features.wayout.di.WayoutModule
import com.daldadex.iti.flows.limits.LimitsInfoProfileActivity
import com.daldadex.iti.flows.limits.di.LimitsInfoProfileModule
import com.daldadex.iti.flows.limits.di.LimitsModule
import com.daldadex.iti.libraries.camera.di.CameraModule
import com.daldadex.iti.libraries.camera.presentation.CameraFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The app's dagger-android injectors: each method stands for the generated BuildersModule_Bind* holder of
 * the same name (its subcomponent, keyed by the screen's class in the component's injector map).
 */
@Module
abstract class BuildersModule {

    @FeatureScope
    @ContributesAndroidInjector(modules = [BiometryModule::class, WayoutModule::class])
    abstract fun bindBaseBiometryActivity(): BaseBiometryInfoActivity

    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindBaseOnboardActivity(): BaseOnboardActivity

    @FeatureScope
    @ContributesAndroidInjector(modules = [BenefitModule::class])
    abstract fun bindBenefitDetailActivity(): BenefitDetailActivity

    @FeatureScope
    @ContributesAndroidInjector(modules = [BenefitModule::class])
    abstract fun bindBenefitSelectActivity(): BenefitsSelectActivity

    @FeatureScope
    @ContributesAndroidInjector(modules = [BenefitModule::class])
    abstract fun bindBenefitsActivity(): BenefitsActivity

    @FeatureScope
    @ContributesAndroidInjector(modules = [WayoutModule::class, BiometryModule::class])
    abstract fun bindBiometryPermissionExplanationFeature(): BiometryPermissionExplanationActivity

    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindBiometryPhotoErrorDialog(): BiometryPhotoErrorDialog

    @FeatureScope
    @ContributesAndroidInjector(modules = [BirthDateModule::class])
    abstract fun bindBirthDateFeature(): OnboardBirthDateActivity

    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindBlockPismoActivity(): BlockPismoActivity

    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindCNAEFeature(): OnboardCNAEActivity

    @FeatureScope
    @ContributesAndroidInjector(modules = [CameraModule::class])
    abstract fun bindCameraFragment(): CameraFragment

    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindCnpjNotAllowedDialog(): CnpjNotAllowedDialog

    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindDetailUseTermsActivity(): DetailUseTermsActivity

    @FeatureScope
    @ContributesAndroidInjector(modules = [EmailModule::class])
    abstract fun bindEmailFeature(): OnboardEmailActivity

    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindExitOnboardBottomSheetDialogFragment(): ExitOnboardBottomSheetDialogFragment

    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindFantasyNameFeature(): OnboardFantasyNameActivity

    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindFeedbackMessageActivity(): FeedBackMessageActivity

    @FeatureScope
    @ContributesAndroidInjector(modules = [FingerprintModule::class, SystemErrorDialogModule::class])
    abstract fun bindFingerprintIncentiveActivity(): FingerprintIncentiveActivity

    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindGenericError(): GenericErrorActivity

    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindItiMessagingService(): ItiMessagingService

    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindLegalFormFeature(): OnboardLegalFormActivity

    @FeatureScope
    @ContributesAndroidInjector(modules = [LimitsModule::class, LimitsInfoProfileModule::class])
    abstract fun bindLimitsActivity(): LimitsInfoProfileActivity

    @FeatureScope
    @ContributesAndroidInjector(modules = [LoginModule::class, AuthenticationModule::class, UserLaunchModule::class, SignupContingencyModule::class])
    abstract fun bindLoginDevelopFeature(): LoginActivity

    @FeatureScope
    @ContributesAndroidInjector(modules = [LoginModule::class, AuthenticationModule::class, UserLaunchModule::class, SignupContingencyModule::class])
    abstract fun bindLoginDocNumberFeature(): LoginDocNumberActivity

    @FeatureScope
    @ContributesAndroidInjector(modules = [LoginModule::class, AuthenticationModule::class, UserLaunchModule::class, ErrorDialogModule::class])
    abstract fun bindLoginPasswordFeature(): LoginPasswordActivity

    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindNotificationRedirectionActivity(): NotificationRedirectionActivity

    @FeatureScope
    @ContributesAndroidInjector(modules = [OccupationModule::class])
    internal abstract fun bindOccupationFeature(): OnboardOccupationActivity

    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindOnboardConfirmContactFeature(): OnboardConfirmContactActivity

    @FeatureScope
    @ContributesAndroidInjector(modules = [OnboardDocumentModule::class, OccupationModule::class])
    abstract fun bindOnboardDocumentFeature(): OnboardDocumentActivity

    @FeatureScope
    @ContributesAndroidInjector(modules = [OnboardPhoneModule::class])
    abstract fun bindOnboardEnrichedPhoneNumberActivity(): OnboardEnrichedPhoneNumberActivity

    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindOnboardErrorDialog(): OnboardErrorDialog

    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindOnboardFinishActivity(): OnboardFinishActivity

    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindOnboardIncomeActivity(): OnboardIncomeActivity

    @FeatureScope
    @ContributesAndroidInjector(modules = [OnboardLoadingModule::class])
    abstract fun bindOnboardLoadingFragment(): OnboardLoadingFragment

    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindOnboardMotherNameFeature(): OnboardMotherNameActivity

    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindOnboardNameFeature(): OnboardNameActivity

    @FeatureScope
    @ContributesAndroidInjector(modules = [PasswordModule::class])
    abstract fun bindOnboardPasswordActivity(): OnboardPasswordActivity

    @FeatureScope
    @ContributesAndroidInjector(modules = [OnboardPhoneModule::class])
    abstract fun bindOnboardPhoneNumberFeature(): OnboardPhoneNumberActivity

    @FeatureScope
    @ContributesAndroidInjector(modules = [OnboardPhoneModule::class])
    abstract fun bindOnboardPhoneValidationFeature(): OnboardPhoneCodeConfirmationActivity

    @FeatureScope
    @ContributesAndroidInjector()
    internal abstract fun bindOnboardSocialReasonFeature(): OnboardRazaoSocialActivity

    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindOnboardTaxesActivity(): OnboardTaxesActivity

    @FeatureScope
    @ContributesAndroidInjector(modules = [AutomaticAccessModule::class, FingerprintModule::class, ChangePasswordModule::class, AuthenticationModule::class])
    abstract fun bindSecurityMenuActivity(): SecurityMenuActivity

    @FeatureScope
    @ContributesAndroidInjector(modules = [SignupContingencyModule::class])
    abstract fun bindSignupContingencyFormActivity(): SignupContingencyFormActivity

    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindSignupContingencySuccessActivity(): SignupContingencySuccessActivity

    @FeatureScope
    @ContributesAndroidInjector(modules = [SplashScreenModule::class])
    abstract fun bindSplashScreenActivity(): SplashPageActivity

    @FeatureScope
    @ContributesAndroidInjector(modules = [SplitPaymentModule::class])
    abstract fun bindSplitPaymentToContactsActivity(): SplitPaymentToContactsActivity

    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindTimelineCancelBarcodeScheduleDialog(): TimelineCancelBarcodeScheduleDialog

    @FeatureScope
    @ContributesAndroidInjector(modules = [TimelineViewComponentsModule::class])
    abstract fun bindTimelineItemDetailsActivity(): TimelineItemDetailsActivity

    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindUseTermsActivity(): UseTermsActivity

    @FeatureScope
    @ContributesAndroidInjector(modules = [LoginModule::class, SignupContingencyModule::class])
    abstract fun bindWelcomeActivity(): WelcomeActivity
}
