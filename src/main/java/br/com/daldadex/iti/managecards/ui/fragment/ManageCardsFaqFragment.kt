/*
 * Shows a list of FAQ topics loaded through a view model shared with the host activity, and
 * switches between a loading spinner and the content as the state changes. onViewCreated wires the
 * back and help buttons, hides the spinner, then starts the load and observes faqListState for the
 * lifetime of the view. A success state fills the RecyclerView and reveals the header, list and
 * help button, while a loading state shows only the spinner. The help button records an analytics
 * event, starts the intent from externalRoutes.getHomeIntent() and finishes the activity.
 */
package br.com.daldadex.iti.managecards.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.daldadex.iti.managecards.analytics.tracker.ManageCardsAnalyticsTracker
import br.com.daldadex.iti.managecards.base.ManagecardsBaseViewBindingFragment
import br.com.daldadex.iti.managecards.data.model.FaqTopicDTO
import br.com.daldadex.iti.managecards.data.model.response.FaqListResponse
import br.com.daldadex.iti.managecards.databinding.ManagecardsFragmentFaqBinding
import br.com.daldadex.iti.managecards.ui.adapter.faqadapter.FaqTopicRecyclerAdapter
import br.com.daldadex.iti.managecards.ui.viewmodel.ManageCardsViewModel
import br.com.daldadex.iti.sdk.analytics.core.itauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import com.elrerix.core.extensions.gone
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

class ManageCardsFaqFragment : ManagecardsBaseViewBindingFragment<ManagecardsFragmentFaqBinding>() {
    /**
     * sharedViewModel scopes the view model to the host activity, so its state can be shared with
     * other fragments of that activity.
     */
    private val viewModel: ManageCardsViewModel by sharedViewModel()

    private val analytics: ItauAnalytics by lazy {
        // The cast requires itauAnalytics() to return an ItauAnalytics, or the first access throws
        // ClassCastException.
        requireActivity().itauAnalytics() as ItauAnalytics
    }

    // The tracker is built with the activity's analytics instance as its parameter
    val tracker: ManageCardsAnalyticsTracker by inject {
        // Both delegates are lazy, so the activity is first read when tracker is used in
        // onActionClick.
        parametersOf(analytics)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBackButton()
        // The spinner starts hidden, and only a StateLoading emission shows it again.
        hideLoading()
        setupActionClick()
        observeFaqList()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ManagecardsFragmentFaqBinding.inflate(inflater, container, false)

    private fun hideLoading() {
        binding.loadingCircle.gone()
    }

    private fun setupBackButton() {
        binding.navigationHeader.setOnBackClick {
            onBackClick()
        }
    }

    private fun setupActionClick() {
        binding.helpButton.setOnClickListener {
            onActionClick()
        }
    }

    private fun observeFaqList() {
        // The load is requested each time the view is created, before the observer is attached.
        viewModel.loadFaqList()
        // States other than success and loading change nothing, so the views keep their previous
        // visibility.
        viewModel.faqListState.observeNonNull(viewLifecycleOwner) { stateResponse ->
            if (stateResponse is StateSuccess) {
                // The unchecked cast requires success data to be a FaqListResponse.
                val response = stateResponse.data as FaqListResponse
                setTopicsOf(response.topics)
                binding.loadingCircle.isVisible = false
                binding.navigationHeader.isVisible = true
                binding.listContainer.isVisible = true
                binding.helpButton.isVisible = true
            } else if (stateResponse is StateLoading) {
                binding.loadingCircle.isVisible = true
                binding.listContainer.isVisible = false
                binding.helpButton.isVisible = false
                binding.navigationHeader.isVisible = false
            }
        }
    }

    private fun setTopicsOf(list: List<FaqTopicDTO>) {
        // When the fragment is detached, context is null and the list stays as it was. The label
        // lets the inner lambdas reach the Context rather than the RecyclerView.
        context?.apply context@{
            // Each success installs a new adapter and layout manager.
            val adapter = FaqTopicRecyclerAdapter()
            binding.listItems.apply {
                layoutManager = LinearLayoutManager(this@context).also {
                    it.orientation = LinearLayoutManager.VERTICAL
                }
                this.adapter = adapter
            }.also {
                adapter.submitList(list)
                it.addItemDecoration(
                    DividerItemDecoration(this@context, LinearLayoutManager.VERTICAL)
                )
            }
        }
    }

    private fun onActionClick() {
        tracker.trackFaqHelpClick()
        startActivity(externalRoutes.getHomeIntent())
        // Finishing after startActivity leaves the started activity in place of this one.
        activity?.finish()
    }

    private fun onBackClick() {
        // navigateUp returns to the previous destination in the navigation graph.
        findNavController().navigateUp()
    }
}
