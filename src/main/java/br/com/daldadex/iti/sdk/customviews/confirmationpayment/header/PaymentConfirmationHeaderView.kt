/*
 * Fills in the header of a payment confirmation screen. The constructor inflates a layout into
 * this view, and callers then push values through setters that style text with spans and show or
 * hide parts of the header. Every view is looked up lazily from that inflated hierarchy, so the
 * lookups only work once init has run. applyEntityType picks text colors, a circle gradient and a
 * Lottie icon from the transfer direction. updateContentDescription reads text that is already on
 * screen, so it reflects only the values set before it is called.
 */
package br.com.daldadex.iti.sdk.customviews.confirmationpayment.header

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.extensions.bindIcon
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrency
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatDiscount
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isNullOrEmpty
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hideView
import br.com.daldadex.iti.sdk.itiktxcore.extensions.showView
import com.airbnb.lottie.LottieAnimationView

class PaymentConfirmationHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each lookup runs on first access and is then cached.
     */
    val constraintLayoutDiscount by lazy { findViewById<ConstraintLayout>(R.id.constraintLayoutDiscount) }
    val tvDiscountIti: TextView by lazy { findViewById(R.id.tvDiscountIti) }
    val tvTransactionValue: TextView by lazy { findViewById(R.id.tvTransactionValue) }
    val tvReceiverName: TextView by lazy { findViewById(R.id.tvReceiverName) }
    private val tvViaPix: TextView by lazy { findViewById(R.id.tvViaPix) }
    private val tvQrCodeIdentifier: TextView by lazy { findViewById(R.id.tvQrCodeIdentifier) }
    private val tvInstitutionIdentifier: TextView by lazy { findViewById(R.id.tvInstitutionIdentifier) }
    val tvBankAndIdentifier: TextView by lazy { findViewById(R.id.tvBankAndIdentifier) }

    val circleIconDrawable: ImageView by lazy { findViewById(R.id.circleIconDrawable) }

    val circleIconAnimation: LottieAnimationView by lazy { findViewById(R.id.ivLottiePicture) }
    /**
     * This uses the same id as tvViaPix, so tvByPix and tvViaPix are one view under two names.
     */
    val tvByPix: TextView by lazy { findViewById(R.id.tvViaPix) }
    val clValueToDestination: ConstraintLayout by lazy { findViewById(R.id.clValueToDestination) }

    init {
        // With attachToRoot set to true, inflate returns this view, so the rounded background is
        // applied to the header itself.
        LayoutInflater.from(context)
            .inflate(R.layout.view_payment_confirmation_header, this, true)
            .setBackgroundResource(R.drawable.background_white_rounded_header)
    }

    fun setReceiverName(name: String?) {
        // A null name returns early and leaves the previous text in place.
        name ?: return

        val receiver = context.getString(R.string.receiver_title, name)

        val spannable = SpannableString(receiver).apply {
            // Bold runs from index 5 to the end of the formatted string, so its first five
            // characters stay regular. The string must be at least five characters long, or
            // setSpan throws.
            setSpan(
                StyleSpan(Typeface.BOLD),
                5,
                this.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        tvReceiverName.text = spannable
    }

    fun setTransactionValue(value: Double?) {
        value ?: return

        // The first two characters of the formatted amount are drawn at 60% size.
        val spannable = SpannableString(value.formatCurrency()).apply {
            setSpan(
                RelativeSizeSpan(0.60F),
                0,
                2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            // Only strings longer than 12 characters get this span. For example, a 13-character
            // string has indices 3 to 12 drawn at 85% size, while index 2 keeps its normal size.
            if (length > 12) {
                setSpan(
                    RelativeSizeSpan(0.85F),
                    3,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
        }

        tvTransactionValue.text = spannable
    }

    fun applyEntityType(entityType: String) {
        // The receiver half of the key chooses the tag, gradient and icon: pf receivers get a
        // random animation and pj receivers get one fixed animation. The sender half chooses the
        // text color. An unknown key changes nothing.
        when (entityType) {
            PJ_TO_PF -> {
                tvTransactionValue.setTextColor(ContextCompat.getColor(context, R.color.ocean_dark_106FF4))
                circleIconDrawable.tag = COLOR_PINK
                circleIconDrawable.setBackgroundResource(R.drawable.background_gradient_pf)
                showRandomAnimation()
                // The pix label is only recolored if it is already visible, so calling
                // setByPixVisible first decides whether it gets colored.
                if(tvViaPix.visibility == View.VISIBLE) tvViaPix.setTextColor(ContextCompat.getColor(context, R.color.ocean_dark_106FF4))
            }
            PJ_TO_PJ -> {
                tvTransactionValue.setTextColor(ContextCompat.getColor(context, R.color.ocean_dark_106FF4))
                circleIconDrawable.tag = COLOR_BLUE
                circleIconDrawable.setBackgroundResource(R.drawable.background_gradient_pj)
                "${ASSETS_LOTTIE}mascara_cadeirante.json".bindIcon(true, circleIconAnimation, circleIconDrawable)
                if(tvViaPix.visibility == View.VISIBLE) tvViaPix.setTextColor(ContextCompat.getColor(context, R.color.ocean_dark_106FF4))
            }
            PF_TO_PF -> {
                tvTransactionValue.setTextColor(ContextCompat.getColor(context, R.color.pink_california_FF5592))
                circleIconDrawable.tag = COLOR_PINK
                circleIconDrawable.setBackgroundResource(R.drawable.background_gradient_pf)
                showRandomAnimation()
                if(tvViaPix.visibility == View.VISIBLE) tvViaPix.setTextColor(ContextCompat.getColor(context, R.color.pink_california_FF5592))
            }
            PF_TO_PJ -> {
                tvTransactionValue.setTextColor(ContextCompat.getColor(context, R.color.pink_california_FF5592))
                circleIconDrawable.tag = COLOR_BLUE
                circleIconDrawable.setBackgroundResource(R.drawable.background_gradient_pj)
                "${ASSETS_LOTTIE}mascara_cadeirante.json".bindIcon(true, circleIconAnimation, circleIconDrawable)
                if(tvViaPix.visibility == View.VISIBLE) tvViaPix.setTextColor(ContextCompat.getColor(context, R.color.pink_california_FF5592))
            }
        }
    }

    private fun showRandomAnimation() {
        val animationsPf = listOf(
            "${ASSETS_LOTTIE}mascara_sertanejo.json",
            "${ASSETS_LOTTIE}socialite.json",
            "${ASSETS_LOTTIE}mascara_equilibrio.json",
            "${ASSETS_LOTTIE}mascara_amigao.json"
        )

        // random() picks evenly among the four entries, and the list is never empty.
        val randomAnimation = animationsPf.random()
        randomAnimation.bindIcon(true, circleIconAnimation, circleIconDrawable)
    }

    private fun setDiscount(amount: String) {
        val formattedDiscount = formatDiscount(amount)
        val fullText = context.getString(R.string.iti_discount, formattedDiscount)
        val spannableString = SpannableString(fullText)
        // Bold starts at index 16, so the formatted string must have at least 16 characters, or
        // setSpan throws.
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            16,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvDiscountIti.text = spannableString
    }

    fun updateDiscount(isFav: Boolean, amount: String?) {
        // The discount row appears only when both conditions hold. Otherwise it is hidden, and
        // whatever text it had before stays.
        if (isFav && !isNullOrEmpty(amount)) {
            constraintLayoutDiscount.visibility = View.VISIBLE
            // The ?.let hands setDiscount a non-null String, because the helper's check does not
            // narrow the type here.
            amount?.let { setDiscount(it) }
        } else {
            constraintLayoutDiscount.visibility = View.GONE
        }
    }

    fun setByPixVisible(isByKey: Boolean) {
        // GONE also removes the label's space from the layout, not just its pixels.
        tvByPix.visibility = if (isByKey) View.VISIBLE else View.GONE
    }

    fun updateContentDescription(isByKey: Boolean) {
        if(isByKey){
            // toString() drops the spans, and the pieces are joined with single spaces. If this
            // runs before the setters, it reads whatever text the layout holds by default.
            clValueToDestination.contentDescription = tvTransactionValue.text.toString() + " " + tvByPix.text.toString() + " " + tvReceiverName.text.toString()
        }else{
            clValueToDestination.contentDescription = tvTransactionValue.text.toString() + " " + tvReceiverName.text.toString()
        }
    }

    fun setQrCodeInfo(qrCode: String?, institutionIdentifier: String?) {
        if (qrCode != null) {
            tvQrCodeIdentifier.apply {
                showView()
                text = qrCode
                // The spoken text is the first 43 characters plus an ellipsis. The code needs
                // qrCode to be at least 43 characters long, or substring throws.
                contentDescription = text.toString().substring(0, 43) + "..."
            }

            // The institution identifier is only shown when a QR code is present. Neither view is
            // ever hidden here, so views shown by an earlier call stay visible.
            if (institutionIdentifier != null) {
                tvInstitutionIdentifier.apply {
                    showView()
                    text = institutionIdentifier
                    contentDescription = institutionIdentifier
                }
            }
        }
    }

    fun setBankAndIdentifier(spannable: Spannable?) {
        // Null hides the view. A non-null value sets the text without calling showView, so a view
        // hidden by an earlier call stays hidden.
        if (spannable == null) {
            tvBankAndIdentifier.hideView()
            return
        }
        tvBankAndIdentifier.text = spannable
    }

    fun setBankAndIdentifierDescription(description: String?) {
        // A null description returns early and keeps the previous one.
        description ?: return
        tvBankAndIdentifier.contentDescription = description
    }

    companion object {
        /**
         * These strings are matched exactly in applyEntityType.
         */
        private const val PJ_TO_PF = "pj_to_pf"
        private const val PJ_TO_PJ = "pj_to_pj"
        private const val PF_TO_PF = "pf_to_pf"
        private const val PF_TO_PJ = "pf_to_pj"

        /**
         * These are stored as the circle icon's tag to record which gradient was applied.
         */
        private const val COLOR_PINK = "pink"
        private const val COLOR_BLUE = "blue"

        /**
         * This is the folder prefix for the Lottie JSON files passed to bindIcon.
         */
        private const val ASSETS_LOTTIE = "lottie/iticons/"
    }
}
