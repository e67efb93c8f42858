/*
 * Shows a card for a contract that is not allowed, with a title and an optional subtitle. Bind
 * turns the model's string resource ids into text through getResourceText, then hides the subtitle
 * if the model asks for that. It also moves accessibility focus to the title and copies each
 * displayed text into its content description.
 */
package br.com.daldadex.iti.feature.customviews.home.contracts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.accessibilityFocus
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getResourceText

internal class LoanOriginationCardStateContractNotAllowed @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs) {

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.loan_origination_card_contract_not_allowed_view, this, true)
    }

    private val tvCardContractCanceledTitle by lazy { findViewById<TextView>(R.id.tvCardContractCanceledTitle) }
    private val tvCardContractCanceledSubTitle by lazy { findViewById<TextView>(R.id.tvCardContractCanceledSubTitle) }

    fun bind(model: Model) {
        tvCardContractCanceledTitle.text = getResourceText(model.title)
        tvCardContractCanceledSubTitle.text = getResourceText(model.subTitle)
        // The subtitle text is still set when hidden, so only its visibility changes.
        tvCardContractCanceledSubTitle.isVisible = model.showSubTitle

        updateAccessibility()
    }

    /**
     * Reads the texts bind has just assigned, so it has to run after them.
     */
    private fun updateAccessibility() {
        tvCardContractCanceledTitle.accessibilityFocus()
        tvCardContractCanceledTitle.contentDescription = tvCardContractCanceledTitle.text
        tvCardContractCanceledSubTitle.contentDescription = tvCardContractCanceledSubTitle.text
    }

    /**
     * Only title is required, so Model(R.string.x) shows the default canceled-contract subtitle
     * with showSubTitle true.
     */
    data class Model(
        @StringRes
        val title: Int,
        @StringRes
        val subTitle: Int = R.string.loan_origination_contract_canceled_card_subtitle,
        val showSubTitle: Boolean = true
    )
}
