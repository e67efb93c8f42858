/*
 * Inflates a maintenance card layout into this view and shows the title and subtitle passed to
 * bind. After each bind, it copies the shown texts into their content descriptions, so screen
 * readers announce the same words.
 */
package br.com.daldadex.iti.feature.customviews.maintenanceCard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibility

import br.com.daldadex.iti.loanOrigination.R

class LoanOriginationMaintenanceCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    init {
        // The lazy lookups below run only on first access in bind, after this inflation, so
        // findViewById finds the inflated children.
        View.inflate(context, R.layout.loan_origination_card_feature_in_maintenance, this)
    }

    private val titleView by lazy { findViewById<TextView>(R.id.tvTitleMaintenance) }
    private val subTitleView by lazy { findViewById<TextView>(R.id.tvSubTitleMaintenance) }

    fun bind(model: Model) {
        titleView.text = model.title
        subTitleView.text = model.subTitle
        updateAccessibility()
    }

    /**
     * Reads the text back from the views, so it must run after bind sets them.
     */
    private fun updateAccessibility() {
        titleView.setupAccessibility()
        titleView.contentDescription = titleView.text.toString()
        subTitleView.contentDescription = subTitleView.text.toString()
    }

    data class Model(val title: String, val subTitle: String)
}
