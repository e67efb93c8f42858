/*
 * Checks where CreditCardExternalRoutesImpl's intents lead: chat, credit profile and barcode
 * payment resolve through the real ModularizationRouterImpl, while the secure intent is handed to
 * a stubbed Pix QR code route. The stub records each key it is asked for in pixKeys, so the test
 * can see that the key reached the route unchanged.
 */
package br.com.daldadex.it.sdkinitializer.features.creditcard

import android.content.Context
import android.content.Intent
import br.com.daldadex.it.router.ModularizationRouterImpl
import br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.ui.activity.CreditProfileActivity
import br.com.daldadex.iti.feature.ui.activity.ChatMessengerActivity
import br.com.daldadex.iti.paymentbarcode.presentation.input.PaymentBarcodeInputActivity
import br.com.daldadex.iti.pix.qrcode_contracts.routers.PixQrCodeRoute
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Where the credit card feature's ways out lead in the app. */
@RunWith(RobolectricTestRunner::class)
class CreditCardExternalRoutesImplTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Receives every key passed to the stub's getQrCodeIntentForKey, in the order of the calls.
     */
    private val pixKeys = mutableListOf<String>()
    /**
     * Both stub methods return an intent with the fixed action "qrcode"; only the key variant
     * records anything.
     */
    private val pixQrCodeRoute = object : PixQrCodeRoute {
        override fun getIntent(context: Context) = Intent("qrcode")
        override fun getQrCodeIntentForKey(context: Context, key: String, fromKeyList: Boolean, fromPixHub: Boolean) =
            Intent("qrcode").also { pixKeys.add(key) }
    }
    private val routes = CreditCardExternalRoutesImpl(ModularizationRouterImpl(), pixQrCodeRoute)

    @Test
    fun eachWayOutOpensTheAppScreenItNames() {
        val chat = routes.getFlaggedIntent(context, "boleto", true)
        // The component's class name is compared, so the route has to target the exact activity
        // class.
        assertEquals(ChatMessengerActivity::class.java.name, chat.component?.className)
        assertEquals("boleto", chat.getStringExtra(ModularizationRouterImpl.KEY_MESSAGE))

        val profile = routes.getStatusIntent(context, "credit_card_onboard")
        assertEquals(CreditProfileActivity::class.java.name, profile.component?.className)
        assertEquals("credit_card_onboard", profile.getStringExtra(CreditCardExternalRoutesImpl.KEY_FLOW_ORIGIN))

        val bankSlip = routes.bankSlipPaymentIntent(context, "23790")
        assertEquals(PaymentBarcodeInputActivity::class.java.name, bankSlip.component?.className)
        // The barcode travels under the literal extra key "KEY_BARCODE" and is kept exactly as
        // given.
        assertEquals("23790", bankSlip.getStringExtra("KEY_BARCODE"))

        assertEquals("qrcode", routes.getSecureIntent(context, "a@b.com", true, true).action)
        // Exactly one element shows the route was asked once, with the key unchanged.
        assertEquals(listOf("a@b.com"), pixKeys)
    }
}
