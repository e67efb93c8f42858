/*
 * Shows a list of how-it-works items loaded through a view model shared with the host activity,
 * switching between a loading view and a content view as the view model's state flow emits.
 * onViewCreated binds the views, starts collecting state and wires the back, header and button
 * handlers, while each onResume starts a new fetch. A success stores the data in the view model,
 * clears its state and rebuilds the list adapter, and an error hands off to retryFlow with a retry
 * that fetches again. Whether back finishes the activity or pops the navigation stack depends on
 * viewModel.isLoaded.
 */
package br.com.daldadex.iti.collateral.presentation.collateral.howItWorks

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.collateral.R
import br.com.daldadex.iti.collateral.analytics.CollateralHowItWorksAnalytics
import br.com.daldadex.iti.collateral.domain.vo.CollateralHowItWorksDataVO
import br.com.daldadex.iti.collateral.presentation.CollateralBaseFragment
import br.com.daldadex.iti.collateral.presentation.CollateralComponent
import br.com.daldadex.iti.collateral.presentation.collateral.howItWorks.adapter.CollateralHowItWorksAdapter
import br.com.daldadex.iti.collateral.presentation.collateral.howItWorks.viewmodel.CollateralHowItWorksViewModel
import com.daldadex.iti.core.extensions.setStatusBarColor
import br.com.daldadex.iti.collateral.retry.retryFlow
import br.com.daldadex.iti.collateral.retry.RetryNavigationState
import br.com.daldadex.iti.collateral.routes.CollateralExternalRoutes
import br.com.daldadex.iti.collateral.utils.safeNavigate
import br.com.daldadex.iti.collateral.utils.StateError
import br.com.daldadex.iti.collateral.utils.StateLoading
import br.com.daldadex.iti.collateral.utils.StateSuccess
import br.com.daldadex.iti.sdk.analytics.core.getItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.focus
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hide
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setOnSafeClickListener
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show
import com.daldadex.ids.components.IdsDirectionButton
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import com.elrerix.core.extensions.loadingA11y
import kotlinx.coroutines.flow.collect
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

internal class CollateralHowItWorksFragment :
    CollateralBaseFragment(R.layout.fragment_collateral_how_it_works), CollateralComponent {

    /**
     * Koin's sharedViewModel scopes this to the activity, so the data and isLoaded seen here are
     * the same ones other fragments of that activity use.
     */
    private val viewModel: CollateralHowItWorksViewModel by sharedViewModel()
    private val externalRoutes: CollateralExternalRoutes by inject()

    private var navigationHeader: IdsNavigationHeader? = null
    private var collateralList: RecyclerView? = null
    private var contentView: View? = null
    private var loadingView: View? = null
    private var howItWorksButton: IdsMainButton? = null
    private var termsAndConditionButton: IdsDirectionButton? = null
    private var analytics: ItauAnalytics? = null

    /**
     * bindViews must run before observeState and the setup calls, because they all reach the views
     * through nullable fields and would do nothing if those were still null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setStatusBarColor(R.color.itimalia_white)
        // The field is assigned only when the activity supplies an analytics instance; otherwise
        // it stays null and every track call in this class is skipped.
        activity?.getItauAnalytics()?.let { this.analytics = it }
        requireActivity().loadingA11y(getString(R.string.collateral_accessibility_loading))
        bindViews(view)
        observeState()
        createResultLauncher()
        setupBackClick()
        setupBackPressed()
        setupHowItWorksButton()
        setupDirectionButton()
        focusHeader()
        analytics?.track(CollateralHowItWorksAnalytics.getState())
    }

    /**
     * Every resume refetches, so coming back from the terms screen reloads the list; showContent
     * first resets the visibility left over from any earlier state.
     */
    override fun onResume() {
        super.onResume()
        showContent()
        viewModel.fetchCollateralHowItWorks()
    }

    /**
     * Hides the loading view on pause, so a fetch still in progress does not leave the loading
     * indicator showing.
     */
    override fun onPause() {
        showContent()
        super.onPause()
    }

    /**
     * Returns the view itself through apply; a field stays null if its id is not in the layout.
     */
    private fun bindViews(view: View) = view.apply {
        navigationHeader = findViewById(R.id.header_collateral_how_it_works_item)
        collateralList = findViewById(R.id.collateral_list)
        contentView = findViewById(R.id.fragment_collateral_how_it_works_item)
        loadingView = findViewById(R.id.fragment_collateral_how_it_works_loading)
        howItWorksButton = findViewById(R.id.collateral_button_how_it_works)
        termsAndConditionButton = findViewById(R.id.collateral_how_it_works_button_terms_and_condition)
    }

    private fun focusHeader() = navigationHeader?.apply {
        focus()
        updateAccessibilityOrder()
    }

    private fun setupHowItWorksButton() {
        howItWorksButton?.setOnSafeClickListener {
            navigateBack()
            analytics?.track(CollateralHowItWorksAnalytics.getFlowAction())
        }
    }

    private fun setupDirectionButton() {
        termsAndConditionButton?.setOnSafeClickListener {
            analytics?.track(CollateralHowItWorksAnalytics.getTermsAction())
            // Three cases: the web-view flag opens the terms link externally; otherwise isLoaded
            // picks the action from this screen, and the remaining case uses the action whose id
            // names the create screen.
            if (viewModel.getData()?.mobileTermsUsesWebView == true) {
                handleTermsAcceptance()
            } else if (viewModel.isLoaded) {
                findNavController().safeNavigate(R.id.action_collateralHowItWorksFragment_to_collateralTermsOfUseFragment)
            } else {
                findNavController().safeNavigate(R.id.action_collateralCreateFragment_to_collateralTermsOfUseFragment)
            }
        }
    }

    private fun setupBackClick() {
        navigationHeader?.setOnBackClick {
            navigateBack()
            analytics?.track(CollateralHowItWorksAnalytics.getBackAction())
        }
    }

    /**
     * Registering with viewLifecycleOwner removes the callback when this view is destroyed, so it
     * cannot fire for another screen.
     */
    private fun setupBackPressed() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            navigateBack()
            analytics?.track(CollateralHowItWorksAnalytics.getBackAction())
        }
    }

    /**
     * If isLoaded is true, the whole activity finishes instead of popping one screen; otherwise
     * navigateUp returns to the previous destination.
     */
    private fun navigateBack() {
        if (viewModel.isLoaded) {
            requireActivity().finish()
        } else {
            findNavController().navigateUp()
        }
    }

    // Sets the layout manager of the list
    private fun createResultLauncher() {
        // A RecyclerView lays out no items until it has a layout manager, so this runs right after
        // bindViews and before any adapter is set.
        collateralList?.layoutManager = LinearLayoutManager(requireContext())
    }

    /**
     * Does nothing and returns null when the view model holds no data yet.
     */
    private fun handleTermsAcceptance() = viewModel.getData()?.apply {
        if (this.mobileTermsUsesWebView) {
            viewModel.getData()?.mobileTermsLink?.run { externalRoutes.openLink(requireActivity(), this) }
        } else {
            findNavController().safeNavigate(R.id.action_collateralCreateFragment_to_collateralTermsOfUseFragment)
        }
    }

    /**
     * Builds a new adapter on every success; if dataHowItWorks is null, the adapter is set to null
     * and the list is emptied.
     */
    private fun updateList() {
        val adapter = viewModel.getData()?.dataHowItWorks?.let { CollateralHowItWorksAdapter(it) }
        collateralList?.adapter = adapter
        adapter?.notifyDataSetChanged()
    }

    private fun showContent() {
        loadingView?.hide()
        contentView?.show()
    }

    private fun showLoading() {
        loadingView?.show()
        contentView?.hide()
    }

    private fun observeState() {
        // Collection starts once the fragment's view is created and is cancelled when its view
        // lifecycle is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.state.collect { state ->
                when (state) {
                    is StateLoading -> showLoading()
                    is StateSuccess -> {
                        showContent()
                        // The cast throws if the success payload is not a
                        // CollateralHowItWorksDataVO. setData has to come before updateList, which
                        // reads the data back through getData.
                        viewModel.setData(state.data as CollateralHowItWorksDataVO)
                        viewModel.clear()
                        updateList()
                    }
                    is StateError -> retryFlow(
                        viewModel,
                        state.failure,
                        { viewModel.fetchCollateralHowItWorks() },
                        getBackAction()
                    )
                }
            }
        }
    }

    /**
     * Mirrors navigateBack: when isLoaded is true, the retry screen's back does not pop navigation
     * (navigationPop = false), and when it is false it pops (true).
     */
    private fun getBackAction() = if (viewModel.isLoaded) {
        RetryNavigationState.BackAction(navigationPop = false)
    } else {
        RetryNavigationState.BackAction(navigationPop = true)
    }

}
