/*
 * Collects the sale amount for a payment link, but only once the service toggle reports payment
 * links as enabled. Building the fragment starts a toggle fetch. After the view is created, the
 * fragment binds its views and observes the toggle status: a shimmer shows while loading, the
 * value input appears on success with the flag on, and errors or a disabled flag go to the shared
 * error screen. That screen's result either finishes the activity, refetches the toggle on
 * "RETRY", or opens help. A submitted value is written into the fragment's SaleLink, and the user
 * moves on to installments or review depending on link.isInstallments().
 */
package br.com.daldadex.iti.salelink.ui.saleflow.value

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.salelink.R
import br.com.daldadex.iti.salelink.analytics.value.SaleLinkValueAnalyticsTag
import br.com.daldadex.iti.salelink.di.SaleLinkKoinComponent
import br.com.daldadex.iti.salelink.domain.errors.SaleLinkFailure
import br.com.daldadex.iti.salelink.domain.models.SaleLink
import br.com.daldadex.iti.salelink.domain.models.ServiceToggle
import br.com.daldadex.iti.salelink.enums.StatusEnum
import br.com.daldadex.iti.salelink.extensions.HeaderViewProperty
import br.com.daldadex.iti.salelink.extensions.MoneyInputLayoutValueScreenProperty
import br.com.daldadex.iti.salelink.extensions.addBackPressedCallback
import br.com.daldadex.iti.salelink.extensions.navigateBackOrFinish
import br.com.daldadex.iti.salelink.extensions.normalizeDecimal
import br.com.daldadex.iti.salelink.extensions.performAction
import br.com.daldadex.iti.salelink.extensions.registerErrorResultLauncher
import br.com.daldadex.iti.salelink.extensions.setPageState
import br.com.daldadex.iti.salelink.extensions.showHeader
import br.com.daldadex.iti.salelink.routes.SaleLinkExternalRoutes
import br.com.daldadex.iti.salelink.ui.customviews.labels.SaleLinkValue
import br.com.daldadex.iti.salelink.ui.error.SaleLinkManageError
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.gone
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setDefaultWhiteNoBackgroundIcons
import br.com.daldadex.iti.sdk.itiktxcore.extensions.visible
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import com.facebook.shimmer.ShimmerFrameLayout
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SaleLinkValueFragment : BaseComponentCoreFragment(R.layout.fragment_sale_link_value),
    SaleLinkKoinComponent {

    private lateinit var svValue: SaleLinkValue
    private lateinit var shimmerLoadingServiceAvailability: ShimmerFrameLayout

    private val analytics: SaleLinkValueAnalyticsTag by inject()
    private val viewModel: SaleLinkValueViewModel by viewModel()
    private val routes: SaleLinkExternalRoutes by inject()
    private val manageError: SaleLinkManageError by inject()

    /**
     * The one SaleLink kept for the fragment's lifetime. loadValue sets its rule, each submission
     * resets and refills it, and the same instance is passed to navigation.
     */
    private var link = SaleLink()

    // Error screen result: closes the flow, or retries / opens help depending on the returned action
    private val launcher =
        registerErrorResultLauncher({ requireActivity().finish() }, ::checkReturnRetry)

    /**
     * init runs at construction, so this fetch is queued before any view exists. launchWhenCreated
     * holds it until the lifecycle reaches CREATED, and the result is only consumed later through
     * the observer set up in setupObservables.
     */
    init {
        lifecycleScope.launchWhenCreated { viewModel.fetchServiceToggle() }
    }

    /**
     * bindViews must run before the listeners and observers, because their callbacks use the
     * lateinit svValue and shimmer. Reaching them earlier would throw
     * UninitializedPropertyAccessException.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { it.setDefaultWhiteNoBackgroundIcons(R.color.itimalia_white_off) }
        setPageState(analytics.pageState)
        bindViews(view)
        setupBackPressed()
        setupListeners()
        setupObservables()
        setupHeader()
    }

    private fun bindViews(view: View) {
        svValue = view.findViewById(R.id.svValue)
        shimmerLoadingServiceAvailability = view.findViewById(R.id.shimmerLoadingServiceAvailability)
    }

    private fun setupBackPressed() {
        addBackPressedCallback {
            performAction(analytics.leftIcon)
            navigateBackOrFinish()
        }
    }

    private fun setupListeners() {
        // Receives an updated amount posted by another screen under this request key. getDouble
        // yields 0.0 if the bundle lacks the result key.
        setFragmentResultListener("UPDATED_VALUE_REQUEST_KEY") { _, bundle ->
            val updatedValue = bundle.getDouble("UPDATED_VALUE_RESULT_KEY")
            svValue.setValue(updatedValue)
        }
    }

    private fun setupObservables() {
        viewModel.refreshToggleLiveData(false).observeNonNull(viewLifecycleOwner) { status ->
            when (status.status) {
                StatusEnum.LOADING -> setShimmerVisible(true)
                StatusEnum.SUCCESS -> handleToggle(status.data)
                // An ERROR status whose error is null is ignored, so the shimmer stays visible.
                StatusEnum.ERROR -> status.error?.let { showFailure(it) }
                else -> Unit
            }
        }
    }

    private fun setupHeader() {
        showHeader(
            HeaderViewProperty(
                getString(R.string.sale_link_value_header)
            ),
            analytics,
            routes
        )
    }

    /**
     * Called on each next-button press. The shared link is reset and refilled, and
     * isInstallments() on the refilled link chooses the destination.
     */
    private fun onValueSubmitted(value: String) {
        link.apply {
            reset()
            setValue(value)
        }
        if (link.isInstallments()) {
            navigateToInstallment(link)
        } else {
            navigateToReview(link)
        }
    }

    private fun navigateToInstallment(link: SaleLink) {
        findNavController().navigate(
            SaleLinkValueFragmentDirections.toInstallmentDirections(link)
        )
    }

    private fun navigateToReview(link: SaleLink) {
        findNavController().navigate(SaleLinkValueFragmentDirections.toReviewDirections(link))
    }

    private fun handleToggle(toggle: ServiceToggle?) {
        // A null toggle and a false paymentLinkEnabled both count as disabled and show the
        // maintenance failure.
        if (toggle?.paymentLinkEnabled == true) {
            loadValue()
        } else {
            showFailure(SaleLinkFailure.MaintenanceFailure)
        }
    }

    private fun loadValue() {
        // setupValue reads link.linkRule, so the rule is assigned first.
        link.linkRule = viewModel.getLinkRule()
        setupValue()
        setShimmerVisible(false)
        svValue.visible()
    }

    private fun setupValue() {
        svValue.apply {
            // Lower bound passed to the money input, so the smallest accepted amount is one cent.
            val minimumValue = 0.01
            // Falls back to 200.0 when the link rule has no usable limit
            val maximumValue =
                link.linkRule?.amount?.normalizeDecimal()?.toDouble() ?: 200.0
            setupEdtValue(
                MoneyInputLayoutValueScreenProperty(
                    defaultValue = link.saleValue,
                    minValue = minimumValue,
                    maxValue = maximumValue,
                    fragmentActivity = requireActivity(),
                    analytics = analytics
                )
            )
            // Receives the same rule that sets maxValue, so the displayed limit and the input's
            // limit come from one source.
            setupAvailableLimit(link.linkRule)
            setKnowMoreClickAction {
                performAction(analytics.valueAction)
            }
            setNextPageButtonClickAction { value ->
                performAction(analytics.valueEventAction, analytics.nextPageEvent)
                // The qualified this makes the call go to the fragment's method and not to any
                // same-named member of the svValue receiver inside apply.
                this@SaleLinkValueFragment.onValueSubmitted(value)
            }
        }
    }

    private fun showFailure(failure: SaleLinkFailure) {
        // mapFailure turns the domain failure into what the error screen shows. The launcher's
        // result is handled by the callbacks registered at construction.
        manageError.launchError(launcher, manageError.mapFailure(requireContext(), failure))
    }

    private fun setShimmerVisible(visible: Boolean) {
        if (visible) {
            shimmerLoadingServiceAvailability.visible()
        } else {
            shimmerLoadingServiceAvailability.gone()
        }
    }

    /**
     * Only the exact string "RETRY" refetches the toggle, which sends the observer through LOADING
     * again. Any other returned action opens help.
     */
    private fun checkReturnRetry(result: String) {
        when (result) {
            "RETRY" -> viewModel.fetchServiceToggle()
            else -> routes.openHelp(requireContext())
        }
    }

}
