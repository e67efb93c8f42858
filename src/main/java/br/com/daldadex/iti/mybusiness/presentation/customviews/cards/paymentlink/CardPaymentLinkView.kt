/*
 * A payment-link card view. init inflates its layout into this ConstraintLayout, and the private
 * child views are found by id through lazy delegates.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews.cards.paymentlink

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.mybusiness.R

/**
 * Only a three-argument constructor exists, so callers must pass attrs and defStyleAttr
 * explicitly.
 */
class CardPaymentLinkView constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each lookup runs on first access, after init has inflated the layout, and the result is
     * cached for later calls.
     */
    private val qrCodeView by lazy { findViewById<AppCompatImageView>(R.id.iv_qr_code) }
    private val titleView by lazy { findViewById<AppCompatTextView>(R.id.tv_title) }
    private val contentView by lazy { findViewById<AppCompatTextView>(R.id.tv_content) }
    private val copyLayout by lazy { findViewById<ConstraintLayout>(R.id.cl_copy) }
    private val copyTextView by lazy { findViewById<AppCompatTextView>(R.id.tv_copy_code_text) }
    private val shareLayout by lazy { findViewById<ConstraintLayout>(R.id.cl_share) }

    init {
        inflate(context, R.layout.my_business_view_card_payment_link, this)
    }
}
