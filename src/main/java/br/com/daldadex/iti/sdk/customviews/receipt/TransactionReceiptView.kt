package br.com.daldadex.iti.sdk.customviews.receipt

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon
import br.com.daldadex.iti.sdk.customviews.textview.TextViewMonetary
import br.com.daldadex.iti.sdk.itiktxcore.extensions.bindToActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrency
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatDecimal
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getColorCompat
import br.com.daldadex.iti.sdk.itiktxcore.extensions.sendAccessibilityEvent
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityTitle
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setViewVisible
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toPixels

/**
 * View customizável de comprovante de transferências
 *
 * Exemplo de uso:
 * ```xml
 * <br.com.daldadex.iti.sdk.customviews.receipt.TransactionReceiptView
 *     android:id="@+id/receiptView"
 *     xmlns:app="http://schemas.android.com/apk/res-auto"
 *     android:layout_width="match_parent"
 *     android:layout_height="match_parent"
 *     app:receiptTitle="Sua transferência foi feita com sucesso."
 *     app:receiptTopTitle="text"
 *     app:showButtons="true"
 *     app:showDate="true"
 *     app:showDisclaimer="true" />
 * ```
 */
class TransactionReceiptView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Notifica o listener sobre o clique no compartilhamento de conta
         */
        private fun notifyListener(view: TransactionReceiptView, clickedView: View) {
            view.listener?.onTopTitleClicked()
        }
    }

    private var listener: TransactionReceiptViewListener? = null

    val addressNameText: TextView by lazy { findViewById(R.id.tvRequestSentAddressName) }
    val destinyDescriptionText: TextView by lazy { findViewById(R.id.tvRequestSentDestinyDescription) }
    val agencyOrAccountPaymentText: TextView by lazy { findViewById(R.id.tvRequestSentAgencyOrAccountPayment) }
    val rechargeAddresseePhoneText: TextView by lazy { findViewById(R.id.tvRechargeAddresseePhone) }
    val addresseePhoneText: TextView by lazy { findViewById(R.id.tvRequestSentAddresseePhone) }
    private val sentValueMonetary: TextViewMonetary by lazy { findViewById(R.id.tvRequestSentValue) }
    val receiptTitleText: TextView by lazy { findViewById(R.id.tvReceiptTitle) }
    val installmentsText: TextView by lazy { findViewById(R.id.tvRequestInstallments) }
    val divisorDisclaimer: View by lazy { findViewById(R.id.divisorDisclaimer) }
    val disclaimerText: TextView by lazy { findViewById(R.id.tvDisclaimer) }
    val receiptDetailsButton: Button by lazy { findViewById(R.id.btReceiptDetails) }
    val cardSuccessLayout: ConstraintLayout by lazy { findViewById(R.id.clCard) }
    val carrierText: TextView by lazy { findViewById(R.id.tvCarrier) }
    val rechargeDisclaimerLayout: ConstraintLayout by lazy { findViewById(R.id.clRechargeDisclaimer) }
    val divisorRecharge by lazy { findViewById<TextView>(R.id.tvDescriptionCharge) }
    val addressNickNameText by lazy { findViewById<TextView>(R.id.tvRequestSentAddressNickName) }

    val transactionCodeLayout: ConstraintLayout by lazy { findViewById(R.id.clReceiptTransactionCode) }
    val transactionCodeText: TextView by lazy { findViewById(R.id.tvReceiptTransactionCode) }

    val cardInfoLayout: LinearLayout by lazy { findViewById(R.id.llCardInfo) }
    val cardPaymentFlagImage: ImageView by lazy { findViewById(R.id.ivReceiptCardPaymentFlag) }
    val cardNameText: TextView by lazy { findViewById(R.id.tvReceiptCardName) }

    val shareBillText: TextView by lazy { findViewById(R.id.tvShareBill) }

    val detailsFeeText : TextView by lazy { findViewById(R.id.tvDetailsFee) }

    private val divisorRechargeView: View by lazy { findViewById(R.id.divisorRecharge) }
    private val contactSavedContainer : LinearLayoutCompat by lazy { findViewById(R.id.container_contact_saved) }
    private val topTitleText: TextView by lazy { findViewById(R.id.tvReceiptTopTitle) }
    val date: TextView by lazy { findViewById(R.id.tvDate) }
    val closeButton: Button by lazy { findViewById(R.id.btClose) }
    val divisorDate: View by lazy { findViewById(R.id.divisorDate) }

    private val successImage: ImageView by lazy { findViewById(R.id.ivCheck) }
    val savedContactsLayout by lazy { findViewById<LinearLayout>(R.id.layoutSavedContact) }

    val detailsInstallmentText by lazy { findViewById<TextView>(R.id.tvDetailsInstallment) }
    val headerReceiptLayout by lazy { findViewById<ConstraintLayout>(R.id.clHeaderReceipt) }
    val qrCodeScheduledText by lazy { findViewById<TextView>(R.id.tvQrCodeScheduled) }

    private val checkIcon by lazy { findViewById<ImageView>(R.id.ivCheck) }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_transaction_receipt, this, true)
        attrs.applyAttributes()
    }

    interface TransactionReceiptViewListener {
        fun onTopTitleClicked()
    }

    /**
     * Realiza as configurações iniciais conforme os parâmetros informados na view
     */
    private fun AttributeSet?.applyAttributes() {
        with(context.theme.obtainStyledAttributes(this, R.styleable.TransactionReceiptView, 0, 0)) {
            getString(R.styleable.TransactionReceiptView_receiptTitle)?.let {
                setTitle(it)
            }

            receiptTitleText.setAccessibilityHeading(true)

            getString(R.styleable.TransactionReceiptView_receiptTopTitle)?.let {
                if (it.isNotEmpty()) {
                    topTitleText.text = it
                    topTitleText.setVisible(true)
                    topTitleText.setAccessibilityTitle()
                    topTitleText.setAccessibilityHeading(true)
                }
            }

            getBoolean(R.styleable.TransactionReceiptView_showDate, false).let {
                if (it) {
                    divisorDate.setVisible(true)
                    date.setVisible(true)
                }
            }

            getBoolean(R.styleable.TransactionReceiptView_showDisclaimer, false).let {
                if (it) {
                    divisorDisclaimer.setVisible(true)
                    disclaimerText.text = resources.getString(R.string.message_sucess_charge)
                    disclaimerText.setVisible(true)
                }
            }

            getBoolean(R.styleable.TransactionReceiptView_showButtons, false).let {
                if (it) {
                    receiptDetailsButton.setVisible(true)
                }
            }

            (context as? Activity)?.let {
                closeButton.bindToActivity(it)
            }

            shareBillText.sendAccessibilityEvent()
            recycle()

        }
    }

    /**
     * Seta o listener da view
     */
    fun setListener(listener: TransactionReceiptViewListener) {
        this.listener = listener
    }

    /**
     * Exibe compartilhamento de conta
     */
    fun setHasSplit(hasSplit: Boolean) {
        shareBillText.visibility = if (hasSplit) VISIBLE else GONE
        shareBillText.sendAccessibilityEvent()

        shareBillText.setOnClickListener {
            notifyListener(this, it)
        }
    }

    /**
     * Seta as infos do contato
     */
    fun setContactSavedFeedback(visibility: Boolean, success: Boolean) {
        if (!visibility) {
            savedContactsLayout.visibility = GONE
        } else {
            savedContactsLayout.visibility = VISIBLE
            if (success) {
                findViewById<TextView>(R.id.tvMsgContactSaved).apply {
                    text = "${context.getString(R.string.msg_contact_saved_success)}  "
                    setTextColor(context.getColorCompat(R.color.ocean_dark_106FF4))
                    setBackgroundResource(R.drawable.background_106ff4_right)
                }

                findViewById<TextViewIcon>(R.id.tvIconContactSaved).apply {
                    text = context.getString(R.string.icon_check)
                    setTextColor(context.getColorCompat(R.color.ocean_dark_106FF4))
                    setBackgroundResource(R.drawable.background_106ff4_left)
                }
            } else {
                findViewById<TextView>(R.id.tvMsgContactSaved).apply {
                    text = "${context.getString(R.string.msg_contact_saved_error)}  "
                    setTextColor(context.getColorCompat(R.color.grey_dark_6B6B6B))
                    setBackgroundResource(R.drawable.background_f9f9f9_right)
                }

                findViewById<TextViewIcon>(R.id.tvIconContactSaved).apply {
                    text = context.getString(R.string.icon_info)
                    setTextColor(context.getColorCompat(R.color.grey_dark_6B6B6B))
                    setBackgroundResource(R.drawable.background_f9f9f9_left)
                }
            }
        }
    }

    /**
     * Exibe as informações do cartão
     *
     * @param visibility Quando `true`, exibe as informações; `false` não altera a visibilidade
     */
    fun setCardInfoVisible(visibility : Boolean) {
        if(visibility) {
            cardInfoLayout.setVisible(true)
        }
    }

    /**
     * Alterna a visibilidade do código de transação.
     *
     * @param visibility Define se o layout deve ser exibido ou ocultado.
     * - `true`: Exibe o layout.
     * - `false`: Oculta o layout.
     */
    fun setTransactionCodeVisible (visibility: Boolean) {
        transactionCodeLayout.setVisible(visibility)
    }

    /**
     * Altera a visibilidade do salvamento de contato, ocultando ou exibindo o container com o conteúdo.
     *
     * @param isVisible Indica se o container deve ser visível (`true`) ou não visível (`false`).
     */
    fun setSavedContactVisible(isVisible: Boolean) {
        contactSavedContainer.setViewVisible(isVisible)
    }

    /**
     * Escolhe uma imagem para o estado de sucesso; com 0 usa a imagem padrão
     *
     * param: imageResource - Aceita uma imagem drawable
     */
    fun setImageStateSuccess(@DrawableRes imageResource : Int) {
        if (imageResource != 0) {
            successImage.setImageResource(imageResource)
        } else {
            successImage.setImageResource(R.drawable.ic_exito)
        }
    }

    /**
     * Seta o título da UI de comprovantes
     *
     * @param receiptTitle string a ser atribuída ao título
     */
    fun setTitle(receiptTitle: String) {
        receiptTitleText.text = receiptTitle
        receiptTitleText.setAccessibilityTitle()
    }

    /**
     * Atualiza o formato da moeda com base na resource string e aplica o valor ao texto.
     */
    private fun updateCurrencyFormat() {
        val currencyFormat = context.getString(R.string.currency_monetary)
        sentValueMonetary.text = sentValueMonetary.text.toString().formatCurrency(currencyFormat, 1.0f)
    }

    /**
     * Exibe as infos de Fee de uma transferência
     *
     * @param feeValue valor do Fee
     */
    fun setFeeInfo(feeValue: Double?) {
        feeValue?.let {
            detailsFeeText.apply {
                text = feeValue.formatDecimal().let {
                    resources.getString(R.string.fee_label_text, it)
                }
                setVisible(true)
            }
        }
    }

    /**
     * TextView Monetário
     *
     * Insere o valor enviado
     * @param value Valor numérico do campo
     */
    fun setSentValueMonetary(value: Number) {
        sentValueMonetary.setValueMonetary(value)
        updateCurrencyFormat()
    }

    /**
     * Insere o valor enviado
     */
    fun setSentValueText(value: String?) {
        sentValueMonetary.text = value
        updateCurrencyFormat()
    }

    /**
     * Define o padding da imagem exibida em dp
     *
     * @param paddingLeft - Int, padding esquerdo da view em dp
     * @param paddingTop - Int, padding superior da view em dp
     * @param paddingRight - Int, padding direito da view em dp
     * @param paddingBottom - Int, padding inferior da view em dp
     */
    fun setPaddingImage(
        paddingLeft: Int = 0,
        paddingTop: Int = 0,
        paddingRight: Int = 0,
        paddingBottom: Int = 0,
    ) {
        checkIcon.setPadding(
            paddingLeft.toPixels(),
            paddingTop.toPixels(),
            paddingRight.toPixels(),
            paddingBottom.toPixels()
        )
    }
}
