/*
 * A ConstraintLayout card that inflates its own layout and shows a link value, optional contact
 * lines and description blocks, plus share and copy buttons. Construction inflates the layout,
 * bolds fixed character ranges in two description strings and sets up accessibility for the
 * empty-value placeholder. Child views are looked up lazily by id, so they resolve only after
 * inflation. Callers then fill content through setters that ignore empty strings, and register
 * share and copy callbacks.
 */
package com.daldadex.iti.features.receive.ui.components

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout

import com.daldadex.iti.core.extensions.anyDelayClickListener
import com.daldadex.iti.core.extensions.getString
import com.daldadex.iti.core.extensions.hide
import com.daldadex.iti.core.extensions.setupAutoResizeText
import com.daldadex.iti.core.extensions.setupContentDescription
import com.daldadex.iti.core.extensions.show
import com.daldadex.iti.features.receive.R

import org.jetbrains.anko.dimen

class QRCodeLinkShareCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val qrCodeLinkEmptyValue by lazy { findViewById<TextView>(R.id.tvLinkEmptyValue) }

    val qrCodeLinkValue by lazy { findViewById<TextView>(R.id.tvLinkValue) }

    val shareLinkButton by lazy { findViewById<LinearLayout>(R.id.btLinkShare) }
    val copyLinkButton by lazy { findViewById<LinearLayout>(R.id.btLinkCopy) }
    val receiveFromOthersBanksView by lazy { findViewById<ConstraintLayout>(R.id.clQReceiveFromOthersBanks) }
    val contactName by lazy { findViewById<TextView>(R.id.tvContactName) }
    val contactInfo by lazy { findViewById<TextView>(R.id.tvContactInfo) }
    val receiveMoneyDescription by lazy { findViewById<TextView>(R.id.tvReceiveMoneyDescription) }
    val qrCodePixDescriptionView by lazy { findViewById<ConstraintLayout>(R.id.clQRCodePixDescription) }
    val qrCodeDescription by lazy { findViewById<TextView>(R.id.tvQRCodeDescription) }
    val receiveToggle by lazy { findViewById<SwitchCompat>(R.id.sReceiveToggle) }

    /**
     * Inflation must come first, because the lazy lookups cache whatever findViewById returns on
     * first access.
     */
    init {
        inflate(context, R.layout.qrcode_link_share_card, this)
        setupDescriptionSpans()
        setupEmptyValueAccessibility()

    }

    private fun setupDescriptionSpans() {

        (qrCodeLinkEmptyValue.context as? Activity)?.let { qrCodeLinkEmptyValue.setupAutoResizeText(it) }

        receiveMoneyDescription.apply {
            val spannableString = SpannableString(this@QRCodeLinkShareCard.getString(R.string.receive_from_other_banks_description)).apply {
                // Offsets are fixed, with an exclusive end, so the resource string must be at
                // least 46 characters long or setSpan throws.
                setSpan(StyleSpan(Typeface.BOLD), 3, 38, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                setSpan(StyleSpan(Typeface.BOLD), 41, 46, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
            text = spannableString
        }
        qrCodeDescription.apply {
            val spannableString = SpannableString(this@QRCodeLinkShareCard.getString(R.string.qrcode_pix_description)).apply {
                // This span needs the pix description string to be at least 30 characters long.
                setSpan(StyleSpan(Typeface.BOLD), 18, 30, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
            text = spannableString
        }
    }

    private fun setupEmptyValueAccessibility() {
        qrCodeLinkEmptyValue.setupContentDescription()
    }

    fun setQrCodeValue(value: String) {
        // An empty value leaves the placeholder and the value view exactly as they were.
        if (value.isNotEmpty()) {
            qrCodeLinkEmptyValue.hide()
            qrCodeLinkValue.apply {
                val textSize = value.length
                text = SpannableString(value).apply {
                    // The first three characters keep the default size and the rest use
                    // fontSize_24; for a value of length 8, that covers indices 3 to 7. A value
                    // shorter than three characters makes the start exceed the end, so setSpan
                    // throws.
                    setSpan(AbsoluteSizeSpan(dimen(R.dimen.fontSize_24)), 3, textSize, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
                show()
            }
        }
    }


    fun setContactName(value: String) {
        // An empty name does not clear or hide a name that was shown earlier.
        if (value.isNotEmpty()) {
            contactName.text = value
            contactName.show()
        }
    }

    fun setContactInfo(value: String) {
        if (value.isNotEmpty()) {
            contactInfo.text = value
            contactInfo.show()
        }
    }

    fun setContactInfoContentDescription(value: String) {
        if (value.isNotEmpty()) {
            // This only sets the accessibility text; it neither sets the visible text nor shows
            // the view.
            contactInfo.contentDescription = value
        }
    }

    fun showReceiveFromOthersBanks() {
        receiveFromOthersBanksView.show()
    }

    fun showQrCodePixDescription() {
        qrCodePixDescriptionView.show()
    }


    fun configureShareButton(callback: () -> Unit) {
        shareLinkButton.apply {
            // The generic setup runs first, so the share_link text assigned next overrides
            // whatever it set.
            this.setupContentDescription()
            this.contentDescription = getString(R.string.share_link)
            anyDelayClickListener {
                callback.invoke()
            }
        }
    }

    fun configureCopyButton(callback: () -> Unit) {
        copyLinkButton.apply {
            this.setupContentDescription()
            // This follows the same order as the share button, and each call registers the new
            // callback.
            this.contentDescription = getString(R.string.copy_link)
            anyDelayClickListener {
                callback.invoke()
            }
        }
    }

    companion object
}
