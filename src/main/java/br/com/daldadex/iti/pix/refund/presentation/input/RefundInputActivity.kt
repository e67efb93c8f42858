/*
 * Shows the screen where the user picks how much of a received Pix to refund, pre-filled and
 * capped at the transaction amount. The PixDTO arrives as an intent extra in onCreate, and
 * initView then reads it to build the header, the amount field and the labels. Tapping the button
 * writes the entered value into that same PixDTO and passes it on to RefundReasonActivity under
 * the same extra key. createIntent builds the intent that starts this screen, putting the PixDTO
 * under that key.
 */
package br.com.daldadex.iti.pix.refund.presentation.input

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import br.com.daldadex.iti.pix.refund.R
import br.com.daldadex.iti.pix.refund.databinding.PixRefundActivityRefundInputBinding
import br.com.daldadex.iti.pix.refund.domain.model.PixDTO
import br.com.daldadex.iti.pix.refund.presentation.BaseInjectActivity
import br.com.daldadex.iti.pix.refund.presentation.reason.RefundReasonActivity
import br.com.daldadex.iti.pix.refund.tracker.PixRefundTracker
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatValueToMonetary
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hideKeyboard
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityFocus
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setSafeOnClickListener
import org.jetbrains.anko.dimen
import org.jetbrains.anko.intentFor
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class RefundInputActivity : BaseInjectActivity() {

    /**
     * Stays null if the extra is absent; later reads use safe calls, so the screen still opens
     * with a zero amount.
     */
    private var pixDto: PixDTO? = null

    private val analytics by lazy {
        provideAnalytics() as ItauAnalytics
    }

    private val tracker: PixRefundTracker by inject { parametersOf(analytics) }

    private val binding by lazy {
        PixRefundActivityRefundInputBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The extra is read with the same key that createIntent writes; a missing extra casts to
        // null.
        pixDto = (intent.extras?.get(EXTRA_PIX_DTO) as PixDTO?)

        initView()
    }

    private fun initView() {
        tracker.trackScreenView()

        with(binding.headerRefundInput) {
            setTitle(getString(R.string.pix_refund_value))
            setOnIconLeftClickListener {
                // The keyboard is hidden before leaving so it does not stay open over the previous
                // screen.
                hideKeyboard(false)
                onBackPressed()
            }
        }
        binding.headerRefundInput.setAccessibilityFocus()

        with(binding.insertMoney) {
            // With no DTO the screen works on 0.0, so the field shows zero and the maximum is
            // zero.
            val total = pixDto?.amount ?: 0.0

            // The full amount is both the input ceiling and the starting value, so a user who just
            // confirms refunds everything; for an amount of 50.0 the field starts at 50.0 and
            // cannot exceed it.
            setupMaxInputValue(total, false)
            etValueCode.setText(total.formatValueToMonetary())
            setupLimits(limitMax = total)

            setValueLabel(buildTitle())
            setLimitLabel(getString(R.string.pix_refund_total_value, total.formatValueToMonetary()))
            setLimitLabelAccessibility(getString(R.string.pix_refund_total_value, total.formatValueToMonetary()))

            with(button) {
                setBackgroundResource(R.drawable.pix_refund_selector_button_background_pink)
                setSafeOnClickListener {
                    pixDto?.refundValue = etValueCode.valueString.toDouble()

                    etValueCode.hideKeyboard(false)
                    // The DTO now carrying refundValue goes on under the same extra key, so the
                    // next screen reads it the same way.
                    startActivity(intentFor<RefundReasonActivity>(EXTRA_PIX_DTO to pixDto))
                }
            }
        }
    }

    /**
     * The whole title gets one size from the 18 dimen resource, converted to pixels by dimen, plus
     * normal weight. A missing holder name leaves that slot of the string empty.
     */
    private fun buildTitle(): SpannableString {
        val subTitle =
            getString(R.string.pix_refund_input_title, pixDto?.destinationHolder?.name ?: "")

        return SpannableString(subTitle).apply {
            setSpan(
                AbsoluteSizeSpan(
                    dimen(R.dimen.pix_refund_font_size_18)
                ),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            setSpan(StyleSpan(Typeface.NORMAL), 0, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }

    companion object {
        fun createIntent(context: Context, pixDTO: PixDTO?): Intent = Intent(
            context,
            RefundInputActivity::class.java
        ).putExtra(
            EXTRA_PIX_DTO, pixDTO
        )
    }
}
