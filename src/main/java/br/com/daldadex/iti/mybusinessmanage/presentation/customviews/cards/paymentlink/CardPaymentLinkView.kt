/*
 * A card view that shows a payment link or code: a QR image, a title, body text and optional copy
 * and share actions. The init block inflates the card's layout into the view itself. The child
 * views are looked up lazily, so each lookup first runs inside bind, after the layout is in place.
 * bind fills every part from one PaymentLinkCardVO, wires the callers' callbacks and returns the
 * same view so calls can be chained.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.customviews.cards.paymentlink

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.data.model.PaymentLinkCardVO
import br.com.daldadex.iti.mybusinessmanage.domain.extensions.formatText
import br.com.daldadex.iti.mybusinessmanage.domain.extensions.toAccessibleText
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.toBitmap
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.makeAccessible
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show
import br.com.daldadex.iti.sdk.itiktxcore.extensions.showOrGone
import com.elrerix.core.extensions.setupAccessibility

class CardPaymentLinkView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved on first access and cached for later bind calls; every access happens after init
     * has inflated the layout.
     */
    private val ivQrCode by lazy {
        findViewById<AppCompatImageView>(R.id.iv_qr_code)
    }

    private val tvTitle by lazy {
        findViewById<AppCompatTextView>(R.id.tv_title)
    }

    private val tvContent by lazy {
        findViewById<AppCompatTextView>(R.id.tv_content)
    }

    private val clCopy by lazy {
        findViewById<ConstraintLayout>(R.id.cl_copy)
    }

    private val tvCopy by lazy {
        findViewById<AppCompatTextView>(R.id.tv_copy_code_text)
    }

    private val clShare by lazy {
        findViewById<ConstraintLayout>(R.id.cl_share)
    }

    init {
        // Inflating with this as the root makes the card's children direct descendants, so the
        // lazy findViewById calls above can find them.
        inflate(context, R.layout.my_business_manage_view_card_payment_link, this)
    }

    fun bind(
        paymentLinkCardVO: PaymentLinkCardVO,
        onShare: () -> Unit = {},
        onCopy: (View) -> Unit = {}
    ): CardPaymentLinkView {
        with(paymentLinkCardVO) {
            // The image is shown only when qrCode is non-null and its bitmap conversion also
            // returns non-null; there is no else branch, so otherwise the image keeps the
            // visibility it already had.
            qrCode?.toBitmap()?.let {
                ivQrCode.show()
                ivQrCode.setImageBitmap(it)
            }

            tvTitle.text = title.formatText()
            tvTitle.makeAccessible()
            // The title is announced with its visible title text.
            tvTitle.contentDescription = title.toAccessibleText()

            tvContent.text = content.formatText()
            tvContent.contentDescription = content.toAccessibleText()

            // The same text from copyButtonText is also the copy action's spoken description, so
            // the visible label and the announced label match.
            tvCopy.text = copyButtonText(type)

            // Both actions are announced as buttons by accessibility services
            clCopy.showOrGone(copyAllowed)
            clCopy.setupAccessibility(
                className = "android.widget.Button",
                contentDescription = copyButtonText(type)
            )
            // onCopy takes a View, so it is passed straight in as the click listener and receives
            // clCopy; onShare takes no argument and is wrapped in a lambda instead.
            clCopy.setOnClickListener(onCopy)

            clShare.showOrGone(shareAllowed)
            clShare.setupAccessibility(
                className = "android.widget.Button",
                contentDescription = clShare.getString(R.string.my_business_manage_button_share)
            )
            clShare.setOnClickListener { onShare() }
        }

        return this
    }

    /**
     * Only PAYMENT_LINK gets the copy-link label; every other Type value gets the copy-code label.
     */
    private fun copyButtonText(type: PaymentLinkCardVO.Type): String {
        return if (type == PaymentLinkCardVO.Type.PAYMENT_LINK) {
            getString(R.string.my_business_manage_button_copy_link)
        } else {
            getString(R.string.my_business_manage_button_copy_code)
        }
    }
}
