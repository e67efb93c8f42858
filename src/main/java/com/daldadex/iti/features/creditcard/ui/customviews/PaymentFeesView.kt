/*
 * Shows a heading and a vertical list of payment fees. Inflation runs before the title gets its
 * heading role and the list gets its layout manager, since both views are looked up lazily in the
 * inflated layout. setFees builds a new adapter for each list it is given, replacing any earlier
 * one, so rows appear in list order and an empty list shows no rows.
 */
package com.daldadex.iti.features.creditcard.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.core.extensions.setHeading
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.presentation.model.PaymentFeeViewData
import com.daldadex.iti.features.creditcard.ui.adapters.PaymentFeesAdapter

class PaymentFeesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val titleView: TextView by lazy { findViewById(R.id.tvFeesTitle) }
    private val feesList: RecyclerView by lazy { findViewById(R.id.rvFeesList) }

    init {
        inflate(context, R.layout.view_payment_fees, this)
        initTitleAccessibility()
        setupFeesList()
    }

    private fun initTitleAccessibility() {
        titleView.setHeading()
    }

    private fun setupFeesList() {
        feesList.layoutManager = LinearLayoutManager(context)
    }

    fun setFees(fees: List<PaymentFeeViewData>) {
        feesList.adapter = PaymentFeesAdapter(fees)
    }
}
