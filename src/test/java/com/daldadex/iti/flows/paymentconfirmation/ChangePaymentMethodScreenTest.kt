/*
 * Runs ChangePaymentMethodActivity under Robolectric, started through AppGraph with a PIX
 * PaymentDTO whose payment methods each test supplies. Tests force a layout to read the verified
 * and unverified card lists, click rows and the add-card button, and check the intents the screen
 * starts. Session values and feature flags live in SessionUtil, are set before start, and are
 * reset together with the graph after every test.
 */
package com.daldadex.iti.flows.paymentconfirmation

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.it.AppGraph
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentMethodVO
import br.com.daldadex.iti.pix.core.domain.entity.PaymentTransactionType
import br.com.daldadex.iti.sdk.customviews.dialog.GenericBottomMessageDialog
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import com.daldadex.iti.data.session.Session
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethodlist.ChangePaymentMethodActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ChangePaymentMethodScreenTest {

    /**
     * A balance method rather than a card; the first test shows it appears in neither card list.
     */
    private val balance = PaymentMethodVO(type = "BANK_ACCOUNT", status = "AVAILABLE", value = 50.0)
    /**
     * Differs from unverifiedCard only in its verified flag and identity fields, so the verified
     * flag alone decides which list each card joins.
     */
    private val verifiedCard = PaymentMethodVO(
        type = "CARD", cardStatus = "ACTIVE", status = "AVAILABLE", verified = true,
        uuid = "card-1", cardName = "Meu cartão", last4Digits = "1234", network = "visa"
    )
    private val unverifiedCard = PaymentMethodVO(
        type = "CARD", cardStatus = "ACTIVE", status = "AVAILABLE", verified = false,
        uuid = "card-2", cardName = "Outro cartão", last4Digits = "9876", network = "mastercard"
    )

    /**
     * Lazy, so the graph is created the first time start uses it.
     */
    private val graph by lazy { AppGraph() }

    @After
    fun closeSession() {
        graph.shutdown()
        // Session and features are static and shared, so every test begins with a default Session
        // and no flags.
        SessionUtil.session = Session()
        SessionUtil.features.clear()
    }

    /**
     * The payment goes in under the keyPaymentDTO extra. setup() takes the activity through
     * create, start and resume, so the screen has read its methods before the test looks at it.
     */
    private fun start(vararg methods: PaymentMethodVO): ChangePaymentMethodActivity {
        val payment = PaymentDTO(transactionType = PaymentTransactionType.PIX, amount = 20.0, paymentMethods = methods.toList())
        val intent = Intent(RuntimeEnvironment.getApplication(), ChangePaymentMethodActivity::class.java)
            .putExtra("keyPaymentDTO", payment)
        return graph.onGraph(Robolectric.buildActivity(ChangePaymentMethodActivity::class.java, intent)).setup().get()
    }

    /**
     * A RecyclerView has no child rows until it is measured and laid out. Forcing a 1080x1920
     * layout creates the rows, and each row's tvTypeMethod text is the card name.
     */
    private fun RecyclerView.cardNames(): List<String> {
        measure(0, 0)
        layout(0, 0, 1080, 1920)
        return (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.tvTypeMethod).text.toString() }
    }

    @Test
    fun `the screen lists the verified and the unverified cards apart`() {
        val screen = start(balance, verifiedCard, unverifiedCard)

        assertEquals(listOf("Meu cartão"), screen.findViewById<RecyclerView>(R.id.rvCardListVerified).cardNames())
        assertEquals(listOf("Outro cartão"), screen.findViewById<RecyclerView>(R.id.rvCardListNotVerified).cardNames())
        // The unverified header is visible here, with one unverified card present.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tvCardsNotVerified).visibility)
    }

    @Test
    fun `an unverified card asks to be verified, then opens that card's management`() {
        val screen = start(balance, verifiedCard, unverifiedCard)
        val list = screen.findViewById<RecyclerView>(R.id.rvCardListNotVerified)
        // Called only for its layout side effect, so that row 0 exists to click.
        list.cardNames()

        list.getChildAt(0).performClick()
        // Idling the main looper lets the dialog's fragment transaction commit before the dialog
        // is looked up.
        ShadowLooper.idleMainLooper()
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<GenericBottomMessageDialog>().single()
        // The dialog's primary button leads to the management screen for the card that was
        // clicked.
        dialog.requireView().findViewById<View>(br.com.daldadex.iti.sdk.customviews.R.id.btnMessagePrimary).performClick()

        val opened = shadowOf(screen).nextStartedActivity
        assertEquals("br.com.daldadex.iti.managecards.card.open", opened.action)
        // The card's uuid and last four digits travel to that screen as extras.
        assertEquals("card-2", opened.getStringExtra("CARD_UUID"))
        assertEquals("9876", opened.getStringExtra("CARD_LAST_4_DIGITS"))
    }

    @Test
    fun `adding a card opens card registration under the session's card limit, at the limit the dialog stops at its hidden argument name`() {
        // Turns on the feature flag the add-card click depends on in this test.
        SessionUtil.features["feat_cardonfile_cadastrarCartão"] = true
        // cardsLimit is a string on Session; with a limit of 5 and the one card listed, the click
        // goes straight to card registration.
        SessionUtil.session = Session(cardsLimit = "5")
        var screen = start(balance, verifiedCard)

        screen.findViewById<View>(R.id.tvAddCard).performClick()
        val started = shadowOf(screen).nextStartedActivityForResult
        assertEquals("br.com.daldadex.iti.cardonfile.open", started.intent.action)
        assertEquals(395, started.requestCode)

        // With the same single card and a limit of 1, the click takes a different path and is
        // expected to end in StringIndexOutOfBoundsException.
        SessionUtil.session = Session(cardsLimit = "1")
        screen = start(balance, verifiedCard)
        val stop = runCatching { screen.findViewById<View>(R.id.tvAddCard).performClick() }.exceptionOrNull()
        assertTrue(stop is StringIndexOutOfBoundsException)
        // No registration screen was started at the limit.
        assertTrue(shadowOf(screen).nextStartedActivityForResult == null)
    }

    @Test
    fun `without payment methods the cards list error screen opens`() {
        // An empty method list sends the user to GenericErrorActivity, with the cards list error
        // text under keyDescription.
        val screen = start()

        val error = shadowOf(screen).nextStartedActivity
        assertEquals(GenericErrorActivity::class.java.name, error.component?.className)
        assertEquals(screen.getString(R.string.cards_list_error_description), error.getStringExtra("keyDescription"))
    }

    @Test
    fun `picking a verified card selects it, then the result stops at its hidden extra name`() {
        val screen = start(balance, verifiedCard, unverifiedCard)
        val list = screen.findViewById<RecyclerView>(R.id.rvCardListVerified)
        list.cardNames()

        // The click marks the card as selected before it ends in the exception, so the selected
        // flag on the test's own verifiedCard already reads true.
        val stop = runCatching { list.getChildAt(0).performClick() }.exceptionOrNull()

        assertTrue(stop is StringIndexOutOfBoundsException)
        assertTrue(verifiedCard.selected)
    }
}
