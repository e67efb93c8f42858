/*
 * Checks, under Robolectric, where the sdkinitializer route implementations send the user and what
 * they hand over. The consent route starts the preferences screen and finishes the caller, and the
 * deeplink intent is held to the app's own package. The Pix insert-key routes reach a recorded
 * PaymentRouter, and the barcode session provider reads the SessionUtil globals. The router is a
 * dynamic proxy that logs each call's method name and arguments into calls, so tests assert on
 * what was requested rather than on real navigation.
 */
package br.com.daldadex.it.sdkinitializer.features.sdkmods

import android.app.Activity
import android.content.Intent
import br.com.daldadex.it.modularization.session.ItiPaymentBarcodeSessionProvider
import br.com.daldadex.it.sdkinitializer.features.communicationconsent.CommunicationConsentExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.mgm.MgmExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.pix.contactlist.PixInsertKeyExternalRoutesImpl
import br.com.daldadex.iti.pix.core.domain.entity.DocumentBO
import br.com.daldadex.iti.pix.core.domain.entity.KeyTypeBO
import br.com.daldadex.iti.pix.core.domain.entity.OwnerBO
import br.com.daldadex.iti.pix.core.domain.entity.PixKeyBO
import br.com.daldadex.iti.pix.core.domain.entity.PixTransferType
import com.daldadex.iti.data.models.BankAccountDTO
import com.daldadex.iti.data.session.Session
import com.daldadex.iti.data.session.SessionUser
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.consent.ui.preferences.ConsentMyPreferencesActivity
import com.daldadex.iti.features.payment.PaymentRouter
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Where the app's routes for the sdkinitializer modules' features go. */
@RunWith(RobolectricTestRunner::class)
class SdkModsRoutesTest {

    /**
     * A real activity taken through setup, so startActivity and finish are recorded by its shadow
     * instead of failing.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Each entry pairs a proxied method name with its arguments; a call with no arguments is
     * stored with an empty array, so tests can index args without a null check.
     */
    private val calls = mutableListOf<Pair<String, Array<Any?>>>()
    /**
     * The proxy answers every PaymentRouter call with null, so it fits only methods returning Unit
     * or a nullable type; a method returning a primitive would throw when that null is unboxed.
     */
    private val paymentRouter = Proxy.newProxyInstance(
        PaymentRouter::class.java.classLoader, arrayOf(PaymentRouter::class.java)
    ) { _, method, args -> calls += method.name to (args ?: emptyArray()); null } as PaymentRouter

    @After
    fun tearDown() {
        // SessionUtil holds process-wide state; resetting both fields keeps the user and account
        // set by one test from reaching the next.
        SessionUtil.user = SessionUser()
        SessionUtil.session = Session()
    }

    @Test
    fun communicationConsentOpensThePreferencesAndCloseFinishes() {
        val routes = CommunicationConsentExternalRoutesImpl()
        routes.launchConsent(activity, true)
        // nextStartedActivity takes the intent off the shadow's queue, so a second read would see
        // the following start, not this one.
        assertEquals(ConsentMyPreferencesActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        routes.closeConsent(activity)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun mgmDeeplinkStaysInTheApp() {
        val intent = MgmExternalRoutesImpl().deeplinkIntent(activity, "iti://faq")
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("iti://faq", intent.dataString)
        // Setting the package limits ACTION_VIEW resolution to this app, so the link is not
        // offered to other apps.
        assertEquals(activity.packageName, intent.`package`)
    }

    @Test
    fun insertedKeyGoesToPaymentConfirmationAsPixTransfer() {
        val key = PixKeyBO(key = "a@b.com", type = KeyTypeBO.EMAIL, owner = OwnerBO(name = "Ana", document = DocumentBO(number = "123")))
        // The false flag and "c1" are passed as they stand; the test checks only that the key's
        // value, owner name and document reach the payment state.
        PixInsertKeyExternalRoutesImpl(paymentRouter).openInsertKey(activity, key, false, "c1")
        // single() fails unless exactly one router call was made.
        val (name, args) = calls.single()
        assertEquals("goToPaymentConfirmation", name)
        // The transfer state is the call's second argument; the first is left unchecked.
        val state = args[1] as PixTransferType
        assertEquals("a@b.com", state.paymentDTO.pixKeyValue)
        assertEquals("Ana", state.paymentDTO.recipientName)
        assertEquals("123", state.paymentDTO.recipientDocument)
    }

    @Test
    fun insertKeyFromAnActivityOpensTheManualKeyScreen() {
        PixInsertKeyExternalRoutesImpl(paymentRouter).openInsertKeyInContext(activity, true)
        assertEquals("goToInsertPixKeyManual", calls.single().first)
    }

    @Test
    fun paymentBarcodePayerIsTheSessionAccount() {
        // Only the user's name and document and the session's bank account are set; tearDown puts
        // fresh instances back afterwards.
        SessionUtil.user = SessionUser(name = "Ana", document = "123")
        SessionUtil.session = Session(bankAccount = BankAccountDTO(bankNumber = "341", agency = "1", accountNumber = "99", accountDigit = "7"))
        val provider = ItiPaymentBarcodeSessionProvider()
        val info = provider.getAccountInfoParams()
        // Per this assertion, sessionId comes out as the user's name.
        assertEquals("Ana", provider.sessionId)
        assertEquals("123", info.documentNumber)
        assertEquals(listOf("341", "1", "99", "7"), info.bankAccount.run { listOf(bankNumber, agency, accountNumber, accountDigit) })
    }
}
