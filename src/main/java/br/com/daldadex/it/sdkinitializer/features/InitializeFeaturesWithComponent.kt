/*
 * Startup entry point that also takes the Dagger AppComponent. It runs the component-free feature
 * starts first, then constructs each component-backed module in sequence and discards the
 * instances, so each module's work happens during its construction. The list order is the start
 * order, so a module that needs something an earlier one sets up must stay after it.
 */
package br.com.daldadex.it.sdkinitializer.features

import android.app.Application
import br.com.daldadex.it.di.AppComponent
import br.com.daldadex.it.features.loan.aftersales.AfterSalesSubModule
import br.com.daldadex.it.sdkinitializer.features.attendance.AttendanceModule
import br.com.daldadex.it.sdkinitializer.features.communicationconsent.CommunicationConsentModule
import br.com.daldadex.it.sdkinitializer.features.geolocationconsent.GeolocationConsentModule
import br.com.daldadex.it.sdkinitializer.features.help.HelpModule
import br.com.daldadex.it.sdkinitializer.features.hubengage.HubEngageModule
import br.com.daldadex.it.sdkinitializer.features.itimania.ItiManiaModule
import br.com.daldadex.it.sdkinitializer.features.mgm.MgmModule
import br.com.daldadex.it.sdkinitializer.features.onboard.OnboardModule
import br.com.daldadex.it.sdkinitializer.features.payment.checkIn.PaymentCheckInModule
import br.com.daldadex.it.sdkinitializer.features.payment.clipboard.PaymentClipboardModule
import br.com.daldadex.it.sdkinitializer.features.paymentcheckout.PaymentCheckoutModule
import br.com.daldadex.it.sdkinitializer.features.pix.contactlist.PixInsertKeyModule
import br.com.daldadex.it.sdkinitializer.features.pix.pixhub.PixHubModule
import br.com.daldadex.it.sdkinitializer.features.pix.qrcode.PixQrCodeModule
import br.com.daldadex.it.sdkinitializer.features.positiveregistrationconsent.PositiveRegistrationConsentModule
import br.com.daldadex.it.sdkinitializer.features.setup.SetupModule
import com.daldadex.iti.core.router.ModularizationRouter

/**
 * The form ItApplication.onCreate calls: `initializeFeatures(this, router, component)`. The features started by
 * their own entry calls, then those the sdkinitializer *Module classes start after injecting themselves from
 * the component (in AppComponent's inject order).
 */
fun initializeFeatures(application: Application, router: ModularizationRouter, component: AppComponent) {
    // Runs the two-argument overload first, so every feature started there is already started
    // before any module below is constructed.
    initializeFeatures(application, router)
    AfterSalesSubModule(application, component)
    LoanSubModule(application, component)
    OnboardModule(application, component)
    HelpModule(application, component)
    SetupModule(application, component)
    PaymentCheckInModule(application, component)
    // PaymentCheckoutModule and PaymentClipboardModule are the only modules here also given the
    // router; the rest get only the application and the component.
    PaymentCheckoutModule(application, component, router)
    PaymentClipboardModule(application, component, router)
    ItiManiaModule(application, component)
    PixHubModule(application, component)
    PixQrCodeModule(application, component)
    InitHomeModule(application, component)
    AttendanceModule(application, component)
    // InitPaymentBarcodeModule injects pixQrCodeRoute from the component in its constructor and
    // then starts the payment barcode feature. That start therefore happens at this point in the
    // sequence, not in the overload above.
    InitPaymentBarcodeModule(application, component)
    HubEngageModule(application, component)
    PixInsertKeyModule(application, component)
    InitCreditCardModule(application, component)
    PositiveRegistrationConsentModule(application, component)
    CommunicationConsentModule(application, component)
    GeolocationConsentModule(application, component)
    MgmModule(application, component)
}
