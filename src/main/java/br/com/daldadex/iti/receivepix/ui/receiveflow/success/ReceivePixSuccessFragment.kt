/*
 * Shows the screen that follows a created Pix charge: the QR code image, the requested amount and
 * three actions, which copy the Pix code, share a text and print the QR code as a PDF. Navigation
 * args supply the charge and value data. The PDF path runs from the print bottom sheet's template
 * choice into the view model, whose pdfResult flow this fragment collects to show loading, open
 * the file or launch the error screen. That screen's result either dismisses the sheet or submits
 * the request again, and both the back press and the header close finish the activity.
 */
package br.com.daldadex.iti.receivepix.ui.receiveflow.success

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import br.com.daldadex.iti.receivepix.R
import br.com.daldadex.iti.receivepix.analytics.success.ReceivePixSuccessAnalyticsTag
import br.com.daldadex.iti.receivepix.analytics.success.bottomsheets.ReceivePixPrintQrCodeBottomSheetAnalyticsTag
import br.com.daldadex.iti.receivepix.di.ReceivePixKoinComponent
import br.com.daldadex.iti.receivepix.domain.errors.ReceivePixFailure
import br.com.daldadex.iti.receivepix.domain.models.GenerateQrCodePdfParam
import br.com.daldadex.iti.receivepix.domain.models.HandleError
import br.com.daldadex.iti.receivepix.domain.models.QrCodePdf
import br.com.daldadex.iti.receivepix.enums.StatusEnum
import br.com.daldadex.iti.receivepix.extensions.HeaderViewProperty
import br.com.daldadex.iti.receivepix.extensions.applyAction
import br.com.daldadex.iti.receivepix.extensions.applyPageState
import br.com.daldadex.iti.receivepix.extensions.decodeScaledBitmap
import br.com.daldadex.iti.receivepix.extensions.finishActivity
import br.com.daldadex.iti.receivepix.extensions.openHeaderScreen
import br.com.daldadex.iti.receivepix.extensions.openPdfFile
import br.com.daldadex.iti.receivepix.extensions.registerErrorResultLauncher
import br.com.daldadex.iti.receivepix.extensions.setBackPressedCallback
import br.com.daldadex.iti.receivepix.extensions.showPrintQrCodeBottomSheet
import br.com.daldadex.iti.receivepix.routes.ReceivePixExternalRoutes
import br.com.daldadex.iti.receivepix.ui.customviews.snackbar.ReceivePixSnackBar
import br.com.daldadex.iti.receivepix.ui.error.ReceivePixManageError
import br.com.daldadex.iti.receivepix.utils.FileUtil
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getRootViewGroup
import br.com.daldadex.iti.sdk.itiktxcore.extensions.copyToClipboard
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hide
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isValueZero
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityButton
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setOnDebouncedClick
import br.com.daldadex.iti.sdk.itiktxcore.extensions.shareText
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show
import com.example.itiprintpixqrcodebottomsheet.ItiPrintPixQrcodeBottomSheet
import kotlinx.coroutines.flow.collect
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class ReceivePixSuccessFragment :
    BaseComponentCoreFragment(R.layout.fragment_receive_pix_success), ReceivePixKoinComponent {

    private val successAnalyticsTag: ReceivePixSuccessAnalyticsTag by inject()
    private val bottomSheetAnalyticsTag: ReceivePixPrintQrCodeBottomSheetAnalyticsTag by inject()
    private val viewModel: ReceivePixSuccessViewModel by viewModel()
    private val externalRoutes: ReceivePixExternalRoutes by inject()
    private val manageError: ReceivePixManageError by inject()
    private val args: ReceivePixSuccessFragmentArgs by navArgs()

    private lateinit var ivQrCode: AppCompatImageView
    private lateinit var llReceiveValue: LinearLayout
    private lateinit var tvReceiveValue: AppCompatTextView
    private lateinit var tvNoValueDefined: AppCompatTextView
    private lateinit var llCopyPixCode: LinearLayout
    private lateinit var llShareLink: LinearLayout
    private lateinit var llGeneratePdf: LinearLayout

    /**
     * Kept so that later PDF results can toggle loading on the sheet and dismiss it. It stays null
     * until the first print tap, so the safe calls skip sheet updates before then, and each tap
     * replaces it with the newly shown sheet.
     */
    private var bottomSheet: ItiPrintPixQrcodeBottomSheet? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: bindViews must run before setupAccessibility and setupViews, because both
        // read lateinit views and would throw UninitializedPropertyAccessException if called
        // first.
        applyPageState(pageState = successAnalyticsTag.screenState)
        bindViews(view)
        setupAccessibility()
        setupBackPressed()
        setupObservers()
        setupViews()
    }

    private fun bindViews(view: View) {
        ivQrCode = view.findViewById(R.id.ivQrCode)
        llReceiveValue = view.findViewById(R.id.llReceiveValue)
        tvReceiveValue = view.findViewById(R.id.tvReceiveValue)
        tvNoValueDefined = view.findViewById(R.id.tvNoValueDefined)
        llCopyPixCode = view.findViewById(R.id.llCopyPixCode)
        llShareLink = view.findViewById(R.id.llShareLink)
        llGeneratePdf = view.findViewById(R.id.llGeneratePdf)
    }

    private fun setupAccessibility() {
        llReceiveValue.contentDescription = getValueDescription()
        llCopyPixCode.setAccessibilityButton()
        llShareLink.setAccessibilityButton()
        llGeneratePdf.setAccessibilityButton()
    }

    private fun setupBackPressed() {
        setBackPressedCallback { goHome() }
    }

    // Result of the error screen: closes the print sheet when returning home, otherwise requests the PDF again
    private val errorLauncher: ActivityResultLauncher<HandleError> =
        registerErrorResultLauncher(
            close = { action ->
                if (action == "RETURN_HOME") {
                    // Any other close action leaves the print sheet open on top of this screen.
                    bottomSheet?.bottomSheetView()?.dismiss()
                }
            },
            retry = { viewModel.submitPdfRequest() },
        )

    private fun setupObservers() {
        // Collection pauses whenever the fragment drops below RESUMED and continues on return.
        // Statuses other than the three handled here are ignored.
        lifecycleScope.launchWhenResumed {
            viewModel.pdfResult.collect { resource ->
                when (resource.status) {
                    // If no sheet has been shown yet, the loading state has nowhere to appear and
                    // is skipped.
                    StatusEnum.LOADING -> bottomSheet?.setLoading(true)
                    StatusEnum.SUCCESS -> openPdf(resource.data)
                    StatusEnum.ERROR -> handleFailure(resource.error)
                    else -> Unit
                }
            }
        }
    }

    private fun setupViews() {
        openHeaderScreen(
            headerViewProperty =
                HeaderViewProperty(
                    backgroundTransparent = true,
                    showCloseIcon = true,
                    iconClose = R.string.icon_close,
                    contentDescriptionIconClose = R.string.receive_pix_commons_close,
                ),
            tag = successAnalyticsTag,
        ) { goHome() }

        loadQrCodeImage()
        setupLayouts()
        setupValueText()
    }

    /**
     * Joins the title string, a space, and the amount or the no-value string when amount is null.
     * For example, a title of "Value" with amount "R$ 10,00" reads "Value R$ 10,00" to screen
     * readers.
     */
    private fun getValueDescription(): String =
        getString(R.string.receive_pix_success_qr_code_value_title) +
            " " +
            (
                args.receiveValue.amount
                    ?: getString(R.string.receive_pix_success_no_value_defined)
            )

    /**
     * The bitmap is decoded at a 0.47 scale. When qrCodeData is null the bitmap is null, and
     * setImageBitmap(null) leaves the image view empty.
     */
    private fun loadQrCodeImage() {
        val bitmap =
            args.charge.qrCodeData
                ?.decodeScaledBitmap(
                    scale = 0.47,
                    context = requireContext(),
                )
        ivQrCode.setImageBitmap(bitmap)
    }

    private fun setupLayouts() {
        llCopyPixCode.setOnDebouncedClick { copyPixCode() }
        llShareLink.setOnDebouncedClick { shareLink() }
        llGeneratePdf.setOnDebouncedClick { showPrintBottomSheet() }
    }

    private fun setupValueText() {
        // With no amount this returns early, so the no-value label and the value text keep
        // whatever visibility the layout gives them.
        val amount = args.receiveValue.amount ?: return
        tvNoValueDefined.hide()
        tvReceiveValue.text = amount
        tvReceiveValue.show()
    }

    private fun copyPixCode() {
        // The analytics action, snackbar and announcement all happen whether or not pixCode is
        // present. Only the clipboard write depends on it.
        applyAction(successAnalyticsTag.copyPixCodeAction)
        args.charge.pixCode?.let { pixCode ->
            pixCode.copyToClipboard(
                label = getString(R.string.receive_pix_success_action_copy_label),
                context = requireContext(),
            )
        }
        showCopySnackBar()
    }

    private fun showCopySnackBar() {
        ReceivePixSnackBar
            .make(
                viewGroup = requireActivity().getRootViewGroup(),
                message = getString(R.string.receive_pix_success_copied_pix_code),
            ).show()

        // Repeats the snackbar message so that screen-reader users also hear the confirmation.
        llCopyPixCode.announceForAccessibility(
            getString(R.string.receive_pix_success_copied_pix_code),
        )
    }

    private fun shareLink() {
        applyAction(successAnalyticsTag.shareLinkAction)
        val charge = args.charge
        // The template is chosen by the numeric value. A zero value gives the receiver-and-key
        // text without an amount. Any other value inserts formattedAmount between the receiver
        // name and charge.pix. The let block only names receiverName as it and performs no null
        // check.
        val ptbr =
            charge.receiverName.let {
                if (args.receiveValue.value
                        .isValueZero()
                ) {
                    getString(
                        R.string.receive_pix_success_charge_receiver_only,
                        it,
                        charge.pix,
                    )
                } else {
                    getString(
                        R.string.receive_pix_success_charge_value_and_receiver,
                        it,
                        args.receiveValue.formattedAmount,
                        charge.pix,
                    )
                }
            }
        // The chosen sentence is wrapped once more in the charge description string before the
        // share sheet opens.
        requireActivity().shareText(
            getString(
                R.string.receive_pix_success_charge_description,
                ptbr,
            ),
        )
    }

    private fun showPrintBottomSheet() {
        applyAction(successAnalyticsTag.generatePdfAction)
        // The callback receives the template the user picked as it. generatePdf is given this
        // charge and template before submitPdfRequest runs, whereas the error retry calls only
        // submitPdfRequest and supplies no new param.
        bottomSheet =
            showPrintQrCodeBottomSheet(bottomSheetAnalyticsTag) {
                viewModel.generatePdf(
                    GenerateQrCodePdfParam(
                        chargeId = args.charge.chargeId,
                        template = it,
                    ),
                )
                viewModel.submitPdfRequest()
            }
    }

    private fun openPdf(pdf: QrCodePdf?) {
        // If the pdf or its filePath is null, nothing happens: the sheet stays open and no file
        // opens.
        pdf?.filePath?.let { filePath ->
            val fileUri = FileUtil.createUri(requireContext(), filePath)
            // The sheet is dismissed before the viewer launches, so it is not left on screen
            // behind the opened PDF.
            bottomSheet?.bottomSheetView()?.dismiss()
            requireActivity().openPdfFile(fileUri)
        }
    }

    private fun handleFailure(failure: ReceivePixFailure?) {
        // Loading is cleared first, so the sheet leaves its loading state even when failure is
        // null and no error screen opens.
        bottomSheet?.setLoading(false)
        failure?.let {
            // The failure is mapped to the error model with the current context, and the screen
            // opens through errorLauncher so that its result reaches the close and retry handlers
            // above.
            manageError.launchError(errorLauncher, manageError.mapFailureToError(requireContext(), it))
        }
    }

    private fun goHome() {
        finishActivity()
        // The Pix redirect opens only when shouldRedirectToPix is set. Otherwise the activity just
        // finishes.
        if (args.receiveValue.shouldRedirectToPix) externalRoutes.openPixRedirect(requireContext())
    }
}
