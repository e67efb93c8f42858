package br.com.daldadex.iti.contratacao.presentation.customviews.voucher

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorRes
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.presentation.model.PromoCodeViewData

/**
 * The promo code field of the price summary: the code, its apply button, a loading mark and the
 * helper line that tells whether the code was taken, is invalid, expired, or must be tried again.
 */
class InputVoucherView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** The background of the field, by the code the price view's inputStyle attribute holds. */
    enum class BgColor(val code: Int, @ColorRes val color: Int) {
        LIGHT(0, R.color.itimalia_white),
        DARK(1, R.color.itimalia_black_dark);

        companion object {
            fun fromCode(code: Int): BgColor = values().firstOrNull { it.code == code } ?: LIGHT
        }
    }

    private val inputField = EditText(context).apply { id = R.id.et_input_voucher }
    private val actionButton = Button(context).apply {
        id = R.id.bt_apply_voucher
        setText(R.string.accreditation_voucher_apply)
    }
    private val loading = ProgressBar(context).apply { visibility = View.GONE }
    private val helperText = TextView(context).apply { id = R.id.tv_voucher_helper }

    init {
        orientation = VERTICAL
        addView(inputField)
        addView(actionButton)
        addView(loading)
        addView(helperText)
    }

    fun setBgColor(color: Int) = inputField.setBackgroundColor(color)

    fun getVoucherText(): String = inputField.text.toString()

    fun getInputField(): View = inputField

    fun getHelperTextView(): TextView = helperText

    fun setFocusToActionButton() {
        actionButton.requestFocus()
    }

    fun setupInitialState(stopLoading: Boolean = true) {
        if (stopLoading) removeLoading()
        helperText.text = null
        inputField.isEnabled = true
    }

    fun showLoading() {
        loading.visibility = View.VISIBLE
        actionButton.isEnabled = false
    }

    fun removeLoading() {
        loading.visibility = View.GONE
        actionButton.isEnabled = true
    }

    /** The code was taken: the helper line shows the new total. */
    fun setupSuccessState(data: PromoCodeViewData, withInstallments: Boolean) {
        removeLoading()
        helperText.text = context.getString(R.string.accreditation_voucher_applied, data.formatTotal(withInstallments).orEmpty())
    }

    fun setupInvalidVoucher(withInstallments: Boolean = false) = showError(R.string.accreditation_voucher_invalid)

    fun setupTryAgainError(withInstallments: Boolean = false) = showError(R.string.accreditation_voucher_try_again)

    fun setupExpiredVoucher() = showError(R.string.accreditation_voucher_expired)

    private fun showError(message: Int) {
        removeLoading()
        helperText.setText(message)
    }
}
