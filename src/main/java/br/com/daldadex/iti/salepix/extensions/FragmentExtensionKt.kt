/*
 * Wraps the shared fragment plumbing of the sale-pix screens: error-screen results, header setup,
 * analytics and back handling. The bottom-sheet builders follow one pattern: they send the sheet's
 * page state when it opens, then wrap each button callback so the matching analytics action is
 * tracked before the caller's lambda runs. Analytics calls go through the host activity, so every
 * helper that uses requireActivity needs the fragment to be attached.
 */
package br.com.daldadex.iti.salepix.extensions

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.salepix.R
import br.com.daldadex.iti.salepix.analytics.SalePixBaseAnalyticsTag
import br.com.daldadex.iti.salepix.analytics.pixkeybottomsheets.SalePixPixDescriptionEditBottomSheetAnalyticsTag
import br.com.daldadex.iti.salepix.analytics.printqrcodebottomsheet.SalePixPrintQrCodeBottomSheetAnalyticsTag
import br.com.daldadex.iti.salepix.domain.models.HandleError
import br.com.daldadex.iti.salepix.routes.SalePixExternalRoutes
import br.com.daldadex.iti.salepix.ui.error.SalePixErrorViewResultContract
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Event
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State
import com.example.itiprintpixqrcodebottomsheet.ItiPrintPixQrcodeBottomSheet
import com.elrerix.itiselectpixkeybottomsheet.ItiSelectPixKeyBottomSheet
import com.elrerix.itiselectpixkeybottomsheet.models.UserPixKey
import com.elrerix.itiupdatefieldbottomsheet.ItiUpdateFieldBottomSheet

/**
 * The result strings map to the two callbacks: "RETURN_HOME" goes to close with its own string, so
 * callers can tell it apart from "CLOSE". A null or unknown result does nothing. Like any
 * registerForActivityResult call, this must run while the fragment is being created.
 */
fun Fragment.registerErrorViewLauncher(
    close: (String) -> Unit,
    retry: (String) -> Unit
): ActivityResultLauncher<HandleError> {
    return registerForActivityResult(SalePixErrorViewResultContract()) { result ->
        result?.let {
            when (it) {
                "CLOSE" -> close("CLOSE")
                "RETRY" -> retry("RETRY")
                "RETURN_HOME" -> close("RETURN_HOME")
            }
        }
    }
}

fun Fragment.showHeader(
    headerViewProperty: HeaderViewProperty = HeaderViewProperty(),
    tag: SalePixBaseAnalyticsTag,
    routes: SalePixExternalRoutes? = null
) {
    requireActivity().setupHeaderView(
        headerViewProperty,
        tag,
        routes
    )
}

fun Fragment.createUpdateFieldBottomSheet(property: UpdateFieldBottomSheetProperty) {
    ItiUpdateFieldBottomSheet.Builder {
        setTitle(property.titleText)
        // Input is capped at 40 characters, and disableEmoji is applied to the sheet that build
        // returns.
        setHintAndFocus(
            hintText = property.hintText,
            text = property.defaultText,
            maxLengthValue = 40,
            focusAction = property.textFocusAction
        )
        setTopArrowIconAction(property.topArrowIconAction)
        setSaveButton(
            getString(R.string.sale_pix_commons_save),
            property.saveButtonAction
        )
    }.build(
        requireContext(),
        property.tag
    ).disableEmoji()
}

internal fun Fragment.createPixSelectorBottomSheet(property: PixSelectorBottomSheetProperty) {
    // The page state is sent on open and sent again when the top arrow is tapped.
    showPageState(property.analytics.state)
    ItiSelectPixKeyBottomSheet.Builder {
        setTopArrowIconAction {
            showPageState(property.analytics.state)
        }
        // The primary action is tracked even when no key is selected. In that case the early
        // return skips selectButtonAction.
        fun onSelectButtonClick(userPixKey: UserPixKey?) {
            trackAction(property.analytics.primaryAction)
            property.selectButtonAction(userPixKey ?: return)
        }
        setSelectButton(property.selectButtonEnable, ::onSelectButtonClick)
    }.build(
        requireContext(),
        "PixSelectorModal",
        property.userPixKeys,
        property.selectedPixKey
    )
}

internal fun Fragment.createPixDescriptionEditBottomSheet(
    tag: SalePixPixDescriptionEditBottomSheetAnalyticsTag,
    defaultText: String,
    saveButtonAction: (String) -> Unit
) {
    // Tracking order: the page state on open, the secondary action on the arrow, the edit action
    // on focus, and the primary action just before the text is passed on.
    showPageState(tag.state)
    createUpdateFieldBottomSheet(
        UpdateFieldBottomSheetProperty(
            tag = "PixDescriptionModal",
            titleText = getString(R.string.sale_pix_bottom_sheet_pix_description_title),
            hintText = getString(R.string.sale_pix_bottom_sheet_pix_description_hint),
            defaultText = defaultText,
            topArrowIconAction = {
                trackAction(tag.secondaryAction)
            },
            textFocusAction = {
                trackAction(tag.getEditAction())
            },
            saveButtonAction = { pixDescription ->
                trackAction(tag.primaryAction)
                saveButtonAction(pixDescription)
            }
        )
    )
}

fun Fragment.createPrintQrCodeBottomSheet(
    tag: SalePixPrintQrCodeBottomSheetAnalyticsTag,
    generateFileButtonAction: (String) -> Unit
): ItiPrintPixQrcodeBottomSheet {
    showPageState(tag.state)
    val bottomSheet = ItiPrintPixQrcodeBottomSheet.Builder {
        setRightIconAction {
            trackAction(tag.secondaryAction)
        }
        // Only the exact string "black_and_white" tracks pbSelectButton. Any other template id
        // tracks coloredSelectButton.
        setTemplateSelectAction { template ->
            trackAction(
                if (template == "black_and_white") tag.pbSelectButton else tag.coloredSelectButton
            )
        }
        setGenerateAction { template ->
            trackAction(tag.primaryAction)
            generateFileButtonAction(template)
        }
    }.build(
        requireContext(),
        "PrintQrCodeModal"
    )
    // The sheet is returned so the caller can keep a reference to it, unlike the other builders
    // here.
    return bottomSheet
}

fun Fragment.showPageState(pageState: State, event: Event? = null) {
    requireActivity().trackPageState(pageState, event)
}

fun Fragment.trackAction(action: Action?, event: Event? = null) {
    requireActivity().trackAction(action, event)
}

fun Fragment.addBackPressedCallback(callback: () -> Unit) {
    // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed. It
    // must therefore be added after the view exists. While enabled, it takes over every back press
    // from the default handling.
    requireActivity().onBackPressedDispatcher.addCallback(
        viewLifecycleOwner,
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                callback()
            }
        }
    )
}

// Finishes the host activity when navigating back fails.
fun Fragment.goBackOrFinish() {
    runCatching {
        // popBackStack returns false when there is nothing to pop. Back handling then passes to
        // the activity's dispatcher, which also runs any callbacks registered through
        // addBackPressedCallback.
        if (!findNavController().popBackStack()) {
            requireActivity().onBackPressed()
        }
    }.onFailure {
        // Reached when findNavController or onBackPressed throws, for example when the fragment
        // has no NavController.
        requireActivity().finish()
    }
}

fun Fragment.finishHostActivity() {
    requireActivity().finish()
}
