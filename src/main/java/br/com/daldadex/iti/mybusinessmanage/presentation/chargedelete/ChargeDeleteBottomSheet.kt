/*
 * Shows a bottom sheet that asks the user to confirm deleting a charge, then reports how the
 * deletion ended. The charge type, sale id and caller name come from navigation arguments. The
 * type decides how the confirmation view is filled in, and its delete button hands the sale id to
 * the view model. The view model's state stream drives the loading flag and the final outcome.
 * That outcome goes back as a fragment result under a request key picked by the caller name.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.chargedelete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.di.MyBusinessManageKoinComponent
import br.com.daldadex.iti.mybusinessmanage.domain.exceptions.MyBusinessCharonException
import br.com.daldadex.iti.mybusinessmanage.domain.extensions.toBackendExceptionVO
import br.com.daldadex.iti.mybusinessmanage.presentation.chargedetails.ChargeDetailsFragment
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.cancelbilling.MyBusinessCancelBillingView
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.observeLiveData
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.fragmentAnalytics
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.navigateBack
import br.com.daldadex.iti.mybusinessmanage.presentation.statement.charges.ChargeActionAdapter
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibility
import com.elrerix.bottomsheet.RoundedBottomSheetDialogFragment
import com.elrerix.ititextviewicon.ItiTextViewIcon
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChargeDeleteBottomSheet : RoundedBottomSheetDialogFragment(),
    MyBusinessManageKoinComponent {

    private val viewModel: ChargeDeleteViewModel by viewModel()
    private val args: ChargeDeleteBottomSheetArgs by navArgs()
    /**
     * valueOf is case-sensitive and throws on unknown names, so runCatching turns a missing or
     * unmatched argument into null. For example, "PIX" gives PIX, while "pix" or an empty string
     * gives null.
     */
    private val chargeType: ChargeType? by lazy {
        runCatching { ChargeType.valueOf(args.chargeType.orEmpty()) }.getOrNull()
    }
    /**
     * Missing arguments become empty strings rather than null, so later comparisons and the delete
     * call never see null.
     */
    private val saleId by lazy { args.saleId.orEmpty() }
    private val from by lazy { args.deleteFrom.orEmpty() }
    private lateinit var icArrowDown: ItiTextViewIcon
    private lateinit var cancelBillingView: MyBusinessCancelBillingView

    /*region [Life Cycle]*/

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(
        R.layout.my_business_manage_bottom_sheet_base,
        container,
        false
    )

    /*endregion [Life Cycle]*/

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The opening event is tracked only when the type parsed, because the analytics states are
        // built from a known type.
        chargeType?.let { fragmentAnalytics()?.track(stateFor(it)) }

        // bindViews must run first: setupActions and setLoading use the lateinit views, and
        // reading them earlier throws UninitializedPropertyAccessException.
        bindViews(view, chargeType)
        setupActions(chargeType)
        observeViewModelState()
    }

    private fun observeViewModelState() {
        // State is collected in this sheet's own scope, so collection ends with the sheet.
        observeLiveData {
            viewModel.state.collect { state ->
                when (state) {
                    // The starting state needs no UI change, so the sheet stays as configured.
                    ChargeDeleteUiState.InitialState -> Unit
                    ChargeDeleteUiState.Loading -> setLoading(true)
                    ChargeDeleteUiState.Success -> finishDeleted()
                    is ChargeDeleteUiState.Error -> showError(state.exception)
                }
            }
        }
    }

    private fun showError(e: Throwable) {
        // Loading is cleared before the result is sent, so the sheet is cancelable and the arrow
        // is enabled again.
        setLoading(false)
        val backendException = MyBusinessCharonException(e).toBackendExceptionVO()
        // Backend error "SNC4" means the charge has already been paid
        finishWithResult(
            if (backendException?.errorCode == "SNC4") {
                ChargeDeleteResult.CHARGE_PAID_ERROR
            } else {
                ChargeDeleteResult.GENERIC_ERROR
            },
        )
    }

    private fun finishDeleted() {
        setLoading(false)
        finishWithResult(ChargeDeleteResult.CHARGE_DELETED)
    }

    private fun finishWithResult(result: ChargeDeleteResult) {
        // The caller is named by its fully qualified class name. The details screen and the list
        // adapter each get their own request and bundle keys, so each listener only receives
        // results meant for it. Any other value, including an empty one, sends no result and only
        // navigates back.
        when (from) {
            ChargeDetailsFragment::class.java
                .name -> {
                sendResult(
                    "CHARGE_DELETE_REQUEST_KEY_FROM_DETAILS",
                    "CHARGE_DELETE_BUNDLE_KEY",
                    result,
                )
            }

            ChargeActionAdapter::class.java
                .name -> {
                sendResult("CHARGE_DELETE_REQUEST_KEY_FROM_LIST", "CHARGE_DELETE_BUNDLE_LIST", result)
            }

            else -> navigateBack()
        }
    }

    private fun sendResult(requestKey: String, bundleKey: String, result: ChargeDeleteResult) {
        // The enum is stored as a Serializable in the bundle, so the listener reads it back under
        // the same bundle key.
        setFragmentResult(
            requestKey,
            bundleOf(
                bundleKey to result,
            ),
        )
    }

    private fun bindViews(view: View, chargeType: ChargeType?) {
        icArrowDown = view.findViewById(R.id.ic_charge_delete_arrow_down)
        cancelBillingView = view.findViewById(R.id.cancel_billing_view)

        // The arrow closes the sheet without deleting. Its close event is tracked only when the
        // type is known.
        icArrowDown.run {
            setupAccessibility()
            setOnClickListener {
                chargeType?.let { fragmentAnalytics()?.track(closeAction(it)) }
                navigateBack()
            }
        }
    }

    private fun setupActions(chargeType: ChargeType?) {
        // An unparseable type closes the sheet at once, because the confirmation view can't be
        // configured without it.
        if (chargeType == null) {
            navigateBack()
            return
        }
        // No setup calls are made for any type other than PIX or LINK.
        when (chargeType) {
            ChargeType.PIX -> setupPixActions()
            ChargeType.LINK -> setupLinkActions()
            else -> Unit
        }
    }

    private fun setupPixActions() {
        cancelBillingView.run {
            setupImage(R.drawable.my_business_manage_ic_pix_key)
            setupTitle(R.string.my_business_manage_cancel_billing_confirmation)
            setupDescription(R.string.my_business_manage_cancel_billing_confirmation_explained)
            setupCancelButton(R.string.my_business_manage_cancel_billing_cancel) {
                fragmentAnalytics()?.track(pixCancelAction())
                navigateBack()
            }
            setupDeleteButton(R.string.my_business_manage_cancel_billing_delete_pix) {
                fragmentAnalytics()?.track(pixDeleteFromListAction())
                // The sale id is passed as is, even when the argument was missing and it is empty;
                // the outcome then comes back through the observed state.
                viewModel.deleteCharge(saleId)
            }
        }
    }

    private fun setupLinkActions() {
        cancelBillingView.run {
            setupImage(R.drawable.my_business_manage_ic_phone_coin)
            setupTitle(R.string.my_business_manage_cancel_billing_confirm)
            setupDescription(R.string.my_business_manage_cancel_billing_confirm_description)
            setupCancelButton(R.string.my_business_manage_cancel_billing_cancel) {
                fragmentAnalytics()?.track(linkCancelAction())
                navigateBack()
            }
            setupDeleteButton(R.string.my_business_manage_cancel_billing_delete) {
                fragmentAnalytics()?.track(linkDeleteFromListAction())
                // The LINK flow sends the same delete request as PIX; only the texts, image and
                // analytics events differ.
                viewModel.deleteCharge(saleId)
            }
        }
    }

    private fun setLoading(isLoading: Boolean) {
        cancelBillingView.setupLoadingState(isLoading)
        // While loading, the dialog can't be dismissed by back or an outside touch, and the arrow
        // is disabled, so the sheet stays open until a result arrives.
        isCancelable = !isLoading
        icArrowDown.isEnabled = !isLoading
    }
}
