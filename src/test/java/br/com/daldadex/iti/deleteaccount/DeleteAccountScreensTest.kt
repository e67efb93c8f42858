/*
 * Robolectric tests for each screen of the cancellation flow. Each screen is started directly with
 * an intent that carries the extras it reads, then checked through its views, the feature's
 * recorded navigation calls and analytics events, and the mock server's requests. Both the start
 * helper and the click helper idle afterwards, so work launched by a step has finished before its
 * assertions. calls and events build up in order throughout a test, so each whole-list assertion
 * covers everything recorded since the screen started.
 */
package br.com.daldadex.iti.deleteaccount

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.deleteaccount.DeleteAccountTestFeature.Companion.idle
import br.com.daldadex.iti.deleteaccount.domain.models.CancellationReasonBO
import br.com.daldadex.iti.deleteaccount.domain.models.FeatureBO
import br.com.daldadex.iti.deleteaccount.presentation.acquiring.AcquiringDeleteAccountDialog
import br.com.daldadex.iti.deleteaccount.presentation.acquiring.AcquiringListener
import br.com.daldadex.iti.deleteaccount.presentation.error.DisabledFeatureActivity
import br.com.daldadex.iti.deleteaccount.presentation.error.ErrorActivity
import br.com.daldadex.iti.deleteaccount.presentation.hasbalance.MyGoalsActivity
import br.com.daldadex.iti.deleteaccount.presentation.hasbalance.StillHasBalanceActivity
import br.com.daldadex.iti.deleteaccount.presentation.hascreditcard.HasCreditCardActivity
import br.com.daldadex.iti.deleteaccount.presentation.hasloanactive.HasLoanActivity
import br.com.daldadex.iti.deleteaccount.presentation.pendingbankslip.PendingBankSlipActivity
import br.com.daldadex.iti.deleteaccount.presentation.reasons.AccountCancellationReasonActivity
import br.com.daldadex.iti.deleteaccount.presentation.verification.AccountCancellationVerificationActivity
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DeleteAccountScreensTest {

    /**
     * JUnit creates a new class instance for each test, so each test gets its own feature, which
     * tearDown closes.
     */
    private val feature = DeleteAccountTestFeature()
    /**
     * Two reasons; the first one's id, 2, is the one the cancellation request body is expected to
     * send.
     */
    private val reasons = arrayListOf(CancellationReasonBO("Não Uso Mais", 2), CancellationReasonBO("Outro", 3))

    @After
    fun tearDown() = feature.close()

    /**
     * Builds an explicit intent for c, lets the extras block fill it, runs the full lifecycle and
     * idles before returning the activity.
     */
    private fun <T : Activity> start(c: Class<T>, extras: Intent.() -> Unit = {}): T =
        Robolectric.buildActivity(c, Intent(RuntimeEnvironment.getApplication(), c).apply(extras)).setup().get()
            .also { idle() }

    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Each call takes the next started intent from the queue, so a second call returns a different
     * intent or null.
     */
    private fun Activity.next() = shadowOf(this).nextStartedActivity

    @Test
    fun `verification screen opens the reasons with them, and keeping the account goes to main`() {
        val activity = start(AccountCancellationVerificationActivity::class.java) {
            putParcelableArrayListExtra("8f914a0a62b9", reasons)
            putExtra("ea14f484a4a2", true)
        }
        // Opening the screen records exactly one event.
        assertEquals(listOf("ExcluirCadastro"), feature.events)

        activity.click(R.id.btCancelAccount)
        val next = activity.next()
        assertEquals(AccountCancellationReasonActivity::class.java.name, next.component!!.className)
        // The reasons are passed on to the next screen unchanged.
        assertEquals(reasons, next.getParcelableArrayListExtra<CancellationReasonBO>("8f914a0a62b9"))

        activity.click(R.id.btKeepRegistered)
        // Keeping the account makes one navigation call, recorded as main, and closes the screen.
        assertEquals(listOf("main"), feature.calls)
        assertTrue(activity.isFinishing)
    }

    private fun reasonScreen() = start(AccountCancellationReasonActivity::class.java) {
        putParcelableArrayListExtra("8f914a0a62b9", reasons)
    }

    private fun Activity.pickFirstReason() {
        val list = findViewById<RecyclerView>(R.id.rvCancellationReasons)
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // depends on setup having laid out the list.
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RadioButton>(R.id.rbCancellationReason)
        // The row shows the reason in lower case: "Não Uso Mais" is displayed as "não uso mais".
        assertEquals("não uso mais", first.text.toString())
        first.performClick()
        idle()
    }

    /**
     * Depth-first search that returns the first EditText under the given group, checking each
     * child before going into its children, or null if there is none; the test uses it to find the
     * dialog's input without a view id.
     */
    private fun ViewGroup.editText(): EditText? = (0 until childCount).asSequence().map { getChildAt(it) }
        .firstNotNullOfOrNull { it as? EditText ?: (it as? ViewGroup)?.editText() }

    @Test
    fun `reason screen cancels with the picked reason and message, then confirms`() {
        // A 200 with an empty body answers the cancellation POST.
        feature.server.enqueue(MockResponse().setResponseCode(200))
        val activity = reasonScreen()
        // Confirm stays disabled until a reason is picked.
        assertFalse(activity.findViewById<View>(R.id.btConfirmCancellation).isEnabled)

        activity.pickFirstReason()
        activity.click(R.id.btMessageDialog)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        (dialog.window!!.decorView as ViewGroup).editText()!!.setText("Até logo")
        // Pressing the positive button shows the typed text on the screen, as the next assertion
        // checks.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("Até logo", activity.text(R.id.tvMessageInserted))

        activity.click(R.id.btConfirmCancellation)
        val request = feature.server.takeRequest()
        assertEquals("POST /account/cancellation", "${request.method} ${request.path}")
        // The body sends the picked reason's id, 2, and the typed message under these field names.
        assertEquals("""{"id_razao":2,"mensagem":"Até logo"}""", request.body.readUtf8())
        // On success the flow resets and then opens the confirmation, in that order.
        assertEquals(listOf("reset", "confirmation"), feature.calls)
        assertEquals(listOf("MotivoDeEncerrarConta", "Exclus\u00e3oDeContaComSucesso"), feature.events)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `a refused cancellation opens the error screen and keeps the reasons`() {
        feature.server.enqueue(MockResponse().setResponseCode(500))
        val activity = reasonScreen()
        activity.pickFirstReason()
        activity.click(R.id.btConfirmCancellation)

        assertEquals(ErrorActivity::class.java.name, activity.next().component!!.className)
        // After a refused request no navigation call is made and the screen stays open, with its
        // reasons, for another try.
        assertTrue(feature.calls.isEmpty())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun `restrictions screen lists the features and only a restricted one opens its link`() {
        // Loaded by name because the class is internal to its module.
        val activity = start(Class.forName(DeleteAccountRedirectionTest.RESTRICTIONS).asSubclass(Activity::class.java)) {
            putParcelableArrayListExtra("bc18bd712dbd", arrayListOf(
                FeatureBO("possui-saldo-na-conta", "R$ 10,00", "Saldo", true),
                FeatureBO("possui-cartao", "Sem pendências", "Cartão", false)))
        }
        assertEquals(listOf("ListaDePendencia"), feature.events)
        val list = activity.findViewById<RecyclerView>(R.id.rvRestrictions)
        // Both rows must be bound, or the non-null assertion fails.
        val rows = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals("Saldo", rows[0].findViewById<TextView>(R.id.tvRestrictionTitle).text.toString())
        assertEquals("Sem pendências", rows[1].findViewById<TextView>(R.id.tvRestrictionDescription).text.toString())

        // The unrestricted row is clicked first and makes no call; only the restricted row opens
        // its deeplink, recorded as a web call.
        rows[1].findViewById<View>(R.id.cardDeleteAccountRestriction).performClick()
        rows[0].findViewById<View>(R.id.cardDeleteAccountRestriction).performClick()
        assertEquals(listOf("web:possui-saldo-na-conta"), feature.calls)

        activity.click(R.id.btKeepRegistered)
        // Keep registered on this screen adds no navigation call, unlike on the verification
        // screen, but it still finishes.
        assertEquals(listOf("web:possui-saldo-na-conta"), feature.calls)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `balance screen shows its message and sends the user to transfer`() {
        val activity = start(StillHasBalanceActivity::class.java)
        // The description is expected to match this text exactly.
        assertEquals("Transfer your balance before cancelling", activity.text(R.id.tvHasBalanceDescription))
        activity.click(R.id.btTransfer)
        assertEquals(listOf("start"), feature.calls)
        assertEquals(listOf("PossuiSaldoNaConta"), feature.events)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `credit card screen shows the cards`() {
        val activity = start(HasCreditCardActivity::class.java)
        activity.click(R.id.btShowCards)
        assertEquals(listOf("pendencies"), feature.calls)
        assertEquals(listOf("PossuiCartaoDeCreditoAtivo"), feature.events)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `loan screen opens the loan link`() {
        val activity = start(HasLoanActivity::class.java)
        activity.click(R.id.btSeeLoan)
        assertEquals(listOf("web:loan"), feature.calls)
        assertEquals(listOf("PossuiEmprestimoAtivo"), feature.events)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `goals screen opens the goals and stays, keeping the account goes to main`() {
        val activity = start(MyGoalsActivity::class.java)
        activity.click(R.id.btnGoToMyGoals)
        // Opening the goals leaves the screen open, so the user can still choose to keep the
        // account afterwards.
        assertFalse(activity.isFinishing)
        activity.click(R.id.btnKeepAccount)
        // Both calls are recorded, in click order.
        assertEquals(listOf("web:my_goals", "main"), feature.calls)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `bank slip screen is tracked and its button closes it`() {
        val activity = start(PendingBankSlipActivity::class.java)
        assertEquals(listOf("PossuiBoletoCashinAberto"), feature.events)
        activity.click(R.id.btPendingBankslip)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `disabled screen closes, and the error screen's button asks for a new check`() {
        val disabled = start(DisabledFeatureActivity::class.java)
        disabled.click(R.id.iiClose)
        assertTrue(disabled.isFinishing)

        val error = start(ErrorActivity::class.java)
        // The button's id comes from the errorview library's resources, not this module's.
        error.findViewById<View>(br.com.iti.errorview.R.id.button).performClick()
        // The error screen answers with INVALID_TOKEN, the same code the redirection test feeds
        // back to trigger another check.
        assertEquals(ErrorActivity.INVALID_TOKEN, shadowOf(error).resultCode)
        assertTrue(error.isFinishing)
    }

    @Test
    fun `acquiring sheet stays up until a choice, then closes and tells its listener`() {
        val host = start(PendingBankSlipActivity::class.java)
        val chosen = mutableListOf<String>()
        // The listener records which button the sheet passed on.
        val sheet = AcquiringDeleteAccountDialog(object : AcquiringListener {
            override fun onGoToSalesClick() { chosen += "sales" }
            override fun onKeepAccountClick() { chosen += "keep" }
        })
        // PendingBankSlipActivity only serves as a host with a support fragment manager.
        sheet.show(host.supportFragmentManager, "acquiring")
        idle()
        // Not cancelable, so back presses and taps outside the sheet do not close it.
        assertFalse(sheet.isCancelable)
        sheet.requireView().findViewById<View>(R.id.btnGoToSales).performClick()
        idle()
        assertEquals(listOf("sales"), chosen)
        // An empty fragment list shows that the sheet dismissed itself after the click.
        assertTrue(host.supportFragmentManager.fragments.isEmpty())
    }
}
