/*
 * Renders the paging load state as a single extra row: a spinner while loading and a retry
 * container on error, with both hidden otherwise. The adapter builds the same holder whatever the
 * state and passes each new state to updateState, which only sets visibility. A retry click goes
 * through onRetryClick, which reads retryListener at click time, so a listener set after binding
 * still applies.
 */
package br.com.daldadex.iti.feature.presentation.consent.institution.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.openbankinguserconsent.R
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks

class InstitutionLoadStateAdapter : LoadStateAdapter<RecyclerView.ViewHolder>() {

    /**
     * A no-op by default, so a click before setRetryListener does nothing.
     */
    private var retryListener: () -> Unit = {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, loadState: LoadState) =
        bindViewHolder(holder as InstitutionNetworkStateItemViewHolder, loadState)

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) =
        createViewHolder(parent, loadState)

    fun bindViewHolder(holder: InstitutionNetworkStateItemViewHolder, loadState: LoadState) =
        holder.updateState(loadState)

    fun createViewHolder(parent: ViewGroup, loadState: LoadState): InstitutionNetworkStateItemViewHolder =
        InstitutionNetworkStateItemViewHolder(parent)

    fun setRetryListener(onRetryListener: () -> Unit) {
        retryListener = onRetryListener
    }

    inner class InstitutionNetworkStateItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.opbc_institution_network_state_item, parent, false)
    ) {
        /**
         * The views are looked up on the first updateState and then reused for the life of the
         * holder.
         */
        private val containerRetryLoadingInstitutions: LinearLayoutCompat by lazy {
            itemView.findViewById<LinearLayoutCompat>(R.id.containerRetryLoadingInstitutions)
        }

        private val progressItemInstitution: ProgressBar by lazy {
            itemView.findViewById(R.id.progressItemInstitution)
        }

        private fun onRetryClick(view: View) = retryListener()

        fun updateState(loader: LoadState) {
            // The listener is registered again on every state update, each time pointing at the
            // same method.
            InstrumentationCallbacks.setOnClickListenerCalled(containerRetryLoadingInstitutions, ::onRetryClick)

            progressItemInstitution.visibility = if (loader is LoadState.Loading) View.VISIBLE else View.GONE

            containerRetryLoadingInstitutions.visibility = if (loader is LoadState.Error) View.VISIBLE else View.GONE
        }
    }
}
