/*
 * Builds a transfer header from an initials badge and one styled info line whose wording depends
 * on an integer transfer-type flag. During inflation, applyAttributes reads prefix, name and phone
 * from XML and passes them to setInfo. setInfo picks one builder per flag, and each builder
 * formats a string resource, bolds parts of it by character offsets and sets an accessibility
 * description. The two retail flags swap the initials for a retail icon.
 */
package br.com.daldadex.iti.sdk.customviews.header.transfer.info

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.extensions.adjustTextSize
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyMask
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hidePhone
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toAccessibilityPhoneParts
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toAccessiblePhone
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toInitials

class HeaderTransferInfoView @JvmOverloads constructor(context: Context,
                                                       attrs: AttributeSet? = null,
                                                       defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_header_transfer_info, this, true)
        // Must run after inflate, because setInfo looks up the inflated child views.
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        attrs?.also {
            val typedArray = context.theme.obtainStyledAttributes(
                it, R.styleable.HeaderTransferInfoView, 0, 0)

            // -1 is the marker for a missing prefix attribute.
            val prefixFlag = typedArray.getInt(R.styleable.HeaderTransferInfoView_prefix, -1)
            val name = typedArray.getString(R.styleable.HeaderTransferInfoView_name)
            val phone = typedArray.getString(R.styleable.HeaderTransferInfoView_phone)
            // All values are read before recycling, so setInfo works only with plain copies.
            typedArray.recycle()

            // A missing prefix or name leaves the layout's default content. A missing phone is
            // still allowed and reaches the builders as null.
            if (prefixFlag == -1 || name == null) {
                return
            }

            // nickname equals name, so transferHeader takes its branch without a nickname line.
            setInfo(flag = prefixFlag, phone = phone,
                    name = name, nickname = name)
        }
    }

    private fun setInfo(flag: Int, name: String,
                        phone: String?, nickname: String? = null,
                        showPhone: Boolean = true) {
        findViewById<TextView>(R.id.tvInitials).apply {
            text = name.toInitials()
            adjustTextSize(40f)
        }

        // Values of the transfer type flag given by the prefix attribute
        val headerInfo: CharSequence? = when (flag) {
            10 -> phoneHeader(phone, name)
            12 -> retailHeader(phone, name)
            51 -> retailHeaderWithPhone(phone, name)
            11 -> makePaymentHeader(name, phone)
            4 -> requestPaymentHeader(name, phone)
            3 -> transferHeader(name, phone, nickname, showPhone)
            else -> throw IllegalArgumentException("You must have a TransferTypeFlag...")
        }

        findViewById<TextView>(R.id.tvInfo).text = headerInfo
    }


    private fun phoneHeader(formattedPhone: String?, name: String): SpannableString {
        val maskedPhone = formattedPhone?.hidePhone()
        val text = context.getString(R.string.phone_header, name, maskedPhone)
        // A null phone gives a pair of empty strings, so the description is still formatted.
        val customizedNumber = (formattedPhone?.toAccessibilityPhoneParts() ?: "" to "")
        val number = context.getString(R.string.acs_phone_header_with_mask)
        // Sets the description on this whole view, while the payment headers set it on tvInfo
        // only.
        contentDescription = String.format(number, customizedNumber.first, customizedNumber.second)

        return SpannableString(text).apply {
            setSpan(StyleSpan(Typeface.BOLD), 0, name.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            // The second bold span starts at name.length + 5, so it covers the phone only if the
            // template puts five characters between the name's start offset plus length and the
            // phone. For name "Ana", bold runs from index 8 to the end.
            setSpan(StyleSpan(Typeface.BOLD), name.length + 4 + 1, this.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }

    private fun transferHeader(name: String,
                               formattedPhone: String?,
                               nickname: String?,
                               showPhone: Boolean): SpannableString {
        // Hidden form when showPhone is false, masked form otherwise, and null when there is no
        // phone.
        val headerPhone = when {
            !showPhone -> formattedPhone?.hidePhone()
            formattedPhone != null -> formattedPhone.applyMask("(##) #####-####")
            else -> null
        }

        val customizedNumber = (formattedPhone?.toAccessibilityPhoneParts() ?: "" to "")
        val number = context.getString(R.string.acs_phone_header_with_mask)
        contentDescription = String.format(number, customizedNumber.first, customizedNumber.second)

        val text = context.getString(R.string.phone_header, name, headerPhone)
        val headerText= StringBuilder(text)
        val maxBold: Int
        val firstBoldEnd: Int

        // A distinct nickname is prepended on its own line, which shifts all offsets by
        // nickname.length + 1. The bold span then covers the nickname instead of the name.
        // Example: nickname "Jo" and name "Ana" give bold 0..2, and the second span starts at 3 +
        // 4 + 2 + 2 = 11.
        if (nickname != null && nickname != name) {
            headerText.insert(0, "$nickname\n")
            maxBold = name.length + 4 + nickname.length + 2
            firstBoldEnd = nickname.length
        } else {
            firstBoldEnd = name.length
            maxBold = name.length + 4 + 1
        }

        return SpannableString(headerText).also {
            it.setSpan(StyleSpan(Typeface.BOLD), 0, firstBoldEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            it.setSpan(StyleSpan(Typeface.BOLD), maxBold, it.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }

    private fun requestPaymentHeader(name: String, formattedPhone: String?): SpannableString {
        // The masked phone is used only for display. The description below uses the raw phone.
        val formatedPhone = formattedPhone?.applyMask("(##) #####-####")
        val text = String.format(context.getString(R.string.header_request_payment_received), name, formatedPhone)

        // With no phone, the description on tvInfo is left unchanged.
        if(formattedPhone != null) {
            findViewById<TextView>(R.id.tvInfo).contentDescription = String.format(
                context.getString(R.string.acs_title_header_pagamento), name, formattedPhone.toAccessiblePhone())
        }

        return SpannableString(text).apply {
            // The whole request text is bold.
            setSpan(StyleSpan(Typeface.BOLD), 0, this.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }

    private fun makePaymentHeader(companyName: String, formattedPhone: String?): SpannableString {
        val formattedCompanyPhone = formattedPhone?.applyMask("(##) #####-####")
        val header = context.getString(R.string.header_make_payment)
        val text = String.format(header, companyName, formattedCompanyPhone)

        if(formattedPhone != null) {
            findViewById<TextView>(R.id.tvInfo).contentDescription = String.format(
                context.getString(R.string.acs_title_header_make_payment), companyName, formattedPhone.toAccessiblePhone())
        }

        // Bolding starts one character past the company name and runs to the end, so the name
        // itself stays regular. For "Loja", bold starts at index 5.
        val maxBold = companyName.length + 1
        return SpannableString(text).apply {
            setSpan(StyleSpan(Typeface.BOLD), maxBold, this.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }

    private fun retailHeader(description: String?, name: String): SpannableString {
        // For flag 12, the phone argument arrives as description. The name comes first in the
        // template and is bolded.
        val text = context.getString(R.string.retail_header, name, description)
        showRetailIcon()

        return SpannableString(text).apply {
            setSpan(StyleSpan(Typeface.BOLD), 0, name.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }

    private fun retailHeaderWithPhone(description: String?, name: String): SpannableString {

        // For flag 51, the arguments are swapped, so the description comes first and is bolded. A
        // null description gives an empty span, and nothing is bold.
        val text = context.getString(R.string.retail_header, description, name)
        showRetailIcon()

        return SpannableString(text).apply {
            setSpan(StyleSpan(Typeface.BOLD), 0, description?.length ?: 0, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }

    private fun showRetailIcon() {
        // Nothing in this class makes the initials visible again once they are hidden.
        findViewById<TextView>(R.id.tvInitials)?.visibility = View.GONE
        findViewById<TextViewIcon>(R.id.tvIconHeaderRetail)?.visibility = View.VISIBLE
    }
}
