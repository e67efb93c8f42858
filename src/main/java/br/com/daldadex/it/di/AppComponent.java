/*
 * Declares the singleton root graph. The Factory binds the ItApplication instance, the listed
 * modules add app-wide bindings, and AndroidSupportInjectionModule with BuildersModule supply the
 * class-keyed injector map that each screen's subcomponent comes from. Extending
 * AndroidInjector<ItApplication> adds inject(ItApplication), which fills the application's fields
 * as ItApplication_MembersInjector shows; the further inject overloads fill objects built outside
 * Dagger. Dagger checks the whole graph when the code compiles, so dropping a needed module fails
 * the build. @Singleton bindings such as the WorkerFactory and the Context are made once per
 * component instance.
 */
package br.com.daldadex.it.di;

import br.com.daldadex.it.ItApplication;
import br.com.daldadex.it.di.module.AndroidModule;
import br.com.daldadex.it.di.module.BuildersModule;
import br.com.daldadex.it.di.module.ErrorHandlerModule;
import br.com.daldadex.it.di.module.RepositoryModule;
import br.com.daldadex.it.di.module.RoutersModule;
import br.com.daldadex.it.features.loan.aftersales.AfterSalesSubModule;
import br.com.daldadex.it.features.notification.NotificationModule;
import br.com.daldadex.it.features.transfer.confirmation.TransferConfirmationModule;
import br.com.daldadex.it.router.module.NavigationModule;
import br.com.daldadex.it.sdkinitializer.features.InitCreditCardModule;
import br.com.daldadex.it.sdkinitializer.features.InitHomeModule;
import br.com.daldadex.it.sdkinitializer.features.InitPaymentBarcodeModule;
import br.com.daldadex.it.sdkinitializer.features.LoanSubModule;
import br.com.daldadex.it.sdkinitializer.features.attendance.AttendanceModule;
import br.com.daldadex.it.sdkinitializer.features.communicationconsent.CommunicationConsentModule;
import br.com.daldadex.it.sdkinitializer.features.geolocationconsent.GeolocationConsentModule;
import br.com.daldadex.it.sdkinitializer.features.help.HelpModule;
import br.com.daldadex.it.sdkinitializer.features.home.HomeDelegateModule;
import br.com.daldadex.it.sdkinitializer.features.hubengage.HubEngageModule;
import br.com.daldadex.it.sdkinitializer.features.itimania.ItiManiaModule;
import br.com.daldadex.it.sdkinitializer.features.mgm.MgmModule;
import br.com.daldadex.it.sdkinitializer.features.onboard.OnboardModule;
import br.com.daldadex.it.sdkinitializer.features.payment.checkIn.PaymentCheckInModule;
import br.com.daldadex.it.sdkinitializer.features.payment.clipboard.PaymentClipboardModule;
import br.com.daldadex.it.sdkinitializer.features.paymentcheckout.PaymentCheckoutModule;
import br.com.daldadex.it.sdkinitializer.features.pix.contactlist.PixInsertKeyModule;
import br.com.daldadex.it.sdkinitializer.features.pix.pixhub.PixHubModule;
import br.com.daldadex.it.sdkinitializer.features.pix.qrcode.PixQrCodeModule;
import br.com.daldadex.it.sdkinitializer.features.positiveregistrationconsent.PositiveRegistrationConsentModule;
import br.com.daldadex.it.sdkinitializer.features.setup.SetupModule;
import com.daldadex.iti.di.UnifiedDataModule;
import com.daldadex.iti.di.UnifiedLocalDataModule;
import com.daldadex.iti.features.consent.di.ConsentFeatureModule;
import com.daldadex.iti.features.consent.di.ConsentModule;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule;
import com.daldadex.iti.features.creditcard.injection.cancellation.CancellationModule;
import com.daldadex.iti.features.digitalwithdrawal.di.DigitalWithdrawalModule;
import com.daldadex.iti.features.loan.di.LoanModule;
import com.daldadex.iti.features.onboarding.di.OnboardingModule;
import com.daldadex.iti.features.onboarding.di.OnboardingNonClientModule;
import com.daldadex.iti.features.openbankinguserconsent.di.ConsentDraftModule;
import com.daldadex.iti.features.openbankinguserconsent.di.ConsentInfoModule;
import com.daldadex.iti.features.openbankinguserconsent.di.ConsentStatusModule;
import com.daldadex.iti.features.openbankinguserconsent.di.FinancialInstitutionModule;
import com.daldadex.iti.features.openbankinguserconsent.di.InstitutionRedirectModule;
import com.daldadex.iti.features.openbankinguserconsent.di.ManagementConsentModule;
import com.daldadex.iti.features.openbankinguserconsent.di.OAuthModule;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingModule;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule;
import com.daldadex.iti.features.openbankinguserconsent.di.ReceiptDetailsModule;
import com.daldadex.iti.features.openbankinguserconsent.di.RenewConsentRedirectModule;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule;
import com.daldadex.iti.features.payment.di.PaymentModule;
import com.daldadex.iti.features.pixkey.di.PixKeyModule;
import com.daldadex.iti.features.prepaid.di.PrepaidModule;
import com.daldadex.iti.features.profilepicture.di.ProfilePictureModule;
import com.daldadex.iti.features.receive.di.ReceiveModule;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule;
import com.daldadex.iti.features.recharge.di.RechargeModule;
import com.daldadex.iti.features.singleinstallment.di.SingleInstallmentModule;
import com.daldadex.iti.features.tedtef.di.TedTefModule;
import com.daldadex.iti.features.useterms.di.UseTermsModule;
import com.daldadex.iti.features.wayout.di.WayoutModule;
import com.daldadex.iti.flows.contacts.di.ContactsModule;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardSessionModule;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardUserDataModule;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferValidationModule;
import com.daldadex.iti.libraries.awsrequest.di.AwsRequestModule;
import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;
import javax.inject.Singleton;

/**
 * The application graph. DaggerAppComponent (generated, kept as source) implements it; ItApplication
 * gets it from applicationInjector() and hands it to the sdkinitializer modules, which call inject(this).
 * The modules are those DaggerAppComponent builds (its Factory) or whose bindings it names.
 */
@Singleton
@Component(modules = {
    AndroidSupportInjectionModule.class,
    AndroidModule.class,
    NotificationModule.class,
    RepositoryModule.class,
    TransferValidationModule.class,
    OnboardingModule.ProvidingModule.class,
    AwsRequestModule.class,
    OnboardUserDataModule.class,
    CreditCardModule.ProvidingModule.class,
    OpenBankingUseCaseModule.class,
    ConsentModule.class,
    ContactsModule.class,
    NavigationModule.class,
    OnboardSessionModule.class,
    PushWorkerModule.class,
    BuildersModule.class,
    RoutersModule.class,
    ErrorHandlerModule.class,
    UnifiedDataModule.class,
    UnifiedLocalDataModule.class,
    HomeDelegateModule.class,
    OnboardingModule.class,
    OnboardingNonClientModule.class,
    CreditCardModule.class,
    CancellationModule.class,
    PaymentModule.class,
    PrepaidModule.class,
    ReceiveModule.class,
    RechargeModule.class,
    CellphoneModule.class,
    PixKeyModule.class,
    DigitalWithdrawalModule.class,
    LoanModule.class,
    TedTefModule.class,
    WayoutModule.class,
    TransferConfirmationModule.class,
    ProfilePictureModule.class,
    SingleInstallmentModule.class,
    UseTermsModule.class,
    ConsentFeatureModule.class,
    com.elrerix.mgm.di.MgmModule.class,
    OpenBankingModule.class,
    UserConsentHomeModule.class,
    ConsentStatusModule.class,
    ManagementConsentModule.class,
    ReceiptDetailsModule.class,
    OAuthModule.class,
    ConsentInfoModule.class,
    RenewConsentRedirectModule.class,
    InstitutionRedirectModule.class,
    ConsentDraftModule.class,
    FinancialInstitutionModule.class
})
public interface AppComponent extends AndroidInjector<ItApplication> {

  // Members injection sets the @Inject fields and methods of the given object from this graph and
  // returns nothing. Dagger works from the declared parameter type, so a subclass passed in gets
  // only AfterSalesSubModule's members set.
  void inject(AfterSalesSubModule afterSalesSubModule);

  // Java picks the overload from the argument's static type at compile time, so the caller must
  // hold a LoanSubModule-typed reference.
  void inject(LoanSubModule loanSubModule);

  // These objects are injected by the root component itself, so only bindings of the listed
  // modules reach them, never a @FeatureScope binding from a BuildersModule subcomponent.
  void inject(OnboardModule onboardModule);

  // Unscoped dependencies are built anew on each call, while @Singleton ones are the same instance
  // every time.
  void inject(HelpModule helpModule);

  // Calling inject twice on one object sets its fields again, replacing what the first call put
  // there.
  void inject(SetupModule setupModule);

  void inject(PaymentCheckInModule paymentCheckInModule);

  // Fills the PaymentCheckoutModule object, not PaymentCheckoutActivity; BuildersModule registers
  // that activity, and it is injected through its own subcomponent.
  void inject(PaymentCheckoutModule paymentCheckoutModule);

  void inject(PaymentClipboardModule paymentClipboardModule);

  void inject(ItiManiaModule itiManiaModule);

  // PixHubModule, PixQrCodeModule and PixInsertKeyModule each have a separate overload, called
  // with that exact type.
  void inject(PixHubModule pixHubModule);

  void inject(PixQrCodeModule pixQrCodeModule);

  // InitHomeModule is a target here, while HomeDelegateModule in the module list is a source of
  // bindings.
  void inject(InitHomeModule initHomeModule);

  void inject(AttendanceModule attendanceModule);

  void inject(InitPaymentBarcodeModule initPaymentBarcodeModule);

  void inject(HubEngageModule hubEngageModule);

  void inject(PixInsertKeyModule pixInsertKeyModule);

  // Likewise InitCreditCardModule is a target, while CreditCardModule and
  // CreditCardModule.ProvidingModule contribute bindings.
  void inject(InitCreditCardModule initCreditCardModule);

  // The three consent objects injected here are separate from ConsentModule and
  // ConsentFeatureModule, which feed the graph.
  void inject(PositiveRegistrationConsentModule positiveRegistrationConsentModule);

  void inject(CommunicationConsentModule communicationConsentModule);

  void inject(GeolocationConsentModule geolocationConsentModule);

  // Takes the imported sdkinitializer MgmModule. The module list writes
  // com.elrerix.mgm.di.MgmModule in full because this import already uses the simple name.
  void inject(MgmModule mgmModule);

  // Dagger implements this factory for the generated component, and create must run before any of
  // the inject methods can be called.
  @Component.Factory
  interface Factory {
    AppComponent create(@BindsInstance ItApplication application);
  }
}
