/*
 * Shows a list of agreement installments and their summed total. The constructor inflates the
 * layout into this view. bindInstallments then looks up the child views, gives the recycler a
 * vertical list adapter over the items, and writes the formatted total. The lateinit view fields
 * are only assigned inside bindInstallments, so reading them before the first call throws.
 */
package br.com.daldadex.iti.reinsertionaftersales.ui.customviews.installmentdetail

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.reinsertionaftersales.R
import br.com.daldadex.iti.reinsertionaftersales.domain.model.vo.AgreementInstallmentDetailsItemVO
import br.com.daldadex.iti.reinsertionaftersales.ui.installmentdetails.adapters.AgreementMultipleInstallmentsDetailsAdapter
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatValueToMonetary

import com.daldadex.ids.components.IdsText

class OverdueInstallmentsDetailsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var rvInstallments: androidx.recyclerview.widget.RecyclerView

    lateinit var totalValueLabel: IdsText
    lateinit var totalValueAmount: IdsText
    lateinit var totalValueContainer: ConstraintLayout

    init {
        // Inflates with this view as root, so the layout's children become this ConstraintLayout's
        // children and findViewById can find them later.
        inflate(context, R.layout.view_custom_installments_detail, this)
    }

    /**
     * Can be called again. Each call finds the views again and replaces the adapter, so the list
     * and total follow the latest data.
     */
    fun bindInstallments(installments: List<AgreementInstallmentDetailsItemVO>) {
        setupRecycler(installments)
        setupTotal(installments)
    }

    private fun setupRecycler(list: List<AgreementInstallmentDetailsItemVO>) {
        rvInstallments = findViewById(R.id.rv_overdue_installments)
        rvInstallments.layoutManager = LinearLayoutManager(context)

        rvInstallments.adapter = AgreementMultipleInstallmentsDetailsAdapter(list)
    }

    private fun setupTotal(list: List<AgreementInstallmentDetailsItemVO>) {
        totalValueLabel = findViewById(R.id.ids_text_installments_detail_total_value_label)
        totalValueAmount = findViewById(R.id.ids_text_installments_detail_total_value)
        totalValueAmount.text = formatTotal(list)
        totalValueContainer = findViewById(R.id.overdue_installments_total_value_container)
        // Joins label and amount with a space on the container so a screen reader reads them as
        // one phrase, for example the label followed by the formatted total.
        totalValueContainer.contentDescription = totalValueLabel.text.toString() + " " + totalValueAmount.text
    }

    private fun formatTotal(list: List<AgreementInstallmentDetailsItemVO>): String {
        // Adds each item's valueInDouble before formatting, so 100.5 and 49.5 give 150.0. An empty
        // list sums to 0.0, and that value is still formatted and shown.
        return list.sumOf { it.valueInDouble }.formatValueToMonetary()
    }

}
