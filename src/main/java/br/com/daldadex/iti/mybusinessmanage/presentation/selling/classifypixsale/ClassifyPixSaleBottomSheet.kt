/*
 * Shows a bottom sheet that asks the user to confirm classifying a Pix statement entry as a sale
 * or as not a sale, then reports the outcome to the screen below it. Navigation arguments supply
 * the statement id and the chosen direction. onViewCreated tracks the page, binds the views, fills
 * in the texts and starts observing the view model state. Confirming asks the view model to
 * classify: Loading locks the sheet, and Success or Error posts a fragment result and navigates
 * back. The arrow and cancel button navigate back without posting any result.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.selling.classifypixsale

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.di.MyBusinessManageKoinComponent
import com.elrerix.bottomsheet.RoundedBottomSheetDialogFragment
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.cancelbilling.MyBusinessCancelBillingView
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.fragmentAnalytics
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.navigateBack
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.observeLiveData
import br.com.daldadex.iti.sdk.itiktxcore.extensions.makeAccessible
import com.elrerix.ititextviewicon.ItiTextViewIcon
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel

class ClassifyPixSaleBottomSheet : RoundedBottomSheetDialogFragment(), MyBusinessManageKoinComponent {
    private val viewModel: ClassifyPixSaleViewModel by viewModel()
    private val navArgs : ClassifyPixSaleBottomSheetArgs by navArgs()
    /**
     * A missing id becomes an empty string, so classifyPixSale always receives a non-null value.
     */
    private val statementId : String by lazy {
        navArgs.statementId.orEmpty()
    }
    private val classifyAsSale : Boolean by lazy {
        navArgs.classifyAsSale
    }
    private lateinit var cancelBillingView: MyBusinessCancelBillingView
    private lateinit var icArrowDown: ItiTextViewIcon

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated layout must contain the arrow and cancel-billing views that bindViews looks
        // up by id.
        return inflater.inflate(R.layout.my_business_manage_bottom_sheet_base, container, false)
    }

    /**
     * bindViews has to run before the setup and observer calls, because both use the lateinit
     * views and would throw UninitializedPropertyAccessException otherwise.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fragmentAnalytics()?.track(
            model = ClassifyPixSaleAnalytics.classificationState(classifyAsSale = classifyAsSale)
        )

        bindViews(view)
        setupClassifySalePixBottomSheet()
        setupObservers()
    }

    private fun setupObservers() {
        // State is collected in this sheet's own scope, so collection ends with the sheet.
        observeLiveData {
            viewModel.state.collect { state ->
                when (state) {
                    // The initial state leaves the sheet as it is until the user confirms.
                    ClassifyPixSaleUiState.InitialState -> { /* Do Nothing */ }
                    ClassifyPixSaleUiState.Loading -> setLoading(setLoading = true)
                    ClassifyPixSaleUiState.Success -> finishWithSuccess()
                    is ClassifyPixSaleUiState.Error -> finishWithError()
                }
            }
        }
    }

    /**
     * Loading is cleared before the sheet is dismissed, so the sheet is cancelable again if
     * navigating back does not close it.
     */
    private fun finishWithError() {
        setLoading(setLoading = false)
        dismissWithResult(
            ClassifyPixSaleResult.GENERIC_ERROR
        )
    }

    private fun finishWithSuccess() {
        setLoading(setLoading = false)
        dismissWithResult(
            ClassifyPixSaleResult.SALE_PIX_CLASSIFIED
        )
    }

    /**
     * The caller reads the outcome under the request key CLASSIFY_SALE_PIX_KEY and the bundle
     * entry CLASSIFY_SALE_PIX_RESULT. The result is set before navigating back, so it is already
     * stored when the listening screen resumes.
     */
    private fun dismissWithResult(result: ClassifyPixSaleResult) {
        setFragmentResult(
            "CLASSIFY_SALE_PIX_KEY",
            bundleOf("CLASSIFY_SALE_PIX_RESULT" to result)
        )
        navigateBack()
    }

    private fun bindViews(view: View) {
        icArrowDown = view.findViewById(R.id.ic_charge_delete_arrow_down)
        cancelBillingView = view.findViewById(R.id.cancel_billing_view)
        // The arrow closes the sheet without classifying anything.
        icArrowDown.makeAccessible()
        icArrowDown.setOnClickListener {
            fragmentAnalytics()?.track(
                model = ClassifyPixSaleAnalytics.cancelAction(classifyAsSale = classifyAsSale)
            )
            navigateBack()
        }
    }

    private fun setupClassifySalePixBottomSheet() {
        cancelBillingView.setupImage(R.drawable.my_business_manage_ic_classify_sale_pix)
        // classifyAsSale decides which confirmation title and description are shown; the image and
        // buttons are the same in both cases.
        if(classifyAsSale) {
            cancelBillingView.setupTitle(R.string.my_business_manage_classify_sale_pix_as_sale_confirmation)
            cancelBillingView.setupDescription(R.string.my_business_manage_classify_sale_pix_as_sale_explained)
        } else {
            cancelBillingView.setupTitle(R.string.my_business_manage_classify_sale_pix_as_not_sale_confirmation)
            cancelBillingView.setupDescription(R.string.my_business_manage_classify_sale_pix_as_not_sale_explained)
        }

        cancelBillingView.setupCancelButton(R.string.my_business_manage_cancel_billing_cancel) {
            fragmentAnalytics()?.track(
                model = ClassifyPixSaleAnalytics.confirmAction(classifyAsSale = classifyAsSale)
            )
            navigateBack()
        }

        // This button is the only path that starts classification; the sheet stays open until the
        // state becomes Success or Error.
        cancelBillingView.setupDeleteButton(R.string.my_business_manage_business_confirm) {
            fragmentAnalytics()?.track(
                model = ClassifyPixSaleAnalytics.closeAction(classifyAsSale = classifyAsSale)
            )
            viewModel.classifyPixSale(statementId, classifyAsSale)
        }
    }

    /**
     * While loading, back presses, outside taps and the arrow cannot close the sheet, so the
     * request cannot be left mid-flight; passing false restores all three.
     */
    private fun setLoading(setLoading: Boolean) {
        cancelBillingView.setupLoadingState(isLoading = setLoading)
        this@ClassifyPixSaleBottomSheet.isCancelable = !setLoading
        icArrowDown.setEnabled(!setLoading)
    }
}
