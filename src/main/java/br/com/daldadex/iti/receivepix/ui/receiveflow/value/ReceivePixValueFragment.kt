/*
 * Screen where the user enters the amount to receive before moving on to review. When the fragment
 * is created it asks the view model for a service toggle. The state collector then shows a shimmer
 * while loading, reveals the value field and the zero-value link when the toggle is enabled, and
 * sends disabled or failed toggles to an error screen. A typed amount, an amount returned as a
 * fragment result, or the zero shortcut is written into the ReceivePix argument, which is then
 * passed to the review destination. Back press, closing the error screen and non-retry error
 * outcomes all finish the activity and may open the Pix redirect route.
 */
package br.com.daldadex.iti.receivepix.ui.receiveflow.value

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.receivepix.R
import br.com.daldadex.iti.receivepix.analytics.ReceivePixBaseValueAnalyticsTag
import br.com.daldadex.iti.receivepix.di.ReceivePixKoinComponent
import br.com.daldadex.iti.receivepix.domain.errors.ReceivePixFailure
import br.com.daldadex.iti.receivepix.domain.models.HandleError
import br.com.daldadex.iti.receivepix.domain.models.ReceivePix
import br.com.daldadex.iti.receivepix.domain.models.ServiceToggle
import br.com.daldadex.iti.receivepix.enums.StatusEnum
import br.com.daldadex.iti.receivepix.extensions.*
import br.com.daldadex.iti.receivepix.routes.ReceivePixExternalRoutes
import br.com.daldadex.iti.receivepix.ui.customviews.labels.ReceivePixValue
import br.com.daldadex.iti.receivepix.ui.error.ReceivePixManageError
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.*
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.flow.collect
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named

class ReceivePixValueFragment :
    BaseComponentCoreFragment(R.layout.fragment_receive_pix_value),
    ReceivePixKoinComponent {

    /**
     * Bound through a named Koin qualifier. It supplies the screen state and the action tags
     * applied on back press, the zero-value click and the next-page click.
     */
    private val analyticsTag by inject<ReceivePixBaseValueAnalyticsTag>(
        qualifier = named("SaleValueScreen")
    )

    private val viewModel: ReceivePixValueViewModel by viewModel()
    private val externalRoutes by inject<ReceivePixExternalRoutes>()
    private val manageError by inject<ReceivePixManageError>()

    /**
     * Read lazily from the fragment arguments. It stays null when the "receivePix" parcelable is
     * absent. In that case proceedWithValue does nothing and navigateAfterFinish never redirects.
     */
    private val receivePix by lazy {
        val args = arguments
        args?.getParcelable<ReceivePix>("receivePix")
    }

    private lateinit var shimmerLoadingServiceAvailability: ShimmerFrameLayout
    private lateinit var tvGenerateQrCodePixWithoutValue: TextView
    private lateinit var svValue: ReceivePixValue

    /**
     * Registered while the fragment is being constructed, because activity result launchers must
     * be registered before the fragment is created. Closing the error screen finishes the flow,
     * and the step it returns is handled by checkReturnRetry.
     */
    private val errorLauncher: ActivityResultLauncher<HandleError> = registerErrorResultLauncher(
        close = { navigateAfterFinish() },
        retry = ::checkReturnRetry
    )

    init {
        // Launched from init so the toggle fetch starts once the lifecycle reaches CREATED, before
        // the view exists. Its result is only consumed by the collector set up in onViewCreated.
        lifecycleScope.launchWhenCreated { viewModel.fetchServiceToggle() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setStatusBarColor(R.color.itimalia_white_off)
        applyPageState(analyticsTag.screenState)
        // Must run before the setup calls that follow, since they all touch the lateinit views.
        bindViews(view)
        setupAccessibility()
        setupBackPressed()
        setupListener()
        setupObservables()
        setupHeader()
    }

    private fun bindViews(view: View) {
        svValue = view.findViewById(R.id.svValue)
        shimmerLoadingServiceAvailability = view.findViewById(R.id.shimmerLoadingServiceAvailability)
        tvGenerateQrCodePixWithoutValue = view.findViewById(R.id.tvGenerateQrCodePixWithoutValue)
    }

    private fun setupAccessibility() {
        tvGenerateQrCodePixWithoutValue.setAccessibilityLabel()
    }

    private fun setupBackPressed() {
        setBackPressedCallback {
            applyAction(analyticsTag.leftIconAction)
            navigateAfterFinish()
        }
    }

    private fun setupObservables() {
        // Collection runs only while the view lifecycle is resumed, so state emitted while paused
        // is handled on return. Statuses other than the three listed are ignored.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collect {
                when (it.status) {
                    StatusEnum.LOADING -> showShimmer(true)
                    StatusEnum.SUCCESS -> handleServiceToggle(it.data)
                    StatusEnum.ERROR -> showError(it.error)
                    else -> {
                    }
                }
            }
        }
    }

    private fun setupListener() {
        // Another screen can return an edited amount under this key. If the result key is missing,
        // getDouble yields 0.0.
        setFragmentResultListener("UPDATED_VALUE_REQUEST_KEY") { _, bundle ->
            val updatedValue = bundle.getDouble("UPDATED_VALUE_RESULT_KEY")
            svValue.setValue(updatedValue)
        }
    }

    private fun setupHeader() {
        openHeaderScreen(
            headerViewProperty = HeaderViewProperty(getString(R.string.receive_pix_value_page_title)),
            tag = analyticsTag,
            externalRoutes = externalRoutes
        )
        setupClickListeners()
        setupEditText()
    }

    private fun setupClickListeners() {
        tvGenerateQrCodePixWithoutValue.setOnClickListener {
            applyAction(analyticsTag.valueAction)
            // The field is set to zero, and the string "0.0" is passed on as the value text.
            svValue.setValue(0.0)
            proceedWithValue("0.0")
        }
    }

    private fun setupEditText() {
        // Prefills the field with the value carried in the argument. For example, returning with a
        // value of 25.0 shows 25.0; with no argument or no value the field shows 0.0.
        val filledValueFromReingress = receivePix?.value ?: 0.0
        svValue.setupEdtValue(
            MoneyInputLayoutValueScreenProperty(
                defaultValue = filledValueFromReingress,
                fragmentActivity = requireActivity(),
                analytics = analyticsTag
            )
        )
        svValue.setNextPageButtonClickAction { value ->
            applyAction(analyticsTag.tertiaryAction)
            proceedWithValue(value)
        }
    }

    private fun proceedWithValue(value: String) {
        receivePix?.let {
            // The same argument object is mutated here and then handed to the review destination.
            it.reset()
            it.valueText = value

            val action =
                ReceivePixValueFragmentDirections.toReviewDirections(receivePix = it)
            findNavController().navigate(action)
        }
    }

    private fun handleServiceToggle(toggle: ServiceToggle?) {
        // A null toggle and a disabled toggle are both treated as a maintenance failure.
        if (toggle?.isEnabled == true) {
            showShimmer(false)
            svValue.show()
            tvGenerateQrCodePixWithoutValue.show()
        } else showError(ReceivePixFailure.MaintenanceFailure)
    }

    private fun showError(failure: ReceivePixFailure?) {
        showShimmer(false)
        // A null failure only hides the shimmer and launches no error screen.
        failure?.let {
            manageError.launchError(
                errorLauncher,
                manageError.mapFailureToError(requireContext(), it)
            )
        }
    }

    private fun showShimmer(show: Boolean) {
        when (show) {
            true -> shimmerLoadingServiceAvailability.show()
            false -> shimmerLoadingServiceAvailability.hide()
        }
    }

    private fun checkReturnRetry(nextStep: String) {
        // Only the "RETRY" step refetches the toggle, which puts the screen back into the loading
        // state. Any other returned step finishes the screen.
        if (nextStep == "RETRY") viewModel.fetchServiceToggle()
        else navigateAfterFinish()
    }

    private fun navigateAfterFinish() {
        // The activity is finished first. The redirect is then opened from the same context only
        // when the argument asks for it.
        finishActivity()
        if (receivePix?.shouldRedirectToPix == true) {
            externalRoutes.openPixRedirect(requireContext())
        }
    }
}
