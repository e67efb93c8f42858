/*
 * Registers a class-keyed injector for each screen, fragment, dialog or service the app injects.
 * dagger-android builds a fresh @FeatureScope subcomponent of AppComponent for every object it
 * injects, seeded with that object plus the listed modules, and AppComponent's own bindings stay
 * visible inside it. Dagger checks each subcomponent's graph when the code compiles, so a listed
 * module that needs a binding nobody supplies stops the build. A class left out of this list fails
 * only when it is injected.
 */
package br.com.daldadex.it.di.module

import br.com.daldadex.it.features.authentication.block.BlockPismoActivity
import br.com.daldadex.it.features.authentication.login.dialog.CnpjNotAllowedDialog
import br.com.daldadex.it.features.authentication.login.document.LoginDocNumberActivity
import br.com.daldadex.it.features.authentication.login.password.LoginPasswordActivity
import br.com.daldadex.it.features.benefit.BenefitModule
import br.com.daldadex.it.features.benefit.BenefitsActivity
import br.com.daldadex.it.features.benefit.BenefitsSelectActivity
import br.com.daldadex.it.features.benefit.detail.BenefitDetailActivity
import br.com.daldadex.it.features.benefit.detail.BenefitDetailConditionsActivity
import br.com.daldadex.it.features.checkout.PaymentCheckoutActivity
import br.com.daldadex.it.features.divisionaccounts.DivisionActivity
import br.com.daldadex.it.features.divisionaccounts.DivisionModule
import br.com.daldadex.it.features.divisionaccounts.SplitPaymentToContactsActivity
import br.com.daldadex.it.features.feedback.FeedBackMessageActivity
import br.com.daldadex.it.features.incentive.FingerprintIncentiveActivity
import br.com.daldadex.it.features.installment.InstallmentOptionsActivity
import br.com.daldadex.it.features.login.LoginActivity
import br.com.daldadex.it.features.login.LoginModule
import br.com.daldadex.it.features.nativecamera.RedirectionCameraActivity
import br.com.daldadex.it.features.nativecamera.RedirectionCameraModule
import br.com.daldadex.it.features.notification.ItiMessagingService
import br.com.daldadex.it.features.notification.NotificationRedirectionActivity
import br.com.daldadex.it.features.onboarding.SystemErrorDialogModule
import br.com.daldadex.it.features.onboarding.dialog.ErrorDialogModule
import br.com.daldadex.it.features.profile.ProfileActivity
import br.com.daldadex.it.features.profile.ProfileModule
import br.com.daldadex.it.features.profile.security.SecurityMenuActivity
import br.com.daldadex.it.features.profile.security.fingerprint.FingerprintModule
import br.com.daldadex.it.features.receive.ReceiveActivity
import br.com.daldadex.it.features.receive.ReceiveModule
import br.com.daldadex.it.features.receive.link.LinkFragment
import br.com.daldadex.it.features.receive.link.LinkModule
import br.com.daldadex.it.features.receive.requestpayment.pickiticontact.PickItiContactFragment
import br.com.daldadex.it.features.receive.requestpayment.pickiticontact.PickItiContactsModule
import br.com.daldadex.it.features.receive.requestpayment.requestpfpj.RequestPfPjPaymentActivity
import br.com.daldadex.it.features.receive.requestpayment.requestpfpj.RequestPfPjPaymentModule
import br.com.daldadex.it.features.receive.requestpayment.requestsent.ChargeManagementActivity
import br.com.daldadex.it.features.receive.requestpayment.requestsent.RequestPaymentSentActivity
import br.com.daldadex.it.features.receive.requestpayment.requestvalue.RequestValueActivity
import br.com.daldadex.it.features.receive.requestpayment.requestvalue.RequestValueModule
import br.com.daldadex.it.features.receive.value.QrCodeValueFragment
import br.com.daldadex.it.features.receive.value.QrCodeValueModule
import br.com.daldadex.it.features.splashscreen.SplashPageActivity
import br.com.daldadex.it.features.splashscreen.SplashScreenModule
import br.com.daldadex.it.features.timeline.TimelineActivity
import br.com.daldadex.it.features.timeline.TimelineChargesListFragment
import br.com.daldadex.it.features.timeline.TimelineOpenChargesActivity
import br.com.daldadex.it.features.timeline.cancellation.CancellationReceiptReasonsActivity
import br.com.daldadex.it.features.timeline.cancellation.CancellationReceiptSuccessActivity
import br.com.daldadex.it.features.timeline.chargesmanagementdetails.TimelineChargesManagementDetailsActivity
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsAccreditationFragment
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsAccreditationFragmentRefund
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsActivity
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsBankslipFragment
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsDiscountFragment
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsFragment
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsPixCreditCardTaxFragment
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsDisburseFragment
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsDomicileFragment
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsItiAdjustmentFragment
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsJudicialBlockFragment
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsManualAdjustmentFragment
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsMedBlockFragment
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsPaymentOrderFragment
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsPixCreditFragment
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsPixCtlFragment
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsPrepaidWithdrawalFragment
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsWithdrawalFragment
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsWithdrawalRefundFragment
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsWithdrawalTaxFragment
import br.com.daldadex.it.features.timeline.details.canceling.TimelineItemDetailsCancelingFragment
import br.com.daldadex.it.features.timeline.details.paymentbarcode.TimelineCancelBarcodeScheduleDialog
import br.com.daldadex.it.features.timeline.details.paymentbarcode.TimelineDetailsBarcodeCashoutFragment
import br.com.daldadex.it.features.timeline.details.paymentbarcode.TimelineDetailsBarcodeCreditCardFragment
import br.com.daldadex.it.features.timeline.details.paymentbarcode.TimelineDetailsBarcodeScheduleCancelFragment
import br.com.daldadex.it.features.timeline.details.paymentbarcode.TimelineDetailsBarcodeScheduleFragment
import br.com.daldadex.it.features.timeline.details.pix.TimelineItemDetailPixFragment
import br.com.daldadex.it.features.timeline.di.TimelineModule
import br.com.daldadex.it.features.timeline.di.TimelineViewComponentsModule
import br.com.daldadex.it.features.timeline.extract.TimelineExtractListActivity
import br.com.daldadex.it.features.timeline.receipt.TimelineItemReceiptActivity
import br.com.daldadex.it.features.transfer.changepayment.ChangePaymentMethodActivity
import br.com.daldadex.it.features.transfer.changepayment.ChangePaymentMethodModule
import br.com.daldadex.it.features.transfer.confirmation.TransferConfirmationActivity
import br.com.daldadex.it.features.transfer.confirmation.TransferConfirmationModule
import br.com.daldadex.it.features.transfer.info.TransferInfoActivity
import br.com.daldadex.it.features.transfer.receipt.TransferReceiptActivity
import br.com.daldadex.it.features.transfer.receipt.TransferReceiptModule
import br.com.daldadex.it.features.transfer.search.SearchContactsActivity
import br.com.daldadex.it.features.transfer.search.SearchContactsModule
import br.com.daldadex.it.features.transfer.value.TransferValueActivity
import br.com.daldadex.it.features.transfer.value.TransferValueModule
import br.com.daldadex.it.features.welcome.WelcomeActivity
import br.com.daldadex.it.model.usecases.modules.AccountInfoModule
import br.com.daldadex.it.model.usecases.modules.AuthenticationModule
import br.com.daldadex.it.model.usecases.modules.AutomaticAccessModule
import br.com.daldadex.it.model.usecases.modules.ChangePasswordModule
import br.com.daldadex.it.model.usecases.modules.ContactsModule
import br.com.daldadex.it.model.usecases.modules.LimitsModule as UseCasesLimitsModule
import br.com.daldadex.it.model.usecases.modules.QrCodeModule
import br.com.daldadex.it.model.usecases.modules.SplitPaymentModule
import br.com.daldadex.it.model.usecases.modules.TransactionModule
import br.com.daldadex.it.model.usecases.modules.UserLaunchModule
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import com.daldadex.iti.core.di.FeatureScope
import com.daldadex.iti.features.onboarding.BaseOnboardActivity
import com.daldadex.iti.features.onboarding.biometry.BaseBiometryInfoActivity
import com.daldadex.iti.features.onboarding.biometry.BiometryCaptureABTestActivity
import com.daldadex.iti.features.onboarding.biometry.BiometryCaptureActivity
import com.daldadex.iti.features.onboarding.biometry.BiometryInfoActivity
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
import com.daldadex.iti.features.onboarding.error.UserHasNoTokenErrorActivity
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
import com.daldadex.iti.features.payment.di.PixRefundModule
import com.daldadex.iti.features.payment.di.PixScheduleAdobeTrackerModule
import com.daldadex.iti.features.profilepicture.di.ProfilePictureModule
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule
import com.daldadex.iti.features.signupcontingency.SignupContingencyFormActivity
import com.daldadex.iti.features.signupcontingency.SignupContingencyModule
import com.daldadex.iti.features.signupcontingency.SignupContingencySuccessActivity
import com.daldadex.iti.features.wayout.di.WayoutModule
import com.daldadex.iti.flows.limits.LimitsInfoProfileActivity
import com.daldadex.iti.flows.limits.di.LimitsInfoProfileModule
import com.daldadex.iti.flows.limits.di.LimitsModule
import com.daldadex.iti.flows.paymentconfirmation.TransferValidationViewSliceModule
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

    /**
     * Keyed by BaseBiometryInfoActivity exactly. dagger-android matches the injected object's own
     * class, so a subclass instance finds no injector here and AndroidInjection.inject throws
     * IllegalArgumentException.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [BiometryModule::class, WayoutModule::class])
    abstract fun bindBaseBiometryActivity(): BaseBiometryInfoActivity

    /**
     * With no modules listed, this subcomponent holds only AppComponent's bindings plus the
     * BaseOnboardActivity being injected, which dagger-android binds itself.
     */
    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindBaseOnboardActivity(): BaseOnboardActivity

    /**
     * BenefitModule is installed here and in the two benefit injectors below. Each gets separate
     * copies, so a FeatureScope object built for this screen is never seen by them.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [BenefitModule::class])
    abstract fun bindBenefitDetailActivity(): BenefitDetailActivity

    /**
     * No BenefitModule here, so this screen can inject nothing that only BenefitModule provides.
     */
    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindBenefitDetailConditionsActivity(): BenefitDetailConditionsActivity

    /**
     * Only the return type, BenefitsSelectActivity, decides which class this injector serves; the
     * method name matters only for the generated holder.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [BenefitModule::class])
    abstract fun bindBenefitSelectActivity(): BenefitsSelectActivity

    /**
     * A new subcomponent is made each time a BenefitsActivity is injected, so a recreated screen,
     * for example after rotation, gets new FeatureScope objects.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [BenefitModule::class])
    abstract fun bindBenefitsActivity(): BenefitsActivity

    /**
     * Module order inside the brackets has no effect; this list and those of the info screens name
     * the same two modules in opposite order.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [BiometryModule::class, WayoutModule::class])
    abstract fun bindBiometryABTestFeature(): BiometryCaptureABTestActivity

    /**
     * Serves BiometryInfoActivity with its own BiometryModule and WayoutModule bindings, separate
     * from those of the other biometry injectors.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [WayoutModule::class, BiometryModule::class])
    abstract fun bindBiometryInfoFeature(): BiometryInfoActivity

    /**
     * Same pair of modules again. Dagger validates this subcomponent on its own, so the screen's
     * dependencies must be met by these modules or by AppComponent.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [WayoutModule::class, BiometryModule::class])
    abstract fun bindBiometryPermissionExplanationFeature(): BiometryPermissionExplanationActivity

    /**
     * One more injector with BiometryModule and WayoutModule, here for BiometryCaptureActivity.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [BiometryModule::class, WayoutModule::class])
    abstract fun bindBiometryPermissionFeature(): BiometryCaptureActivity

    /**
     * Dialogs use the same class-keyed map as screens; dagger-android keys by any Class, so the
     * kind of object does not matter.
     */
    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindBiometryPhotoErrorDialog(): BiometryPhotoErrorDialog

    /**
     * BirthDateModule is installed only in this subcomponent; no other injector here lists it.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [BirthDateModule::class])
    abstract fun bindBirthDateFeature(): OnboardBirthDateActivity

    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindBlockPismoActivity(): BlockPismoActivity

    /**
     * Keyed by OnboardCNAEActivity; like the other onboarding steps without modules, it depends on
     * the root graph alone.
     */
    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindCNAEFeature(): OnboardCNAEActivity

    /**
     * Fragments are registered alongside activities, and AppComponent's
     * AndroidSupportInjectionModule declares the injector maps they use. CameraModule stays local
     * to each CameraFragment.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [CameraModule::class])
    abstract fun bindCameraFragment(): CameraFragment

    /**
     * TimelineModule is installed in many injectors below; a scoped binding in it is created once
     * per injected object, not once per app.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [TimelineModule::class])
    abstract fun bindCancellationReceiptReasonsActivity(): CancellationReceiptReasonsActivity

    /**
     * The success screen lists no TimelineModule, unlike the reasons screen above, so it injects
     * only root-graph bindings.
     */
    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindCancellationReceiptSuccessActivity(): CancellationReceiptSuccessActivity

    /**
     * This ReceiveModule is br.com.daldadex.it.features.receive.ReceiveModule. AppComponent
     * installs a different class with the same simple name, from
     * com.daldadex.iti.features.receive.di.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [ReceiveModule::class])
    abstract fun bindCashInReceiveFeature(): ReceiveActivity

    /**
     * Installs the nested CellphoneModule.ProvidingModule rather than CellphoneModule, which
     * AppComponent lists. Together with the other three modules it must satisfy every dependency
     * of TransferConfirmationActivity, or the build fails.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [TransactionModule::class, TransferConfirmationModule::class, TransferValidationViewSliceModule::class, CellphoneModule.ProvidingModule::class])
    abstract fun bindCashOutTransferConfirmationFeature(): TransferConfirmationActivity

    /**
     * Shares TransactionModule and TransferValidationViewSliceModule with the confirmation
     * injector above, though each screen gets its own instances of them.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [ChangePaymentMethodModule::class, TransactionModule::class, TransferValidationViewSliceModule::class])
    abstract fun bindChangePaymentMethodActivity(): ChangePaymentMethodActivity

    /**
     * ContactsModule here is the use-case module from br.com.daldadex.it.model.usecases.modules,
     * not the flows contacts module that AppComponent installs.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [TransferReceiptModule::class, ContactsModule::class])
    abstract fun bindChargeManagementActivity(): ChargeManagementActivity

    /**
     * Adds TimelineModule alone for this charges management details screen.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [TimelineModule::class])
    abstract fun bindChargesManagementDetailsActivity(): TimelineChargesManagementDetailsActivity

    /**
     * Keyed by CnpjNotAllowedDialog; with no modules, its subcomponent adds nothing beyond the
     * dialog instance itself.
     */
    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindCnpjNotAllowedDialog(): CnpjNotAllowedDialog

    /**
     * UseTermsModule is not listed, but AppComponent installs it, and a subcomponent can still use
     * its parent's bindings.
     */
    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindDetailUseTermsActivity(): DetailUseTermsActivity

    /**
     * DivisionModule is installed only here; the split-payment screen further down takes
     * SplitPaymentModule instead.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [DivisionModule::class])
    abstract fun bindDivisionActivity(): DivisionActivity

    /**
     * EmailModule bindings are confined to OnboardEmailActivity's subcomponent.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [EmailModule::class])
    abstract fun bindEmailFeature(): OnboardEmailActivity

    /**
     * Keyed by ExitOnboardBottomSheetDialogFragment, which injects from the root graph only.
     */
    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindExitOnboardBottomSheetDialogFragment(): ExitOnboardBottomSheetDialogFragment

    /**
     * Onboarding step with no modules, keyed by OnboardFantasyNameActivity.
     */
    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindFantasyNameFeature(): OnboardFantasyNameActivity

    /**
     * Root-graph bindings only for FeedBackMessageActivity.
     */
    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindFeedbackMessageActivity(): FeedBackMessageActivity

    /**
     * FingerprintModule also goes into the security menu injector below, but the two screens never
     * share its scoped objects.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [FingerprintModule::class, SystemErrorDialogModule::class])
    abstract fun bindFingerprintIncentiveActivity(): FingerprintIncentiveActivity

    /**
     * GenericErrorActivity lives in the br.com.daldadex.iti.sdk package, yet it is registered here
     * like the app's own screens.
     */
    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindGenericError(): GenericErrorActivity

    /**
     * No modules, so InstallmentOptionsActivity relies on AppComponent alone.
     */
    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindInstallmentOptionsActivity(): InstallmentOptionsActivity

    /**
     * A service entry: the class-keyed injectors are not limited to UI classes, and this one adds
     * no modules.
     */
    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindItiMessagingService(): ItiMessagingService

    /**
     * Keyed by OnboardLegalFormActivity, with no modules.
     */
    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindLegalFormFeature(): OnboardLegalFormActivity

    /**
     * This LimitsModule is com.daldadex.iti.flows.limits.di.LimitsModule. The use-case
     * LimitsModule is imported under the alias UseCasesLimitsModule so both can be named in this
     * file.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [LimitsModule::class, LimitsInfoProfileModule::class])
    abstract fun bindLimitsActivity(): LimitsInfoProfileActivity

    /**
     * QrCodeModule is shared with the profile and camera redirection injectors below, each of
     * which receives its own copies.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [LinkModule::class, QrCodeModule::class])
    abstract fun bindLinkFragment(): LinkFragment

    /**
     * Keyed by LoginActivity, the return type, whatever the method is called. It installs the same
     * four modules as the document-number injector below.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [LoginModule::class, AuthenticationModule::class, UserLaunchModule::class, SignupContingencyModule::class])
    abstract fun bindLoginDevelopFeature(): LoginActivity

    /**
     * Same module set as LoginActivity's injector, yet a separate subcomponent, so no FeatureScope
     * object carries over from one login screen to the next.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [LoginModule::class, AuthenticationModule::class, UserLaunchModule::class, SignupContingencyModule::class])
    abstract fun bindLoginDocNumberFeature(): LoginDocNumberActivity

    /**
     * Compared with the two login injectors above, SignupContingencyModule is dropped and
     * ErrorDialogModule and ProfileModule are added.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [LoginModule::class, AuthenticationModule::class, UserLaunchModule::class, ErrorDialogModule::class, ProfileModule::class])
    abstract fun bindLoginPasswordFeature(): LoginPasswordActivity

    /**
     * No modules; NotificationRedirectionActivity injects from the root graph.
     */
    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindNotificationRedirectionActivity(): NotificationRedirectionActivity

    /**
     * Declared internal, as is one other injector below. OccupationModule is also installed by the
     * document screen's injector.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [OccupationModule::class])
    internal abstract fun bindOccupationFeature(): OnboardOccupationActivity

    /**
     * No modules for OnboardConfirmContactActivity.
     */
    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindOnboardConfirmContactFeature(): OnboardConfirmContactActivity

    /**
     * Pairs OnboardDocumentModule with OccupationModule, the module the occupation injector above
     * uses alone.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [OnboardDocumentModule::class, OccupationModule::class])
    abstract fun bindOnboardDocumentFeature(): OnboardDocumentActivity

    /**
     * First of three injectors with OnboardPhoneModule; the phone-number and code-confirmation
     * screens below use it too.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [OnboardPhoneModule::class])
    abstract fun bindOnboardEnrichedPhoneNumberActivity(): OnboardEnrichedPhoneNumberActivity

    /**
     * Keyed by OnboardErrorDialog, with no modules.
     */
    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindOnboardErrorDialog(): OnboardErrorDialog

    /**
     * No modules for OnboardFinishActivity.
     */
    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindOnboardFinishActivity(): OnboardFinishActivity

    /**
     * Keyed by OnboardIncomeActivity, drawing everything from AppComponent.
     */
    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindOnboardIncomeActivity(): OnboardIncomeActivity

    /**
     * OnboardLoadingModule serves only this fragment's subcomponent.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [OnboardLoadingModule::class])
    abstract fun bindOnboardLoadingFragment(): OnboardLoadingFragment

    /**
     * Keyed by OnboardMotherNameActivity; root graph only.
     */
    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindOnboardMotherNameFeature(): OnboardMotherNameActivity

    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindOnboardNameFeature(): OnboardNameActivity

    /**
     * PasswordModule is listed only here.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [PasswordModule::class])
    abstract fun bindOnboardPasswordActivity(): OnboardPasswordActivity

    /**
     * Second OnboardPhoneModule user, for OnboardPhoneNumberActivity.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [OnboardPhoneModule::class])
    abstract fun bindOnboardPhoneNumberFeature(): OnboardPhoneNumberActivity

    /**
     * Third OnboardPhoneModule user; its key, taken from the return type, is
     * OnboardPhoneCodeConfirmationActivity.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [OnboardPhoneModule::class])
    abstract fun bindOnboardPhoneValidationFeature(): OnboardPhoneCodeConfirmationActivity

    /**
     * Also internal, keyed by OnboardRazaoSocialActivity, with no modules.
     */
    @FeatureScope
    @ContributesAndroidInjector()
    internal abstract fun bindOnboardSocialReasonFeature(): OnboardRazaoSocialActivity

    /**
     * Keyed by OnboardTaxesActivity, with no modules.
     */
    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindOnboardTaxesActivity(): OnboardTaxesActivity

    /**
     * Keyed by UserHasNoTokenErrorActivity, with no modules.
     */
    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindOnboardUserHasNoTokenErrorActivity(): UserHasNoTokenErrorActivity

    /**
     * Registers PaymentCheckoutActivity with no modules. The PaymentCheckoutModule object that
     * AppComponent.inject fills is a separate target, reached by a different route.
     */
    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindPaymentCheckoutActivity(): PaymentCheckoutActivity

    /**
     * Keyed by PickItiContactFragment, with PickItiContactsModule local to it.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [PickItiContactsModule::class])
    abstract fun bindPickItiContactsView(): PickItiContactFragment

    /**
     * Takes the nested ProfilePictureModule.ProfilePictureModuleInject, while AppComponent
     * installs ProfilePictureModule itself. AuthenticationModule is shared with the login and
     * security injectors.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [QrCodeModule::class, ProfileModule::class, AuthenticationModule::class, SystemErrorDialogModule::class, ProfilePictureModule.ProfilePictureModuleInject::class])
    abstract fun bindProfileFeature(): ProfileActivity

    /**
     * QrCodeValueModule is installed only in this fragment's subcomponent.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [QrCodeValueModule::class])
    abstract fun bindQrCodeValueFragment(): QrCodeValueFragment

    /**
     * Combines QrCodeModule and TransactionModule with the same TransferValidationViewSliceModule
     * used by the confirmation and change-payment injectors.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [RedirectionCameraModule::class, TransferValidationViewSliceModule::class, QrCodeModule::class, TransactionModule::class])
    abstract fun bindRedirectionCameraActivity(): RedirectionCameraActivity

    /**
     * No modules for RequestPaymentSentActivity.
     */
    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindRequestPaymentSentActivity(): RequestPaymentSentActivity

    /**
     * RequestPfPjPaymentModule is local to this screen.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [RequestPfPjPaymentModule::class])
    abstract fun bindRequestPfPjPaymentFeature(): RequestPfPjPaymentActivity

    /**
     * UseCasesLimitsModule is the alias of the use-case LimitsModule, not the flows LimitsModule
     * of the limits profile injector.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [UseCasesLimitsModule::class, RequestValueModule::class])
    abstract fun bindRequestValueFeature(): RequestValueActivity

    /**
     * Uses the same use-case ContactsModule as the charge management injector, plus
     * SystemErrorDialogModule.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [SearchContactsModule::class, ContactsModule::class, SystemErrorDialogModule::class])
    abstract fun bindSearchContactsActivity(): SearchContactsActivity

    /**
     * Four modules; FingerprintModule and AuthenticationModule are shared with other injectors but
     * built fresh for this screen.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [AutomaticAccessModule::class, FingerprintModule::class, ChangePasswordModule::class, AuthenticationModule::class])
    abstract fun bindSecurityMenuActivity(): SecurityMenuActivity

    /**
     * SignupContingencyModule also appears in the injectors for LoginActivity,
     * LoginDocNumberActivity and WelcomeActivity.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [SignupContingencyModule::class])
    abstract fun bindSignupContingencyFormActivity(): SignupContingencyFormActivity

    /**
     * The success screen lists no SignupContingencyModule, unlike the form above.
     */
    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindSignupContingencySuccessActivity(): SignupContingencySuccessActivity

    /**
     * Keyed by SplashPageActivity, the return type, with SplashScreenModule.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [SplashScreenModule::class])
    abstract fun bindSplashScreenActivity(): SplashPageActivity

    /**
     * SplitPaymentModule is local to SplitPaymentToContactsActivity.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [SplitPaymentModule::class])
    abstract fun bindSplitPaymentToContactsActivity(): SplitPaymentToContactsActivity

    /**
     * Keyed by TimelineItemDetailsPixCreditFragment, from the return type; adds PixRefundModule to
     * TimelineModule.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [TimelineModule::class, PixRefundModule::class])
    abstract fun bindTTimelineItemDetailsPixDebitFragment(): TimelineItemDetailsPixCreditFragment

    /**
     * TimelineModule only, for TimelineItemDetailsBankslipFragment.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [TimelineModule::class])
    abstract fun bindTimeLineItemDetailsBankslipFragment(): TimelineItemDetailsBankslipFragment

    /**
     * Every subcomponent here is a child of AppComponent, not of another screen's, so fragments
     * shown inside TimelineActivity do not see its FeatureScope objects.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [AccountInfoModule::class, TransactionModule::class, TimelineModule::class])
    abstract fun bindTimelineActivity(): TimelineActivity

    /**
     * A dialog with no modules, so none of TimelineModule's bindings reach it.
     */
    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindTimelineCancelBarcodeScheduleDialog(): TimelineCancelBarcodeScheduleDialog

    /**
     * Same three modules as TimelineActivity's injector, instantiated separately for this
     * fragment.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [AccountInfoModule::class, TransactionModule::class, TimelineModule::class])
    abstract fun bindTimelineChargesListFragment(): TimelineChargesListFragment

    /**
     * A single TimelineModule, as for the other barcode detail fragments below.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [TimelineModule::class])
    abstract fun bindTimelineDetailsBarcodeCashoutFragment(): TimelineDetailsBarcodeCashoutFragment

    /**
     * TimelineModule for TimelineDetailsBarcodeCreditCardFragment.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [TimelineModule::class])
    abstract fun bindTimelineDetailsBarcodeCreditCardFragment(): TimelineDetailsBarcodeCreditCardFragment

    /**
     * TimelineModule for TimelineItemDetailsDiscountFragment, the class the return type names.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [TimelineModule::class])
    abstract fun bindTimeLineItemDetailsDiscountFragment(): TimelineItemDetailsDiscountFragment

    /**
     * Keyed by TimelineItemDetailsPixCreditCardTaxFragment, the return type, with TimelineModule.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [TimelineModule::class])
    abstract fun bindTimelineItemDetailsCreditCardTaxFragment(): TimelineItemDetailsPixCreditCardTaxFragment

    /**
     * TimelineModule for the TimelineItemDetailsFragment class itself; any subclass would need an
     * entry of its own.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [TimelineModule::class])
    abstract fun bindTimelineItemDetailsFragment(): TimelineItemDetailsFragment

    /**
     * TimelineModule for TimelineDetailsBarcodeScheduleCancelFragment.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [TimelineModule::class])
    abstract fun bindTimelineDetailsBarcodeScheduleCancelFragment(): TimelineDetailsBarcodeScheduleCancelFragment

    /**
     * TimelineModule for TimelineDetailsBarcodeScheduleFragment.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [TimelineModule::class])
    abstract fun bindTimelineDetailsBarcodeScheduleFragment(): TimelineDetailsBarcodeScheduleFragment

    /**
     * An activity that needs only TimelineModule, unlike TimelineActivity with its three modules.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [TimelineModule::class])
    abstract fun bindTimelineExtractListActivity(): TimelineExtractListActivity

    /**
     * PixScheduleAdobeTrackerModule joins TimelineModule here; the receipt and transfer receipt
     * injectors list it too.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [TimelineModule::class, PixScheduleAdobeTrackerModule::class])
    abstract fun bindTimelineItemDetailPixFragment(): TimelineItemDetailPixFragment

    /**
     * No TimelineModule for this fragment, so it injects only root-graph bindings.
     */
    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindTimelineItemDetailsAccreditationFragment(): TimelineItemDetailsAccreditationFragment

    /**
     * Keyed by TimelineItemDetailsAccreditationFragmentRefund, a separate class from the one
     * above, so it needs its own entry.
     */
    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindTimelineItemDetailsAccreditationFragmentRefund(): TimelineItemDetailsAccreditationFragmentRefund

    /**
     * Installs TimelineViewComponentsModule without TimelineModule; the receipt injector below
     * installs both.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [TimelineViewComponentsModule::class])
    abstract fun bindTimelineItemDetailsActivity(): TimelineItemDetailsActivity

    /**
     * Dagger reports a compile error if two methods here return the same class, since each class
     * may key only one injector.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [TimelineModule::class])
    abstract fun bindTimelineItemDetailsCancelingFragment(): TimelineItemDetailsCancelingFragment

    /**
     * TimelineModule for TimelineItemDetailsDisburseFragment.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [TimelineModule::class])
    abstract fun bindTimelineItemDetailsDisburseFragment(): TimelineItemDetailsDisburseFragment

    @FeatureScope
    @ContributesAndroidInjector(modules = [TimelineModule::class])
    abstract fun bindTimelineItemDetailsDomicileFragment(): TimelineItemDetailsDomicileFragment

    /**
     * TimelineModule for TimelineItemDetailsItiAdjustmentFragment.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [TimelineModule::class])
    abstract fun bindTimelineItemDetailsItiAdjustmentFragment(): TimelineItemDetailsItiAdjustmentFragment

    /**
     * TimelineModule for TimelineItemDetailsJudicialBlockFragment.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [TimelineModule::class])
    abstract fun bindTimelineItemDetailsJudicialBlockFragment(): TimelineItemDetailsJudicialBlockFragment

    /**
     * TimelineModule for TimelineItemDetailsManualAdjustmentFragment.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [TimelineModule::class])
    abstract fun bindTimelineItemDetailsManualAdjustmentFragment(): TimelineItemDetailsManualAdjustmentFragment

    /**
     * TimelineModule for TimelineItemDetailsMedBlockFragment.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [TimelineModule::class])
    abstract fun bindTimelineItemDetailsMedBlockFragment(): TimelineItemDetailsMedBlockFragment

    /**
     * TimelineModule for TimelineItemDetailsPaymentOrderFragment.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [TimelineModule::class])
    abstract fun bindTimelineItemDetailsPaymentOrderFragment(): TimelineItemDetailsPaymentOrderFragment

    /**
     * TimelineModule for TimelineItemDetailsPrepaidWithdrawalFragment.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [TimelineModule::class])
    abstract fun bindTimelineItemDetailsPrepaidWithdrawalFragment(): TimelineItemDetailsPrepaidWithdrawalFragment

    /**
     * First of three TimelineItemDetailsWithdrawal fragments, each with TimelineModule alone.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [TimelineModule::class])
    abstract fun bindTimelineItemDetailsWithdrawalFragment(): TimelineItemDetailsWithdrawalFragment

    /**
     * TimelineModule for TimelineItemDetailsWithdrawalRefundFragment.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [TimelineModule::class])
    abstract fun bindTimelineItemDetailsWithdrawalRefundFragment(): TimelineItemDetailsWithdrawalRefundFragment

    /**
     * TimelineModule for TimelineItemDetailsWithdrawalTaxFragment.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [TimelineModule::class])
    abstract fun bindTimelineItemDetailsWithdrawalTaxFragment(): TimelineItemDetailsWithdrawalTaxFragment

    /**
     * Same three modules as TimelineActivity and TimelineChargesListFragment.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [AccountInfoModule::class, TransactionModule::class, TimelineModule::class])
    abstract fun bindTimelineOpenChargesActivity(): TimelineOpenChargesActivity

    /**
     * Three modules: TimelineViewComponentsModule, TimelineModule and
     * PixScheduleAdobeTrackerModule.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [TimelineViewComponentsModule::class, TimelineModule::class, PixScheduleAdobeTrackerModule::class])
    abstract fun bindTimelineReceiptActivity(): TimelineItemReceiptActivity

    /**
     * PixRefundModule without TimelineModule, unlike the injector for
     * TimelineItemDetailsPixCreditFragment.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [PixRefundModule::class])
    abstract fun bindTimelineitemDetailsPixCtlFragment(): TimelineItemDetailsPixCtlFragment

    /**
     * No modules for TransferInfoActivity.
     */
    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindTransferInfoActivity(): TransferInfoActivity

    /**
     * Same TransferReceiptModule and use-case ContactsModule as ChargeManagementActivity's
     * injector, plus PixScheduleAdobeTrackerModule.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [TransferReceiptModule::class, ContactsModule::class, PixScheduleAdobeTrackerModule::class])
    abstract fun bindTransferReceiptActivity(): TransferReceiptActivity

    /**
     * Keyed by TransferValueActivity. UseCasesLimitsModule here is the aliased use-case
     * LimitsModule, alongside TransactionModule.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [TransferValueModule::class, UseCasesLimitsModule::class, TransactionModule::class])
    abstract fun bindTransferValueCodeActivity(): TransferValueActivity

    /**
     * No modules; any UseTermsModule bindings come from AppComponent, as for the detail terms
     * screen.
     */
    @FeatureScope
    @ContributesAndroidInjector()
    abstract fun bindUseTermsActivity(): UseTermsActivity

    /**
     * LoginModule and SignupContingencyModule, without the authentication modules that the login
     * injectors add.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [LoginModule::class, SignupContingencyModule::class])
    abstract fun bindWelcomeActivity(): WelcomeActivity
}
