/*
 * Builds a real InsertAccountView in a bare AppCompatActivity and binds AccountFormViewSlice to it
 * with a recording router. It then fills agency, account and digit and presses continue. The
 * router collects every TransferTypeState passed to openTransferFlow, and continueOnForm expects
 * exactly one, cast to PixTransferType. The signed-in user is set in SessionUtil before each run
 * and reset after, because the own-account case takes its recipient from that user.
 */
package com.daldadex.iti.features.tedtef

import android.content.Context
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import br.com.daldadex.iti.pix.core.data.dto.PaymentEntryMode
import br.com.daldadex.iti.pix.core.domain.entity.PaymentTransactionType
import br.com.daldadex.iti.pix.core.domain.entity.PixTransferType
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.insertaccount.InsertAccountView
import com.daldadex.iti.data.session.SessionUser
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.tedtef.model.TypePixAccount
import com.daldadex.iti.features.tedtef.ui.tedtef.AccountFormViewSlice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The account form's continue: the typed account becomes the payment that the transfer flow opens with. */
@RunWith(RobolectricTestRunner::class)
class AccountFormViewSliceTest {

    /**
     * Every state passed to openTransferFlow. single() later fails if the click produced none or
     * more than one.
     */
    private val opened = mutableListOf<TransferTypeState>()
    private val router = object : TedTefExternalRouter {
        override fun openTransferFlow(context: Context, flowId: String, transactionType: TransferTypeState) {
            opened += transactionType
        }

        // goToTedTef records nothing, so a continue that took that route would leave opened empty
        // and fail single().
        override fun goToTedTef(context: Context, documentNumber: String, transferTypeState: TransferTypeState) = Unit
    }

    @After
    fun signOut() {
        // Resets the shared session, so the user set in continueOnForm does not carry into other
        // tests.
        SessionUtil.user = SessionUser()
    }

    private fun continueOnForm(fill: (InsertAccountView) -> Unit): PixTransferType {
        // This session user is what an own-account transfer is expected to name as recipient.
        SessionUtil.user = SessionUser(name = "Ana Souza", document = "12345678909")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val form = InsertAccountView(activity)
        activity.setContentView(form)
        // The bank is set directly, and its code is what the payment's bankNumber must carry.
        form.setBank("Banco Exemplo", "001")
        val slice = AccountFormViewSlice(router)
        // The callback forwards to the slice's own openTransferFlow with the fixed arguments 23, 0
        // and CURRENT. When bind invokes it is up to the slice.
        slice.bind(activity.lifecycle, form) { slice.openTransferFlow(23, 0, TypePixAccount.CURRENT) }
        form.findViewById<EditText>(R.id.tieAgency).setText("0001")
        form.findViewById<EditText>(R.id.tieAccount).setText("12345")
        form.findViewById<EditText>(R.id.tieDigit).setText("6")
        // Test-specific input goes in after the shared fields and before the click.
        fill(form)
        form.findViewById<Button>(R.id.btFormContinue).performClick()
        return opened.single() as PixTransferType
    }

    @Test
    fun `a Pix transfer to the user's own account opens the transfer flow with the account and the user as recipient`() {
        // Checking the ownership box is the only extra input, so the name and document fields stay
        // empty.
        val payment = continueOnForm { it.findViewById<AppCompatCheckBox>(R.id.cbOwnership).isChecked = true }.paymentDTO

        assertEquals(PaymentTransactionType.PIX, payment.transactionType)
        assertEquals(PaymentEntryMode.DIGI_PIX_PARTICIPANT, payment.entryMode)
        assertEquals("001", payment.bankAccount?.bankNumber)
        assertEquals("0001", payment.bankAccount?.agency)
        assertEquals("12345", payment.bankAccount?.accountNumber)
        assertEquals("6", payment.bankAccount?.accountDigit)
        // The CURRENT account type given in bind is expected to appear as the code CACC.
        assertEquals("CACC", payment.bankAccount?.accountType)
        assertEquals("Ana Souza", payment.recipientName)
        assertEquals("12345678909", payment.recipientDocument)
    }

    @Test
    fun `an account of another owner keeps the typed owner as recipient`() {
        // With the ownership box left unchecked, the typed name and CPF/CNPJ fields supply the
        // recipient.
        val payment = continueOnForm {
            it.findViewById<EditText>(R.id.tieName).setText("Bia Lima")
            it.findViewById<EditText>(R.id.tieCpfCnpj).setText("11144477735")
        }.paymentDTO

        assertEquals("Bia Lima", payment.recipientName)
        assertEquals("11144477735", payment.recipientDocument)
    }
}
