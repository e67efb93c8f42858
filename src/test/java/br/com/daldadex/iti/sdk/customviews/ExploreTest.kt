package br.com.daldadex.iti.sdk.customviews

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ExploreTest {

    private fun report(name: String, block: () -> Unit) {
        val e = runCatching(block).exceptionOrNull()
        val chain = generateSequence(e) { it.cause }.map { "${it.javaClass.simpleName}: ${it.message?.take(120)} @ ${it.stackTrace.firstOrNull { s -> s.className.contains("daldadex") }}" }.toList()
        println("EXPLORE $name -> " + (if (e == null) "OK" else chain.joinToString(" <- ")))
    }

    @Test
    fun explore() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialogs: List<Pair<String, () -> DialogFragment>> = listOf(
            "WithdrawInfoDialog" to { br.com.daldadex.iti.sdk.customviews.dialog.WithdrawInfoDialog() },
            "BottomMessageDialog" to { br.com.daldadex.iti.sdk.customviews.dialog.BottomMessageDialog() },
            "DisputeInfoDialog" to { br.com.daldadex.iti.sdk.customviews.dialog.DisputeInfoDialog() },
            "InfoDialog" to { br.com.daldadex.iti.sdk.customviews.dialog.InfoDialog() },
            "InformationDialog" to { Class.forName("br.com.daldadex.iti.sdk.customviews.dialog.InformationDialog").newInstance() as DialogFragment },
            "SystemErrorDialog" to { br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog() },
            "GenericBottomMessageDialog" to { br.com.daldadex.iti.sdk.customviews.dialog.GenericBottomMessageDialog() },
            "ErrorDialog" to { br.com.daldadex.iti.sdk.customviews.dialog.ErrorDialog() },
            "DialogCancelPayment" to { br.com.daldadex.iti.sdk.customviews.dialog.DialogCancelPayment() },
            "TransferAccountExplicationDialog" to { br.com.daldadex.iti.sdk.customviews.header.transfer.form.TransferAccountExplicationDialog() },
            "DialogLimitTransfer" to { br.com.daldadex.iti.sdk.customviews.confirmationpayment.dialog.DialogLimitTransfer() },
            "DialogPaymentPosQrcode" to { br.com.daldadex.iti.sdk.customviews.confirmationpayment.dialog.DialogPaymentPosQrcode() },
            "DialogChargebackPosQrCode" to { br.com.daldadex.iti.sdk.customviews.confirmationpayment.dialog.DialogChargebackPosQrCode() },
            "ChangePaymentReasonDialog" to { br.com.daldadex.iti.sdk.customviews.confirmationpayment.reason.dialog.ChangePaymentReasonDialog() },
            "InsertMessageDialog" to { br.com.daldadex.iti.sdk.customviews.confirmationpayment.message.dialog.InsertMessageDialog() },
            "BatchRequestPaymentDialog" to { br.com.daldadex.iti.sdk.customviews.batchrequestpayment.BatchRequestPaymentDialog() },
        )
        for ((name, make) in dialogs) report(name) {
            val d = make()
            d.show(activity.supportFragmentManager, name)
            activity.supportFragmentManager.executePendingTransactions()
            ShadowLooper.idleMainLooper()
            check(d.view != null) { "no view" }
            d.dismissAllowingStateLoss()
            activity.supportFragmentManager.executePendingTransactions()
        }
        report("GenericErrorActivity") { Robolectric.buildActivity(br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity::class.java).setup() }
        report("GenericErrorActivity+dest") { Robolectric.buildActivity(br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity::class.java, Intent().putExtra("keyDestinyCloseButtonActivity", AppCompatActivity::class.java.name)).setup() }
        report("DisabledFeatureActivity") { @Suppress("UNCHECKED_CAST") Robolectric.buildActivity(Class.forName("br.com.daldadex.iti.sdk.customviews.error.DisabledFeatureActivity") as Class<AppCompatActivity>).setup() }
        val root = activity.findViewById<android.view.ViewGroup>(android.R.id.content)
        val pkg = "br.com.daldadex.iti.sdk.customviews."
        val views = listOf("barcode.editor.BarcodeDateEditorView","barcode.editor.BarcodeMoneyEditorView","batchrequestpayment.SplitScreenBatchView","benefit.BenefitChip","button.CardWithTextButtonIcon","cancellationreason.CancellationReasonView","card.CardDetailTransactionView","card.CardIconButton","confirmationpayment.details.PaymentDetailsView","confirmationpayment.header.PaymentConfirmationHeaderView","confirmationpayment.message.MessageView","confirmationpayment.noticeview.ImportantNoticeView","confirmationpayment.paymentbutton.PaymentConfirmationButtonView","confirmationpayment.reason.PaymentReasonView","confirmationpayment.type.ChangePaymentMethodView","error.ReloadErrorCard","error.GenericErrorView","gridview.GridSimpleView","header.MarketplaceHeader","header.OnboardHeader","header.PixHeader","header.RoundedBottomHeader","header.barcode.BarcodeHeader","header.simple.HeaderSimpleView","header.transfer.account.HeaderTransferAccountView","header.transfer.form.HeaderTransferFormView","header.transfer.info.HeaderTransferInfoView","iconitau.ButtonIcon","iconitau.CircleViewIcon","iconitau.TextViewIcon","indicator.ParagraphIndicator","insertaccount.InsertAccountView","installment.InstallmentDetailsView","invitefriend.InviteFriendBottomView","loadingbutton.LoadingButton","login.ItemLoginHelp","markertitle.MarkerTitle","marketplace.ButtonWithPrice","marketplace.QuantitySelectorView","marketplace.TotalsValuesView","qrcode.QRCodeShareCard","receipt.ChargeStatusCard","receipt.ChargeStatusChat","receipt.ReceiptDocumentView","receipt.TransactionReceiptView","receipt.ui.ReceiptFieldView","search.SearchFilterView","timeline.TimelineDetailsAdjustmentView","timeline.TimelineDetailsBankslipView","timeline.TimelineDetailsView","timeline.TimelineDetailsWithdrawalView","timeline.summary.TimelineSummaryView")
        for (v in views) report(v) {
            val cls = Class.forName(pkg + v)
            val view = cls.getConstructor(android.content.Context::class.java).newInstance(activity) as View
            root.addView(view)
            ShadowLooper.idleMainLooper()
        }
    }
}
