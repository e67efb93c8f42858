/*
 * Shows a Pix payment code, with its amount, expiry and a QR image, from data passed in by
 * createIntent as intent extras. onCreate logs the screen load, then setUp wires the toolbar, the
 * text and QR views, and the two option buttons. Copying puts the code on the clipboard and opens
 * a confirmation sheet. Paying checks the balance flag: with balance it starts the secure payment
 * intent, and without it it shows an error dialog that can open the limit screen. Pressing back
 * also starts the menu screen and finishes this one.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle

import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.ui.BaseActivity
import br.com.daldadex.iti.creditcard.databinding.ActionSheetCopyPixCodeBinding
import br.com.daldadex.iti.creditcard.databinding.ActivityPaymentPixCodeBinding
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.model.PixCodeViewData
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.tracker.PaymentTracker
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.ui.customview.templateerror.ErrorWithoutBalanceFailure
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.utils.BitmapCodeUtil
import br.com.daldadex.iti.creditcard.routes.CreditCardExternalRoutes

import com.google.zxing.BarcodeFormat
import com.daldadex.ids.components.IdsActionSheet
import com.daldadex.ids.components.IdsTemplateError
import com.daldadex.iti.core.extensions.emptyString

import org.koin.android.ext.android.inject

internal class PaymentPixCodeActivity : BaseActivity() {

    /**
     * The first access inflates the layout and calls setContentView, so the screen gets its
     * content only when setUp first touches binding.
     */
    val binding: ActivityPaymentPixCodeBinding by lazy {
        ActivityPaymentPixCodeBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private val paymentTracker by inject<PaymentTracker>()
    private val clipboardManager by lazy { getSystemService(CLIPBOARD_SERVICE) as ClipboardManager }
    private val creditCardExternalRoutes by inject<CreditCardExternalRoutes>()

    /**
     * Reads the extra written by createIntent. It is null when that extra is missing, and every
     * use below goes through safe calls.
     */
    private val pixCodeViewData by lazy {
        intent.getParcelableExtra<PixCodeViewData>(PIX_CODE_DATA)
    }

    /**
     * Defaults to false when the extra is absent, which sends the pay button to the no-balance
     * error.
     */
    private val isBalanceToPay by lazy {
        intent.getBooleanExtra(IS_BALANCE_TO_PAY, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        paymentTracker.screenLoad()
        setUp()
    }

    private fun setUp() {
        setupToolbar()
        bindViewData()
        setupCopyButton()
        setupPayButton()
    }

    private fun setupToolbar() {
        binding.headerPaymentPixCode.setFirstIconClick {
            paymentTracker.actionBackBtn()
            onBackPressed()
        }
    }

    /**
     * After the default back handling, starts the menu intent and finishes, so back leads to the
     * menu as well.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(creditCardExternalRoutes.getMenuIntent(this))
        finish()
    }

    private fun bindViewData() = binding.apply {
        tvPaymentPixCodeValue.text = pixCodeViewData?.amount
        tvPaymentPixCodeValidate.text = pixCodeViewData?.expiresAt
        // A null pix code still reaches showQrCode, as a null receiver.
        pixCodeViewData?.pixCode.showQrCode()
    }

    /**
     * A null receiver gives a null bitmap, which clears the image. Otherwise the text is encoded
     * as a QR code of WIDTH by HEIGHT (300 by 300).
     */
    private fun String?.showQrCode() = binding.apply {
        val bitmap = this@showQrCode?.let {
            BitmapCodeUtil.generateBitmap(
                content = it,
                width = WIDTH,
                height = HEIGHT,
                barcodeFormat = BarcodeFormat.QR_CODE
            )
        }
        ivQrCodePix.setImageBitmap(bitmap)
        ivQrCodePix.contentDescription = getString(R.string.payment_pix_code_acs_qrcode_image)
    }

    private fun setupCopyButton() = binding.apply {
        btnPayOptions.setSecondaryButtonOnClickListener {
            paymentTracker.actionPixCopyBtn()
            // Copies the code as plain text with an empty label, and opens the confirmation sheet
            // only after the clip has been set.
            ClipData.newPlainText(emptyString(), pixCodeViewData?.pixCode).also { clip ->
                clipboardManager.setPrimaryClip(clip)
                showCopyActionSheet()
            }
        }
    }

    private fun setupPayButton() = binding.btnPayOptions.apply {
        setPrimaryButtonOnClickListener {
            paymentTracker.actionPixToPayBtn()
            // The flag read once from the intent picks the branch, so the same screen always takes
            // the same path on every tap.
            if (isBalanceToPay) openPaymentFlow()
            else showErrorWithoutBalance()
        }
    }

    private fun openPaymentFlow() {
        // Does nothing when there is no pix code, so the tap is tracked but nothing opens.
        pixCodeViewData?.pixCode?.let { pixKey ->
            creditCardExternalRoutes.getSecureIntent(this, pixKey, true, true).also {
                startActivity(it)
            }
        }
    }

    private fun showErrorWithoutBalance() {

        // The primary action only tracks the tap. The secondary action tracks it and then opens
        // the limit screen.
        val errorFailure = ErrorWithoutBalanceFailure(context = this,
            onClickPrimaryAction = {
                paymentTracker.popUpPayWithOtherCardBtn()
            }, onClickSecondaryAction = {
                paymentTracker.popUpAddBalanceBtn()
                creditCardExternalRoutes.getLimitIntent(this).also{
                    startActivity(it)
                }
            })

        // The dialog's fragment tag is the simple class name of IdsTemplateError.
        IdsTemplateError.create(errorFailure).show(supportFragmentManager, IdsTemplateError::class.simpleName)
    }

    private fun showCopyActionSheet() {

        // Each copy tap inflates a fresh layout and builds a new sheet.
        val viewBinding = ActionSheetCopyPixCodeBinding.inflate(layoutInflater)
        IdsActionSheet(
            context = this,
            contentView = viewBinding.root
        ).also { actionSheet ->
            actionSheet.apply {
                setHeaderTitle(getString(R.string.payment_pix_code_title_action_sheet))
                setCancelable(true)
                setShowCloseButton(show = true)
                setFooterStyle(style = IdsActionSheet.FooterStyle.Sided)
                getFixedButtonLayout()?.apply {
                    setIdsStyle(R.style.Ids_FixedButtonLayout_Default)
                    setPrimaryText(getString(R.string.payment_pix_code_text_button_action_sheet))
                    // The footer's primary button only closes the sheet.
                    setPrimaryButtonOnClickListener {
                        dismiss()
                    }
                }
                show()
            }
        }
    }

    companion object {
        private const val WIDTH = 300
        private const val HEIGHT = 300
        private const val PIX_CODE_DATA = "PIX_CODE_DATA"
        private const val IS_BALANCE_TO_PAY = "IS_BALANCE_TO_PAY"

        /**
         * Builds the launching intent. Its keys must match the ones the lazy properties read, or
         * the data arrives as null and the balance flag as false.
         */
        fun createIntent(
            context: Context,
            data: PixCodeViewData?, isBalanceToPay: Boolean
        ) = Intent(context, PaymentPixCodeActivity::class.java).apply {
            putExtra(PIX_CODE_DATA, data)
            putExtra(IS_BALANCE_TO_PAY, isBalanceToPay)
        }

    }
}
