/*
 * Holds one receive pix, taken from the navigation arguments, and every edit changes it in place.
 * The value returns from the edit value screen as a fragment result, the description and key come
 * from bottom sheets, and each change redraws the labels. The next button and the error screen's
 * retry both ask the view model for a charge, and its state drives the spinner, the success screen
 * and the error screen.
 */
package br.com.daldadex.iti.receivepix.ui.receiveflow.review

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.receivepix.R
import br.com.daldadex.iti.receivepix.analytics.ReceivePixBaseBottomSheetAnalyticsTag
import br.com.daldadex.iti.receivepix.analytics.review.ReceivePixReviewAnalyticsTag
import br.com.daldadex.iti.receivepix.analytics.review.bottomsheets.ReceivePixPixDescriptionEditBottomSheetAnalyticsTag
import br.com.daldadex.iti.receivepix.di.ReceivePixKoinComponent
import br.com.daldadex.iti.receivepix.domain.models.QrCode
import br.com.daldadex.iti.receivepix.domain.models.ReceivePix
import br.com.daldadex.iti.receivepix.enums.StatusEnum
import br.com.daldadex.iti.receivepix.extensions.HeaderViewProperty
import br.com.daldadex.iti.receivepix.extensions.PixSelectorBottomSheetProperty
import br.com.daldadex.iti.receivepix.extensions.applyAction
import br.com.daldadex.iti.receivepix.extensions.applyPageState
import br.com.daldadex.iti.receivepix.extensions.handleBackOrFinish
import br.com.daldadex.iti.receivepix.extensions.openHeaderScreen
import br.com.daldadex.iti.receivepix.extensions.registerErrorResultLauncher
import br.com.daldadex.iti.receivepix.extensions.setBackPressedCallback
import br.com.daldadex.iti.receivepix.extensions.showPixDescriptionEditBottomSheet
import br.com.daldadex.iti.receivepix.extensions.showPixSelectorBottomSheet
import br.com.daldadex.iti.receivepix.routes.ReceivePixExternalRoutes
import br.com.daldadex.iti.receivepix.ui.ReceivePixActivity
import br.com.daldadex.iti.receivepix.ui.error.ReceivePixManageError
import br.com.daldadex.iti.receivepix.ui.receiveflow.review.mappers.mapPixKey
import br.com.daldadex.iti.receivepix.ui.receiveflow.review.mappers.mapPixKeys
import br.com.daldadex.iti.receivepix.ui.receiveflow.success.ReceivePixSuccessFragmentArgs
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named

/**
 * Shows the receive pix before its QR code is made (value, description, key), each editable, and
 * makes the charge: on success the success screen opens with it.
 */
class ReceivePixReviewFragment :
    BaseComponentCoreFragment(R.layout.fragment_receive_pix_review),
    ReceivePixKoinComponent {

    private val analyticsTag: ReceivePixReviewAnalyticsTag by inject()
    private val descriptionTag: ReceivePixPixDescriptionEditBottomSheetAnalyticsTag by inject()
    /**
     * The key selector sheet's tag, registered under the "PixSelectorModal" qualifier.
     */
    private val selectorTag by inject<ReceivePixBaseBottomSheetAnalyticsTag>(named("PixSelectorModal"))
    private val externalRoutes: ReceivePixExternalRoutes by inject()
    private val manageError: ReceivePixManageError by inject()
    private val viewModel: ReceivePixReviewViewModel by viewModel()

    /**
     * A missing "receivePix" argument throws on first use. The edits below change this one
     * instance, and it is the instance later screens receive.
     */
    private val receivePix: ReceivePix by lazy { requireArguments().getParcelable<ReceivePix>("receivePix")!! }

    /**
     * Close does nothing, so the user stays on this screen. Retry asks for a charge again with the
     * receive pix as it now stands.
     */
    private val errorLauncher = registerErrorResultLauncher(
        close = { },
        retry = { viewModel.generateQrCode(receivePix) }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyPageState(analyticsTag.screenState)
        // Tracks the same action as the header's back icon before going back or finishing.
        setBackPressedCallback {
            applyAction(analyticsTag.leftIconAction)
            handleBackOrFinish()
        }
        openHeaderScreen(
            HeaderViewProperty(title = getString(R.string.receive_pix_review_page_title)),
            analyticsTag,
            externalRoutes
        )
        // The edit value screen's Double becomes the new text: 25.0 becomes "25.0", which value
        // reads back as 25.0. A bundle without the key gives 0.0, which shows as no value.
        setFragmentResultListener("UPDATED_VALUE_REQUEST_KEY") { _, bundle ->
            receivePix.valueText = bundle.getDouble("UPDATED_VALUE_RESULT_KEY").toString()
            showReceivePix(view)
        }
        showReceivePix(view)
        setupClicks(view)
        // Collection pauses while the fragment is not resumed, for example while the error screen
        // covers it.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collect {
                view.findViewById<View>(R.id.pbLoading).visibility =
                    if (it.status == StatusEnum.LOADING) View.VISIBLE else View.GONE
                when (it.status) {
                    StatusEnum.SUCCESS -> it.data?.let(::openSuccess)
                    // The failure type chooses which error screen opens; its close or retry
                    // returns through errorLauncher.
                    StatusEnum.ERROR -> it.error?.let { failure ->
                        manageError.launchError(errorLauncher, manageError.mapFailureToError(requireContext(), failure))
                    }
                    else -> Unit
                }
            }
        }
    }

    private fun showReceivePix(view: View) {
        // Zero or unparsable text has no amount: "0" shows the no value text, while "12.5" shows
        // the formatted currency.
        view.findViewById<TextView>(R.id.tvValue).text =
            receivePix.amount ?: getString(R.string.receive_pix_success_no_value_defined)
        view.findViewById<TextView>(R.id.tvDescription).text = receivePix.description
        // Without a key, the label is left empty.
        view.findViewById<TextView>(R.id.tvPixKey).text = receivePix.pixKey?.key.orEmpty()
    }

    private fun setupClicks(view: View) {
        view.findViewById<View>(R.id.tvValueEdit).setOnClickListener {
            applyAction(analyticsTag.receiveValueEditAction)
            // Passes the same receive pix on; a result under "UPDATED_VALUE_REQUEST_KEY" is
            // handled by the listener above.
            findNavController().navigate(
                R.id.from_receivePixReviewFragment_to_receivePixEditValueFragment,
                bundleOf("receivePix" to receivePix)
            )
        }
        view.findViewById<View>(R.id.tvDescriptionEdit).setOnClickListener {
            applyAction(analyticsTag.pixDescriptionEditAction)
            showPixDescriptionEditBottomSheet(descriptionTag, receivePix.description) {
                receivePix.description = it
                showReceivePix(view)
            }
        }
        view.findViewById<View>(R.id.tvPixKeyEdit).setOnClickListener {
            applyAction(analyticsTag.pixKeyEditAction)
            // Keys come from the hosting ReceivePixActivity; under any other activity the list is
            // empty.
            val userPixKeys = (requireActivity() as? ReceivePixActivity)?.userPixKeys.orEmpty()
            // The sheet works on its own key model. The choice is matched back to the domain key
            // by its key string, and a null or unmatched choice keeps the current key.
            showPixSelectorBottomSheet(
                PixSelectorBottomSheetProperty(
                    analytics = selectorTag,
                    selectButtonEnable = false,
                    userPixKeys = userPixKeys.mapPixKeys(),
                    selectedPixKey = receivePix.pixKey?.mapPixKey(),
                    selectButtonAction = { selected ->
                        userPixKeys.firstOrNull { it.key == selected?.key }?.let { receivePix.pixKey = it }
                        showReceivePix(view)
                    }
                )
            )
        }
        view.findViewById<Button>(R.id.btnNextPage).setOnClickListener {
            applyAction(analyticsTag.nextPageAction)
            // Asks for the charge with the receive pix as edited so far.
            viewModel.generateQrCode(receivePix)
        }
    }

    private fun openSuccess(charge: QrCode) {
        // Must come before navigating. The view model outlives the fragment's view, so a new
        // collection would otherwise receive SUCCESS again and navigate a second time.
        viewModel.consume()
        // Hands on the receive pix and the charge as parcelables through
        // ReceivePixSuccessFragmentArgs.
        findNavController().navigate(
            R.id.from_receivePixReviewFragment_to_receivePixSuccessFragment,
            ReceivePixSuccessFragmentArgs(receivePix, charge).toBundle()
        )
    }
}
