/*
 * Exercises the shared custom views on Robolectric activities: notices, bottom message and dispute
 * dialogs, the cancel payment and payment reason dialogs, the message input and two error screens.
 * Most tests show a fragment in one AppCompatActivity, run idle to apply the transaction and drain
 * the main looper, then reach views by fragment tag through dialogView and click them.
 * InitCustomViews is given RecordingAnalytics and NoRouter where a dialog needs analytics or
 * routing, and ReasonHostActivity plays a host that listens for a payment reason. Several tests
 * assert the exception a screen throws while starting or on a click.
 */
package br.com.daldadex.iti.sdk.customviews

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.sdk.customviews.card.CardDetailTransactionView
import br.com.daldadex.iti.sdk.customviews.card.CardDetailTransactionViewEntity
import br.com.daldadex.iti.sdk.customviews.confirmationpayment.message.MessageView
import br.com.daldadex.iti.sdk.customviews.confirmationpayment.message.dialog.InsertMessageDialog
import br.com.daldadex.iti.sdk.customviews.confirmationpayment.reason.dialog.ChangePaymentReasonDialog
import br.com.daldadex.iti.sdk.customviews.confirmationpayment.reason.dialog.ChangePaymentReasonListener
import br.com.daldadex.iti.sdk.customviews.confirmationpayment.reason.dialog.PaymentReasonType
import br.com.daldadex.iti.sdk.customviews.dialog.BottomMessageDialogConfigFluxControllerDTO
import br.com.daldadex.iti.sdk.customviews.dialog.BottomMessageDialogConfigTextsDTO
import br.com.daldadex.iti.sdk.customviews.dialog.DialogCancelPayment
import br.com.daldadex.iti.sdk.customviews.dialog.DisputeInfoDialog
import br.com.daldadex.iti.sdk.customviews.dialog.showBottomMessageDialog
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import br.com.daldadex.iti.sdk.customviews.error.MessageDialogListener
import br.com.daldadex.iti.sdk.customviews.iconitau.ButtonIcon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.HashMap

@RunWith(RobolectricTestRunner::class)
class CustomViewsScreensTest {

    /**
     * Built through setup, so the activity is resumed and can commit fragment transactions. JUnit
     * makes a new test instance per test, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Both steps are needed. executePendingTransactions adds the fragment and its view, and idling
     * runs posted work such as dismissals. Only then can a view be read or a removal be checked.
     */
    private fun idle() {
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()
    }

    /**
     * The cast throws if nothing is found under the tag, or if the fragment is not a
     * DialogFragment. requireView throws if no view was created.
     */
    private fun <T : android.view.View> dialogView(tag: String, id: Int): T =
        (activity.supportFragmentManager.findFragmentByTag(tag) as androidx.fragment.app.DialogFragment)
            .requireView().findViewById(id)

    @Test
    fun `a notice shown in an activity shows its texts and its primary button closes it and calls back`() {
        var primaryClicks = 0
        activity.setContentView(FrameLayout(activity).apply { id = R.id.fmContainer })
        val config = NotifyUserFragmentConfig(
            title = R.string.msg_generic_error_title,
            description = R.string.msg_generic_error_description,
            primaryButtonText = R.string.try_again
        )

        // Only the primary click callback is given. The notice is then found under the tag
        // NOTIFY_USER_FRAGMENT.
        activity.showNotifyUserInActivity(configParams = config, onPrimaryClick = { primaryClicks++ })
        idle()

        val notice = activity.supportFragmentManager.findFragmentByTag("NOTIFY_USER_FRAGMENT") as NotifyUserFragment
        val view = notice.requireView()
        assertEquals(activity.getString(R.string.msg_generic_error_title), view.findViewById<TextView>(R.id.tvNotifyUserTitle).text)
        assertEquals(activity.getString(R.string.msg_generic_error_description), view.findViewById<TextView>(R.id.tvNotifyUserDescription).text)
        view.findViewById<Button>(R.id.btNotifyUserPrimary).performClick()
        idle()

        // One primary click runs the callback once, and after idling no notice is left under its
        // tag.
        assertEquals(1, primaryClicks)
        assertNull(activity.supportFragmentManager.findFragmentByTag("NOTIFY_USER_FRAGMENT"))
    }

    @Test
    fun `a notice's close button finishes the activity unless only the notice is to close`() {
        activity.setContentView(FrameLayout(activity).apply { id = R.id.fmContainer })
        var closed = 0
        activity.showNotifyUserInActivity(
            configParams = NotifyUserFragmentConfig(title = R.string.close, description = R.string.close),
            onCloseClick = { closed++ }
        )
        idle()
        val notice = activity.supportFragmentManager.findFragmentByTag("NOTIFY_USER_FRAGMENT") as NotifyUserFragment
        // With this config, the close click calls onCloseClick once and also finishes the
        // activity.
        notice.requireView().findViewById<ButtonIcon>(R.id.btNotifyUserClose).performClick()

        assertEquals(1, closed)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `the bottom message dialog shows its texts and its primary button dismisses it and confirms`() {
        var confirmed = 0
        val listener = object : MessageDialogListener {
            override fun onConfirmClicked() { confirmed++ }
            override fun onCancelClicked() {}
        }

        // Only the primary button title is given. The title and subtitle asserted below are the
        // generic error strings, which come from the DTO's defaults.
        activity.showBottomMessageDialog(
            listener,
            activity.supportFragmentManager,
            BottomMessageDialogConfigTextsDTO(primaryButtonTitle = R.string.try_again),
            BottomMessageDialogConfigFluxControllerDTO()
        )
        idle()
        // The dialog is looked up under activity.localClassName, and every lookup below depends on
        // that tag.
        val tag = activity.localClassName

        assertEquals(activity.getString(R.string.msg_generic_error_title), dialogView<TextView>(tag, R.id.tvMessageTitle).text)
        assertEquals(activity.getString(R.string.msg_generic_error_description), dialogView<TextView>(tag, R.id.tvMessageSubTitle).text)
        val primary = dialogView<Button>(tag, R.id.btnMessagePrimary)
        assertEquals(activity.getString(R.string.try_again), primary.text)
        primary.performClick()
        idle()

        assertEquals(1, confirmed)
        assertNull(activity.supportFragmentManager.findFragmentByTag(tag))
    }

    @Test
    fun `the card's info button opens the dispute dialog with the card's message, which its button dismisses`() {
        val card = CardDetailTransactionView(activity)
        activity.setContentView(card)
        // The bound entity's dialog title and message appear in the dispute dialog that the info
        // button opens under the tag CardDetail.
        card.bind(
            CardDetailTransactionViewEntity(
                nickName = "Meu cartão", last4Digits = "1234", cardIconResource = null, network = "Visa",
                messageTitleDialog = "Contestação", messageDescriptionDialog = "Fale com o estabelecimento", showIcon = true
            )
        )

        card.findViewById<ButtonIcon>(R.id.btinfoCard).performClick()
        idle()

        assertEquals("Contestação", dialogView<TextView>("CardDetail", R.id.tvDisputeTitle).text.toString())
        assertEquals("Fale com o estabelecimento", dialogView<TextView>("CardDetail", R.id.tvDisputeMessage).text.toString())
        // The confirm button dismisses the dialog, so nothing is left under the tag and no
        // DisputeInfoDialog remains.
        dialogView<Button>("CardDetail", R.id.btDisputeMessageConfirm).performClick()
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("CardDetail"))
        assertTrue(activity.supportFragmentManager.fragments.none { it is DisputeInfoDialog })
    }

    @Test
    fun `the cancel payment dialog tracks its screen and its not-now action, then closes`() {
        val events = mutableListOf<String>()
        // Events are recorded as component/name or prefix/name strings. NoRouter answers any
        // routing call without starting anything.
        InitCustomViews.init(RecordingAnalytics(events), NoRouter)

        DialogCancelPayment().showDialog(activity.supportFragmentManager)
        idle()
        val tag = DialogCancelPayment::class.simpleName!!
        dialogView<Button>(tag, R.id.btCancelDialog).performClick()
        idle()

        // Two events are expected: the screen shown, then the not-now click. endsWith checks only
        // the name part, whatever the component or prefix.
        assertEquals(2, events.size)
        assertTrue(events[0].endsWith("ConfirmaçãoCancelarPagamento"))
        assertTrue(events[1].endsWith("PagamentoConfirCancel_AgoraNao"))
        assertNull(activity.supportFragmentManager.findFragmentByTag(tag))
    }

    @Test
    fun `cancelling the payment stops at the hidden name of the screen it opens`() {
        InitCustomViews.init(RecordingAnalytics(mutableListOf()), NoRouter)
        DialogCancelPayment().showDialog(activity.supportFragmentManager)
        idle()

        // runCatching keeps the exception from the click so that its type can be checked.
        val error = runCatching {
            dialogView<Button>(DialogCancelPayment::class.simpleName!!, R.id.btCancelPayment).performClick()
        }.exceptionOrNull()

        // The class name is decoded from an empty array: an empty name is no class.
        assertTrue(error is ClassNotFoundException)
    }

    @Test
    fun `the payment reason dialog hands the chosen reason to its activity`() {
        // ReasonHostActivity implements the listener, which is how the dialog hands the reason
        // back to its activity.
        val host = Robolectric.buildActivity(ReasonHostActivity::class.java).setup().get()

        // The dialog starts with CREDIT_IN_ACCOUNT. Checking the donation radio button before
        // continue changes the reason that is handed over.
        ChangePaymentReasonDialog().apply { setSelectedReasonType(PaymentReasonType.CREDIT_IN_ACCOUNT) }
            .show(host.supportFragmentManager, "reason")
        host.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()
        val dialog = host.supportFragmentManager.findFragmentByTag("reason") as ChangePaymentReasonDialog
        dialog.requireView().findViewById<RadioButton>(R.id.rbReasonRouanetDonation).isChecked = true
        dialog.requireView().findViewById<Button>(R.id.btDialogContinue).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(PaymentReasonType.ROUANET_DONATION, host.selected)
    }

    @Test
    fun `the payment reason dialog keeps the chosen reason when its activity is recreated`() {
        val controller = Robolectric.buildActivity(ReasonHostActivity::class.java).setup()
        ChangePaymentReasonDialog().apply { setSelectedReasonType(PaymentReasonType.ROUANET_DONATION) }
            .show(controller.get().supportFragmentManager, "reason")
        controller.get().supportFragmentManager.executePendingTransactions()

        // recreate destroys and rebuilds the activity. The fragment manager restores the dialog
        // under the same tag, and it must still hold ROUANET_DONATION, since continue is clicked
        // with no radio change.
        controller.recreate()
        // The activity is fetched again, because the reason goes to the new instance.
        val host = controller.get()
        ShadowLooper.idleMainLooper()
        (host.supportFragmentManager.findFragmentByTag("reason") as ChangePaymentReasonDialog)
            .requireView().findViewById<Button>(R.id.btDialogContinue).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(PaymentReasonType.ROUANET_DONATION, host.selected)
    }

    @Test
    fun `the payment reason dialog refuses an activity that does not listen for the reason`() {
        ChangePaymentReasonDialog().apply { setSelectedReasonType(PaymentReasonType.CREDIT_IN_ACCOUNT) }
            .show(activity.supportFragmentManager, "reason")

        // The plain AppCompatActivity does not implement ChangePaymentReasonListener. The
        // IllegalArgumentException comes while idle runs the show transaction.
        val error = runCatching { idle() }.exceptionOrNull()

        assertTrue(error is IllegalArgumentException)
    }

    @Test
    fun `the message typed in the insert message dialog goes to the message view of the screen`() {
        val messageView = MessageView(activity)
        // The typed text is expected to land in this MessageView, which is set as the activity's
        // content.
        activity.setContentView(messageView)

        InsertMessageDialog().show(activity.supportFragmentManager, "message")
        idle()
        dialogView<EditText>("message", R.id.etDialogInputMessage).setText("Valeu pelo almoço")
        dialogView<Button>("message", R.id.btDialogContinue).performClick()
        idle()

        assertEquals("Valeu pelo almoço", messageView.messageText.text.toString())
    }

    @Test
    fun `a line break typed next to another one is dropped and the rest of the message stays`() {
        activity.setContentView(MessageView(activity))
        InsertMessageDialog().show(activity.supportFragmentManager, "message")
        idle()
        val input = dialogView<EditText>("message", R.id.etDialogInputMessage)

        input.setText("Oi\ntudo bem")
        // Index 3 is right after the existing line break. The inserted break is dropped, so the
        // text stays as it was.
        input.text.insert(3, "\n")

        assertEquals("Oi\ntudo bem", input.text.toString())
    }

    @Test
    fun `the generic error screen stops in its hidden extra names`() {
        // Without a close destination the default destination's name is decoded first; with one,
        // the title extra's name: both from empty data.
        val withoutDestination = runCatching {
            Robolectric.buildActivity(GenericErrorActivity::class.java).setup()
        }.exceptionOrNull()
        val withDestination = runCatching {
            Robolectric.buildActivity(
                GenericErrorActivity::class.java,
                Intent().putExtra("keyDestinyCloseButtonActivity", AppCompatActivity::class.java.name)
            ).setup()
        }.exceptionOrNull()

        // The two starts fail with different exception types, which tells the two paths apart.
        assertTrue(withoutDestination is NegativeArraySizeException)
        assertTrue(withDestination is ArrayIndexOutOfBoundsException)
    }

    @Test
    fun `the disabled feature screen shows its title and closes`() {
        // The screen class is loaded by its name and cast unchecked to Class<Activity> so that
        // Robolectric can build it.
        @Suppress("UNCHECKED_CAST")
        val screenClass = Class.forName("br.com.daldadex.iti.sdk.customviews.error.DisabledFeatureActivity") as Class<Activity>
        val screen = Robolectric.buildActivity(screenClass).setup().get()

        assertNotNull(screen.findViewById<TextView>(R.id.fd_title))
        // The close button finishes the screen.
        screen.findViewById<ButtonIcon>(R.id.btClose).performClick()

        assertTrue(screen.isFinishing)
    }

    /**
     * Records the last reason the dialog hands over; selected stays null until then.
     */
    class ReasonHostActivity : AppCompatActivity(), ChangePaymentReasonListener {
        var selected: PaymentReasonType? = null
        override fun onReasonSelected(reasonType: PaymentReasonType) {
            selected = reasonType
        }
    }

    /**
     * Keeps one string per event: component/name for field events and prefix/name for map events.
     * getAnalyticsId returns the name unchanged.
     */
    private class RecordingAnalytics(val events: MutableList<String>) : CustomViewAnalytics {
        override fun trackEventWithFields(component: String, name: String, linkType: String?, contextIdentifier: String?, source: String?) {
            events += "$component/$name"
        }

        override fun getAnalyticsId(name: String): String = name

        override fun trackEventWithMap(prefix: String, name: String?, fields: HashMap<String, Any>) {
            events += "$prefix/$name"
        }
    }

    /**
     * Any deeplink gives a bare ACTION_VIEW intent, and the default close destination is
     * AppCompatActivity.
     */
    private object NoRouter : CustomViewRouter {
        override fun createDeeplinkIntent(context: Context, deeplink: String): Intent = Intent(Intent.ACTION_VIEW)
        override fun defaultCloseDestination(context: Context): Class<out Activity> = AppCompatActivity::class.java
    }
}
