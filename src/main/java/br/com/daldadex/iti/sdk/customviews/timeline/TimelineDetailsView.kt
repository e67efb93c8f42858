/*
 * Renders the details of a single timeline transaction in a ConstraintLayout inflated from
 * view_timeline_details, filled in by a caller through setter methods. Value setters write text
 * and accessibility descriptions into the child views. Most setHas... flags either hide a section
 * or, when true, notify the TimelineDetailsListener, which is read at call time, so setListener
 * must run first. Footer flags bind labels and click handlers onto two shared buttons, so call
 * order decides which label and action each button ends with. Header and value descriptions are
 * built from the current view text when the view is attached.
 */
package br.com.daldadex.iti.sdk.customviews.timeline

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.utils.BarcodeUtil
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getColorCompat
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isNullOrZero
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setButtonAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toBankSlipAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toBarcodeAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toCurrencyFormat
import br.com.daldadex.iti.sdk.itiktxcore.extensions.visible
import com.elrerix.core.extensions.setLiveRegionViewAccessibility
import crypto.DecodeState5
import kotlinx.android.synthetic.main.view_timeline_details.view.*

class TimelineDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Receives shown and click events; it stays null until setListener is called, and every use is
    // a safe call, so events raised earlier are dropped.
    private var listener: TimelineDetailsListener? = null

    init {
        // Inflates with this view as parent, which is what lets the synthetic child references
        // used by every setter resolve.
        inflate(context, R.layout.view_timeline_details, this)
    }

    // These two builders run here, not in the setters, because they read title, date and value
    // text as they are at attach time; text set after attachment is not reflected until the view
    // is attached again.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateHeaderAccessibility()
        updateValueAccessibility()
    }

    private fun updateHeaderAccessibility() {
        // Every occurrence of the string returned by decodeString in the shown date is replaced
        // with the localized R.string.at text, so the spoken date can differ from the displayed
        // one.
        val transactionDate = tvTimelineDetailTransactionDate.text.toString()
            .replace(decodeString(true, intArrayOf(), byteArrayOf()).intern(), context.getString(R.string.at))

        // The whole header layout gets one combined description of title and adjusted date, so it
        // is read as a single item.
        layoutTimelineDetailsHeader.contentDescription =
            context.getString(
                R.string.timeline_details_header_accessibility,
                tvTimelineDetailTransactionLabel.text,
                transactionDate
            )
    }

    private fun updateValueAccessibility() {
        // Wraps the value text as it is at attach time, so a later setValue call leaves this
        // description stale.
        tvTimelineDetailValue.contentDescription =
            context.getString(
                R.string.timeline_details_value_info_accessibility,
                tvTimelineDetailValue.text
            )
    }

    // Sets only descriptions. The visible text is set by setBankAccount with the same agency and
    // account, so what is spoken matches what is shown.
    private fun updateBankAccessibility(bankName: String, agency: String, account: String) {
        tvTimelineDetailBankName.contentDescription =
            context.getString(
                R.string.timeline_details_bank_name_info_accessibility,
                bankName
            )

        tvTimelineDetailCcAccountInfo.contentDescription =
            context.getString(
                R.string.timeline_details_account_info,
                agency,
                account
            )
    }


    fun setBankAccount(bankCode: String, bankName: String, agency: String, account: String) {
        // For example, bankCode "001" and bankName "Bank" give "001 - Bank", which is used both as
        // the shown text and inside the description.
        val itiBankNameWithCode = "${bankCode} - ${bankName}"

        updateBankAccessibility(itiBankNameWithCode, agency, account)

        tvTimelineDetailBankName.text = itiBankNameWithCode
        tvTimelineDetailCcAccountInfo.text =
            context.getString(R.string.timeline_details_account_info, agency, account)
    }

    fun setClientPhone(phone: String) {
        // For example, "(11) 91234-5678" loses its parentheses and take(2) gives "11", while
        // takeLast(4) gives "5678". The description speaks only these two parts, while the text
        // keeps the full number.
        val ddd = phone.replace("(", "").replace(")", "").take(2)
        val numbers = phone.takeLast(4)
        tvTimelineDetailClientPhone.text = phone
        tvTimelineDetailClientPhone.contentDescription =
            context.getString(
                R.string.timeline_details_it_client_info_accessibility,
                ddd,
                numbers
            )
    }

    fun setCompanyName(companyName: String) {
        tvTimelineDetailCompanyName.text = companyName
    }

    fun setDescription(description: String) {
        tvTimelineDetailDescription.apply {
            text = description
            contentDescription = context.getString(R.string.timeline_acs_message_receipt, description)
        }
    }

    // Makes its views visible by itself; setHasColorDescription only notifies the listener and
    // shows nothing.
    fun setColorDescription(description: String) {
        val spannableString = SpannableStringBuilder()

        // The span is Typeface.BOLD despite the variable name. Because the builder is empty, start
        // is 0 and the span covers the whole description.
        val italicSpan = StyleSpan(Typeface.BOLD)
        var start = spannableString.length
        spannableString.append(description)
        spannableString.setSpan(italicSpan, start, spannableString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        flTimelineDetailCollorDescription.visibility = View.VISIBLE

        tvTimelineDetailColorDescription.apply {
            visibility = View.VISIBLE
            text = spannableString
            contentDescription = context.getString(R.string.timeline_acs_message_receipt, description)
            // Background and text colour are fixed whatever the input. getColorCompat resolves the
            // colour resource to the int that setTextColor expects.
            background = context.getDrawable(R.drawable.background_description_timeline_recharge_error)
            context.getColorCompat(R.color.ocean_dark_106FF4).apply {
                setTextColor(this)
            }
        }
    }

    // The text is the localized prefix, then the decoded string, then the number. start is
    // captured after those two parts, so only the number is bold: if they total n characters, the
    // span covers n up to n plus the cellphone length.
    fun setCellphoneRecharge(cellphone: String) {
        val spannableString = SpannableStringBuilder()
            .append(context.getString(R.string.to_cellphone_recharge))
            .append(decodeString(true, intArrayOf(), byteArrayOf()).intern())


        val italicSpan = StyleSpan(Typeface.BOLD)
        var start = spannableString.length
        spannableString.append(cellphone)
        spannableString.setSpan(italicSpan, start, spannableString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        tvTimelineDetailCellPhoneRecharge.apply {
            visibility = View.VISIBLE
            text = spannableString
        }
    }

    // Shows the provider through the R.string.timeline_details_provider format; hiding is not
    // handled here.
    fun setProvider(provider: String) {
        tvTimelineProvider.apply {
            visibility = View.VISIBLE
            text = context.getString(R.string.timeline_details_provider, provider)
        }
    }

    fun showNotice() {
        tvTimelineDetailNotice.visibility = View.VISIBLE
    }

    // Delegates to the history view. Whether that view is shown is decided by setHasHistory.
    fun setHistory(historyEvent: TimelineTransactionHistoryView.HistoryEvent) {
        viewTimelineDetailsBodyHistoryInfo.setHistoryEvent(historyEvent)
    }

    fun setImage(image: Drawable) {
        ivTimelineDetailsImage.visibility = View.VISIBLE
        ivTimelineDetailsImage.setImageDrawable(image)
    }

    // tax passes through R.string.tax_only as a String.format pattern in the default locale.
    // Discounted and total values are shown as given.
    fun setTaxValues(tax: String, discountedValue: String, totalReceived: String) {
        val tvTransferTaxValue = tvTransferTaxValue
        val taxText = context.getString(R.string.tax_only)
        tvTransferTaxValue.text = String.format(taxText, tax)
        tvTransferTaxDiscountedValueValue.text = discountedValue
        tvTransferTaxTotalReceivedValue.text = totalReceived
        // The label is read from the layout text, so it follows whatever that TextView currently
        // shows.
        val taxLabelContentDescription = tvTransferTaxLabel.text.toString()
        val taxValueContentDescription = context.getString(R.string.tax_only)
        val taxValueAccessibility = String.format(taxValueContentDescription, tax)
        // Each group gets a label-plus-value description so a screen reader reads each row as one
        // item. The tax row separates them with a comma; the other two use a space.
        groupTransferTax.contentDescription = "$taxLabelContentDescription, $taxValueAccessibility"

        groupTransferTaxDiscounted.contentDescription =
            "${tvTransferTaxDiscountedValueLabel.text} $discountedValue"

        groupTransferTaxTotalReceived.contentDescription =
            "${tvTransferTaxTotalReceivedLabel.text} $totalReceived"
    }

    // Forwards installment data first, then card data, to detailCardPayment. That view is only
    // made visible by setHasCreditCardInfo.
    fun setCardPayment(
        finalDigits: String,
        cardIcon: Int?,
        network: String,
        nickName: String,
        showCard: Boolean,
        hasInstallmentsPaymentValues: Boolean,
        installmentInfoParcel: String,
        originalValue: Double,
        totalValue: Double,
        totalTax: Double,
        feeValue: Double,
        accessibilityTextParcels: String,
        isIconVisible: Boolean,
        titleAccessibility: String?,
        isInterest: Boolean
    ) {
        detailCardPayment.run {
            setupInstallmentInfo(
                hasInstallmentsPaymentValues,
                installmentInfoParcel,
                originalValue,
                totalValue,
                totalTax,
                feeValue,
                accessibilityTextParcels,
                titleAccessibility,
                isInterest
            )

            // Passes the drawable resource id as its decimal string, or null when isIconVisible is
            // false.
            val logo = if (isIconVisible) R.drawable.ic_card.toString() else null
            val title = context.getString(R.string.pay_with_iti_card_title)
            val visibilityDescription = context.getString(R.string.pay_with_iti_card_description)

            setupCardInfo(
                nickName,
                finalDigits,
                cardIcon,
                network,
                logo,
                title,
                visibilityDescription,
                showCard
            )
        }
    }

    fun setSispagErrorMessage(sispagErrorMessage: String) {
        tvSispagErrorMessage.text = sispagErrorMessage
    }

    // Shows both origin views; setHasTransactionOrigin(false) hides both of them again.
    fun setTransactionOrigin(iconText: String, descriptionText: String) {
        tvTimelineDetailTransactionOrigin.apply {
            text = descriptionText
            visibility = View.VISIBLE
        }
        tvTimelineDetailTransactionOriginIcon.apply {
            text = iconText
            visibility = View.VISIBLE
        }
    }

    fun setListener(listener: TimelineDetailsListener) {
        this.listener = listener
    }

    fun setTitle(title: String) {
        tvTimelineDetailTransactionLabel.text = title
        tvTimelineDetailTransactionLabel.setLiveRegionViewAccessibility(true)
    }

    fun setGenericInfo(genericInfo: SpannableString?) {
        // A null value leaves the previous text untouched. Visibility is controlled separately by
        // setHasGenericInfo.
        if(genericInfo == null) return
        tvTimelineDetailsGenericInfo.apply {
            tvTimelineDetailsGenericInfo.text = genericInfo
            setLiveRegionViewAccessibility(true)
        }
    }

    fun setBarcode(barcode: String?) {
        // A null barcode leaves the earlier text and description as they were; the description is
        // refreshed only when new text is set.
        barcode?.let {
            tvTimelineDetailBarcode.text = it
            updateBarcodeAccessibility()
        }
    }

    private fun updateBarcodeAccessibility() {
        // Reads the barcode back from the text view instead of taking a parameter, so it must run
        // after the text has been assigned.
        val barcode = tvTimelineDetailBarcode.text as String
        // BarcodeUtil.isBankSlip chooses between the two spoken formats. Either way the
        // description goes on the whole llBarcodeInfos container.
        if (BarcodeUtil.isBankSlip(barcode)) {
            llBarcodeInfos.contentDescription =
                barcode.toBankSlipAccessibility()
        } else {
            llBarcodeInfos.contentDescription =
                barcode.toBarcodeAccessibility()
        }
    }

    // An empty string keeps any earlier description. A non-empty one replaces what is spoken for
    // the title, while the shown text stays the same.
    fun setTitleDescription(titleDescription: String) {
        if (titleDescription.isNotEmpty()) {
            tvTimelineDetailTransactionLabel.contentDescription = titleDescription
        }
    }

    fun setClientName(clientName: String) {
        tvTimelineDetailClientName.text = clientName
    }

    fun setClientAvatarWithIcons(
        textIcon: String,
        startColor: Int = R.color.grey_dark_6B6B6B,
        endColor: Int = R.color.grey_dark_6B6B6B,
        drawableIcon: Int = R.drawable.background_gradient_beneficiary,
        isInitial: Boolean = false,
        imageRes: Int?
    ) {
        // A non-null imageRes wins, and textIcon, the colours and isInitial are then ignored.
        // Otherwise the text icon is drawn with the given colours, which both default to the same
        // grey.
        imageRes?.let {
            ivIcon.setDrawableIcon(it)
        } ?: ivIcon.setTexviewIcon(textIcon, startColor, endColor, drawableIcon, isInitial)
    }

    fun setDate(date: String) {
        tvTimelineDetailTransactionDate.text = date
    }

    fun setValue(value: String, colorRes: Int, isScratchedValue: Boolean) {
        // When isScratchedValue is true, a strikethrough spans indices 0 until length; when false,
        // the plain string is used.
        val cancelledValue = if (isScratchedValue) {
            SpannableString(value).apply {
                setSpan(StrikethroughSpan(), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        } else value
        tvTimelineDetailValuePayment.apply {
            text = cancelledValue
            // setTextColor takes a colour int, so colorRes must already be a resolved colour, not
            // a resource id.
            setTextColor(colorRes)
        }

        // A separate SpannableString is built so each of the two TextViews gets its own spannable.
        // Which of them is visible is decided by updatePaymentValueVisibility.
        val cancelledDetailValue = if (isScratchedValue) {
            SpannableString(value).apply {
                setSpan(StrikethroughSpan(), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        } else value
        tvTimelineDetailValue.apply {
            text = cancelledDetailValue
            setTextColor(colorRes)
        }
    }

    fun setInstallmentValue(installmentsValue: Int?, installments: Double?, modality: String?) {
        val view = tvTimelineInstallmentDetailValue
        // The line appears only when modality equals the decoded string and installmentsValue is
        // at least 2. With a value of 1 or null it is neither shown nor hidden, so it keeps the
        // layout's visibility.
        if (modality == decodeString(true, intArrayOf(), byteArrayOf()).intern() &&
            installmentsValue != null && installmentsValue > 1
        ) {
            view.isVisible = true
            // installments is formatted with toCurrencyFormat; a null value is passed to the
            // format as null.
            view.text = view.context.getString(
                R.string.timeline_details_installments_text,
                installmentsValue.toString(),
                installments?.toCurrencyFormat()
            )
        }
    }

    // This pattern repeats below: true only notifies the listener and leaves showing the section
    // to it, while false hides the section.
    fun setHasAccountInfo(hasAccountInfo: Boolean) {
        if (hasAccountInfo) listener?.onAccountInfoShown()
        else groupTimelineDetailAccountInfo.visibility = View.GONE
    }

    fun setHasAvatar(hasAvatar: Boolean) {
        if (hasAvatar) listener?.onAvatarShown()
        else viewTimelineDetailUserInitials.visibility = View.GONE
    }

    // Only reveals the barcode views; false leaves them in the layout's default visibility.
    fun setHasBarcode(hasBarcode: Boolean) {
        if (hasBarcode) {
            tvTimelineDetailBarcodeTitle.visibility = View.VISIBLE
            tvTimelineDetailBarcode.visibility = View.VISIBLE
        }
    }

    fun setHasGenericInfo(hasGenericInfo: Boolean) {
        if(hasGenericInfo){
            tvTimelineDetailsGenericInfo.visibility = View.VISIBLE
        }
    }

    fun setHasPhone(hasPhone: Boolean) {
        if (hasPhone) listener?.onPhoneShown()
        else tvTimelineDetailClientPhone.visibility = View.GONE
    }

    fun setHasCompanyName(hasCompanyName: Boolean) {
        if (hasCompanyName) listener?.onCompanyNameShown()
        else tvTimelineDetailCompanyName.visibility = View.GONE
    }

    // A null iconResId falls back to R.string.icon_money. The balance-payment description is set
    // even when a custom icon is given.
    fun setHasMoneyIcon(hasMoneyIcon: Boolean, iconResId: Int? = null) {
        if (!hasMoneyIcon) return
        tviTimelineDetailIcon.apply {
            visibility = View.VISIBLE
            setText(iconResId ?: R.string.icon_money)
            contentDescription =
                context.getString(R.string.acs_timeline_details_payment_with_iti_balance)
        }
    }

    // Toggles only whether the icon is exposed to accessibility; its text and visibility are
    // unchanged.
    fun setIsMoneyIconImportantForAccessibility(isImportantForAccessibility: Boolean) {
        tviTimelineDetailIcon.importantForAccessibility = if (isImportantForAccessibility)
            IMPORTANT_FOR_ACCESSIBILITY_YES
        else
            IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    // Shares tviTimelineDetailIcon with setHasMoneyIcon, so whichever runs later sets the glyph.
    // This method leaves the content description unchanged, so a money description set earlier
    // remains.
    fun setHasAlertIcon(hasAlertIcon: Boolean) {
        if (!hasAlertIcon) return
        tviTimelineDetailIcon.apply {
            visibility = View.VISIBLE
            setText(R.string.icon_alert)
        }
    }

    // Never shows the notice itself; showNotice does that.
    fun setHasNotice(hasNotice: Boolean) {
        if (hasNotice) listener?.onNoticeShown()
    }

    fun setHasDescription(hasDescription: Boolean) {
        if (!hasDescription) return
        listener?.onDescriptionAvailable()
    }

    // The click handler and button accessibility are applied even when the button is hidden. The
    // handler reads listener on each click, so a later setListener still takes effect.
    fun setHasSplit(hasSplit: Boolean) {
        tvShareBill.run {
            visibility = if (hasSplit) View.VISIBLE else View.GONE
            setButtonAccessibility()
            setOnClickListener { listener?.onShareBillClicked() }
        }
    }

    // A single-branch when, so false does nothing.
    fun setHasColorDescription(hasColorDescription: Boolean) {
        when {
            hasColorDescription -> listener?.onColorDescriptionShown()
        }
    }

    fun setHasCellphoneRechargeNumber(hasCellPhoneRecharge: Boolean) {
        if (hasCellPhoneRecharge) listener?.onCellphoneRechargeShown()
    }

    fun setCellphoneProvider(hasCellphoneProvider: Boolean) {
        if (hasCellphoneProvider) listener?.onCellphoneProviderShown()
    }

    fun setFirstButtonEnabled(isEnabled: Boolean) {
        btTimelineDetailsFirst.isEnabled = isEnabled
    }

    // The final visibility line overrides the branch. false hides btTimelineDetailsFirst even if
    // an earlier flag such as setHasRectifyDataButton showed it, while the label and handler from
    // that flag stay.
    fun setHasReceiptButton(hasReceiptButton: Boolean) {
        btTimelineDetailsFirst.apply {
            if (hasReceiptButton) {
                visibility = View.VISIBLE
                setText(R.string.see_receipt)
                setOnClickListener { listener?.onReceiptClicked() }
            }
            visibility = if (hasReceiptButton) View.VISIBLE else View.GONE
        }
    }

    // The label and handler are set only when help is requested without cancel. Visibility then
    // follows hasHelpButton alone: help plus cancel shows the button with whatever label it had
    // before, and false hides it even if another flag showed it. So this call must come before the
    // other second-button flags.
    fun setHasHelpButton(hasHelpButton: Boolean, hasCancelPaymentButton: Boolean) {
        if (hasHelpButton && !hasCancelPaymentButton) {
            btTimelineDetailsSecond.apply {
                visibility = View.VISIBLE
                setText(R.string.help)
                setOnClickListener { listener?.onHelpClicked() }
            }
        }
        btTimelineDetailsSecond.visibility = if (hasHelpButton) View.VISIBLE else View.GONE
    }

    // Also reveals the footer. The three first-button flags overwrite each other's label and
    // handler, so the last true one wins.
    fun setHasRectifyDataButton(hasRectifyDataButton: Boolean) {
        if (!hasRectifyDataButton) return
        btTimelineDetailsFirst.apply {
            visibility = View.VISIBLE
            setText(R.string.rectify_data)
            setOnClickListener { listener?.onRectifyDataClicked() }
        }
        layoutTimelineDetailsFooter.visibility = View.VISIBLE
    }

    fun setHasCancelReceiptButton(hasCancelReceiptButton: Boolean) {
        if (!hasCancelReceiptButton) return
        btTimelineDetailsFirst.apply {
            visibility = View.VISIBLE
            setText(R.string.cancel_receipt)
            setOnClickListener { listener?.onCancelReceiptClicked() }
        }
        layoutTimelineDetailsFooter.visibility = View.VISIBLE
    }

    fun setHasCashBackButton(hasCashBackButton: Boolean) {
        if (!hasCashBackButton) return
        btTimelineDetailsFirst.apply {
            visibility = View.VISIBLE
            setText(R.string.cash_back)
            setOnClickListener { listener?.onCashBackClicked() }
        }
        layoutTimelineDetailsFooter.visibility = View.VISIBLE
    }

    // Unlike the chat and charge-cancel flags, this does not reveal the footer.
    fun setHasCancelPaymentButton(hasCancelButton: Boolean) {
        if (!hasCancelButton) return
        btTimelineDetailsSecond.apply {
            visibility = View.VISIBLE
            setText(R.string.cancel_payment)
            setOnClickListener { listener?.onCancelPaymentClicked() }
        }
    }

    fun setHasChatButton(hasChatButton: Boolean) {
        if (!hasChatButton) return
        btTimelineDetailsSecond.apply {
            visibility = View.VISIBLE
            setText(R.string.chat)
            setOnClickListener { listener?.onChatClicked() }
        }
        layoutTimelineDetailsFooter.visibility = View.VISIBLE
    }

    // false hides only the history view. true hides the footer when neither button is visible;
    // because it checks current visibility, the button flags should run first. It never shows the
    // footer again.
    fun setHasHistory(hasHistory: Boolean) {
        val view = viewTimelineDetailsBodyHistoryInfo
        if (!hasHistory) {
            view.visibility = View.GONE
            return
        }
        if (!isAnyButtonVisible()) {
            layoutTimelineDetailsFooter.visibility = View.GONE
        }
        listener?.onHistoryShown()
    }

    fun setHasImage(hasImage: Boolean) {
        if (hasImage) listener?.onImageShown()
        else ivTimelineDetailsImage.visibility = View.GONE
    }

    fun setHasTransferTax(hasTransferTax: Boolean) {
        if (hasTransferTax) listener?.onTransferTaxShown()
        else viewTimelineDetailsTransferTax.visibility = View.GONE
    }

    // Shows the card view before notifying, so the listener sees it already visible.
    fun setHasCreditCardInfo(hasCreditCardInfo: Boolean) {
        when {
            hasCreditCardInfo -> {
                detailCardPayment.run {
                    visibility = View.VISIBLE
                    listener?.onCreditCardInfoShown()
                }
            }
        }
    }

    fun setHasSispagErrorMessage(hasSispagErrorMessage: Boolean) {
        if (hasSispagErrorMessage) listener?.onSispagErrorShown()
        else viewTimelineDetailsSispagMessage.visibility = View.GONE
    }

    fun setHasChargeCancelButton(hasButtonChargeCancel: Boolean) {
        if (hasButtonChargeCancel) {
            btTimelineDetailsSecond.apply {
                visibility = View.VISIBLE
                setText(R.string.btn_change_cancel)
                setOnClickListener { listener?.onChargeCancelClicked() }
            }
            layoutTimelineDetailsFooter.visibility = View.VISIBLE
        }
    }

    // Changes only the second button's label; its click handler stays, so call this after the flag
    // that set that button up.
    fun setChargeButtonText(textButton: String, hasToChangeButtonText: Boolean) {
        if (hasToChangeButtonText) btTimelineDetailsSecond.text = textButton
    }

    fun setHasTransactionOrigin(hasTransactionOrigin: Boolean) {
        if (hasTransactionOrigin) listener?.onTransactionOriginShown()
        else {
            with(tvTimelineDetailTransactionOrigin) {
                setVisible(false)
            }
            with(tvTimelineDetailTransactionOriginIcon) {
                setVisible(false)
            }
        }
    }

    // Does nothing unless isFeeTransfer is true. The value-view switch runs before the fee check,
    // so a null or zero fee still changes which value view shows, but the summary keeps its
    // default visibility.
    fun setHasFeeValues(
        isFeeTransfer: Boolean,
        amount: Double?,
        originalAmount: Double?,
        feeAmount: Double?,
        entryMode: String?
    ) {
        if (isFeeTransfer) {
            updatePaymentValueVisibility(entryMode)
            if (feeAmount.isNullOrZero()) return
            // Shows the summary and fills the transfer, fee and payment rows; the payment row also
            // receives the entry mode.
            clTimelineSummary.run {
                visible()
                showTransferValue(originalAmount)
                showFeeValue(feeAmount)
                showPaymentValue(amount, entryMode)
            }
        }
    }

    // "PHONEC" or "QRCODE" keep the single tvTimelineDetailValue line. Any other mode, including
    // null, hides it and shows paymentValueGroup.
    private fun updatePaymentValueVisibility(paymentMode: String?) {
        if (paymentMode == "PHONEC" || paymentMode == "QRCODE") {
            tvTimelineDetailValue.visibility = View.VISIBLE
        } else {
            tvTimelineDetailValue.visibility = View.GONE
            paymentValueGroup.visibility = View.VISIBLE
        }
    }

    // isVisible is true only for View.VISIBLE, so INVISIBLE and GONE buttons both count as hidden.
    private fun isAnyButtonVisible(): Boolean {
        return btTimelineDetailsFirst.isVisible || btTimelineDetailsSecond.isVisible
    }

    companion object {
        /**
         * Source table for decodeString, which copies params[1] characters starting at offset
         * params[0].
         */
        private val encodedChars: CharArray = charArrayOf()

        // Rebuilds an obfuscated string from the encoded character table.
        private fun decodeString(reverse: Boolean, params: IntArray, flags: ByteArray?): String {
            // Synchronized because the loop counter DecodeState5.index is shared static state;
            // concurrent calls would otherwise overwrite each other's position.
            synchronized(DecodeState5.lock) {
                // params needs at least four entries: offset, length, shift and rotation. The
                // slice from offset for length characters must lie inside encodedChars, or
                // arraycopy throws.
                val offset = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var chars = CharArray(length)
                System.arraycopy(encodedChars, offset, chars, 0, length)
                // Each output char is input times two, plus one when its flag is 1, minus the
                // previous output char, so the steps must run in order. For example, inputs 50
                // then 60 with flags 1 and 0 give 101, then 120 minus 101, which is 19.
                if (flags != null) {
                    val decoded = CharArray(length)
                    DecodeState5.index = 0
                    var previous = 0
                    while (DecodeState5.index < length) {
                        if (flags[DecodeState5.index].toInt() == 1) {
                            decoded[DecodeState5.index] =
                                ((chars[DecodeState5.index].toInt() shl 1) + 1 - previous).toChar()
                        } else {
                            decoded[DecodeState5.index] =
                                ((chars[DecodeState5.index].toInt() shl 1) - previous).toChar()
                        }
                        previous = decoded[DecodeState5.index].toInt()
                        DecodeState5.index++
                    }
                    chars = decoded
                }
                // Moves the first rotation chars to the end. With length 5 and rotation 2, "abcde"
                // becomes "cdeab": copy[0..2] lands at index 3 and copy[2..5] at index 0.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
                // Reverses after the rotation, so the two steps do not commute, and their order
                // matters.
                if (reverse) {
                    val reversed = CharArray(length)
                    DecodeState5.index = 0
                    while (DecodeState5.index < length) {
                        reversed[DecodeState5.index] = chars[length - DecodeState5.index - 1]
                        DecodeState5.index++
                    }
                    chars = reversed
                }
                // Subtracts shift from every char code last, after the flag, rotation and reverse
                // steps.
                if (shift > 0) {
                    DecodeState5.index = 0
                    while (DecodeState5.index < length) {
                        chars[DecodeState5.index] = (chars[DecodeState5.index].toInt() - shift).toChar()
                        DecodeState5.index++
                    }
                }
                return String(chars)
            }
        }
    }

    // "Shown" callbacks fire synchronously from setHas... flags passed true. "Clicked" callbacks
    // fire from handlers bound by the button setters. onDescriptionAvailable comes from
    // setHasDescription.
    interface TimelineDetailsListener {
        fun onDescriptionAvailable()
        fun onChatClicked()
        fun onChargeCancelClicked()
        fun onReceiptClicked()
        fun onRectifyDataClicked()
        fun onShareBillClicked()
        fun onAccountInfoShown()
        fun onAvatarShown()
        fun onCreditCardInfoShown()
        fun onCancelReceiptClicked()
        fun onCancelPaymentClicked()
        fun onCompanyNameShown()
        fun onCashBackClicked()
        fun onHelpClicked()
        fun onNoticeShown()
        fun onImageShown()
        fun onColorDescriptionShown()
        fun onCellphoneRechargeShown()
        fun onCellphoneProviderShown()
        fun onTransferTaxShown()
        fun onTransactionOriginShown()
        fun onSispagErrorShown()
        fun onPhoneShown()
        fun onHistoryShown()
    }
}
