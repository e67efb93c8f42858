/*
 * Card with a tap-to-reload error panel and a shimmer placeholder, both inflated from its own
 * layout. A caller registers a reload action through setOnReloadAction. Tapping the panel then
 * hides it, shows the shimmer and runs the action. This class never switches back to the error
 * panel itself, so the caller must handle whatever state follows.
 */
package br.com.daldadex.iti.feature.customviews.home.contracts

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.focusable
import br.com.daldadex.iti.sdk.itiktxcore.extensions.string
import br.com.daldadex.iti.sdk.itiktxcore.extensions.visible

class LoanOriginationContractErrorReload @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    init {
        // Inflation must run before the lazy child properties are first read, or findViewById
        // could not resolve either id.
        inflate(context, R.layout.loan_origination_contract_error_reload_view, this)
    }

    val errorContractLayout: ConstraintLayout by lazy {
        findViewById(R.id.errorContractLayout)
    }

    private val shimmerLoading: ConstraintLayout by lazy {
        findViewById(R.id.shimmerLoading)
    }

    private fun showLoading() {
        shimmerLoading.visible(true)
        errorContractLayout.visible(false)
        shimmerLoading.run {
            isFocusable = true
            isFocusableInTouchMode = true
            // Focus moves to the shimmer because the panel that was just tapped is now hidden.
            requestFocus()
        }
    }

    fun setOnReloadAction(action: () -> Unit) {
        errorContractLayout.setOnClickListener {
            // The shimmer is shown before the action runs, so it is already visible when the
            // action's work starts.
            showLoading()
            action()
        }
        errorContractLayout.contentDescription =
            errorContractLayout.string(R.string.loan_origination_error_touch_to_reload_accessibility)

        errorContractLayout.focusable()
    }
}
