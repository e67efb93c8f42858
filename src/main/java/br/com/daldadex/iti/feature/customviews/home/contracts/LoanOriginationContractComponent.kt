/*
 * Shows exactly one of four sections of its layout: active contracts, error with reload, no
 * contracts, or maintenance. bind picks the section from the model. The adapter's selections and
 * the reload button both go to a single ContractListener set through setListener.
 */
package br.com.daldadex.iti.feature.customviews.home.contracts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.feature.customviews.maintenanceCard.LoanOriginationMaintenanceCardView
import br.com.daldadex.iti.feature.domain.model.home.FeatureStatus
import br.com.daldadex.iti.loanOrigination.R

/**
 * The contracts section of a loan home tab: the list of active contracts, or the card for no
 * contracts, for maintenance or for a failed load (with its reload button).
 */
class LoanOriginationContractComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var listener: ContractListener? = null

    /**
     * The adapter forwards to whatever listener is set at click time, so setListener may come
     * after construction; clicks before it are dropped.
     */
    private val adapter = LoanOriginationContractAdapter(object : LoanOriginationContractAdapter.ContractListener {
        override fun onContractSelected(contract: ContractsData) {
            listener?.onContractClicked(contract)
        }
    }, context)

    init {
        orientation = VERTICAL
        inflate(context, R.layout.loan_origination_contract_component, this)
        findViewById<RecyclerView>(R.id.rvActiveContracts).let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
        findViewById<LoanOriginationContractErrorReload>(R.id.contractErrorReload).setOnReloadAction {
            listener?.onReloadClicked()
        }
    }

    fun bind(model: Model) {
        // The order decides: maintenance beats error, and error beats disabled or empty, so a
        // model with status ERROR and contracts still shows the error card. The status is compared
        // with the enum's name as a string.
        when {
            model.featureStatus == FeatureStatus.FEATURE_MAINTENANCE.name -> {
                findViewById<LoanOriginationMaintenanceCardView>(R.id.maintenanceContracts).bind(
                    LoanOriginationMaintenanceCardView.Model(
                        context.getString(R.string.loan_origination_feature_in_maintenance_title),
                        context.getString(R.string.loan_origination_feature_in_maintenance_message)
                    )
                )
                show(R.id.maintenanceContracts)
            }
            model.featureStatus == FeatureStatus.ERROR.name -> showError()
            !model.enabled || model.data.isEmpty() -> show(R.id.emptyContract)
            else -> {
                // Only this branch updates the adapter. Other states hide the list but leave its
                // old contracts in place.
                adapter.setContracts(model.data)
                show(R.id.activeContracts)
            }
        }
    }

    fun setListener(listener: ContractListener) {
        this.listener = listener
    }

    /**
     * Callable without a model; it hides the other three sections.
     */
    fun showError() {
        show(R.id.contractErrorReloadLayout)
    }

    /**
     * Sets the given id VISIBLE and the other three GONE, and an id outside the four hides all of
     * them.
     */
    private fun show(id: Int) {
        listOf(R.id.activeContracts, R.id.contractErrorReloadLayout, R.id.emptyContract, R.id.maintenanceContracts)
            .forEach { findViewById<View>(it).visibility = if (it == id) View.VISIBLE else View.GONE }
    }

    data class Model(val enabled: Boolean, val featureStatus: String, val data: List<ContractsData>)

    data class ContractsData(val contractId: String, val date: String, val value: Double, val status: String)

    interface ContractListener {
        fun onContractClicked(item: ContractsData)
        fun onReloadClicked()
    }
}
