/*
 * Fragment extension functions that open the receive-Pix bottom sheets, link their buttons to
 * analytics, turn error-screen results into callbacks and handle back navigation. Most helpers
 * reach the host through requireActivity() or requireContext(), so they work only while the
 * fragment is attached. The Pix selector, description and print-sheet helpers record the screen
 * state first. They then wrap the caller's callbacks so the matching analytics action fires before
 * the caller's code runs. The description editor builds an UpdateFieldBottomSheetProperty and
 * hands it to showUpdateFieldBottomSheet.
 */
package br.com.daldadex.iti.receivepix.extensions

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.receivepix.R
import br.com.daldadex.iti.receivepix.analytics.ReceivePixBaseAnalyticsTag
import br.com.daldadex.iti.receivepix.analytics.review.bottomsheets.ReceivePixPixDescriptionEditBottomSheetAnalyticsTag
import br.com.daldadex.iti.receivepix.analytics.success.bottomsheets.ReceivePixPrintQrCodeBottomSheetAnalyticsTag
import br.com.daldadex.iti.receivepix.domain.models.HandleError
import br.com.daldadex.iti.receivepix.routes.ReceivePixExternalRoutes
import br.com.daldadex.iti.receivepix.ui.error.ReceivePixErrorViewResultContract
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State
import com.example.itiprintpixqrcodebottomsheet.ItiPrintPixQrcodeBottomSheet
import com.elrerix.itiselectpixkeybottomsheet.ItiSelectPixKeyBottomSheet
import com.elrerix.itiupdatefieldbottomsheet.ItiUpdateFieldBottomSheet

/**
 * Register this during fragment creation, as AndroidX requires for registerForActivityResult.
 * "RETRY" calls retry, and both "CLOSE" and "RETURN_HOME" call close, each receiving the result
 * string itself. A null result or any other string does nothing.
 */
fun Fragment.registerErrorResultLauncher(
    close: (screenName: String) -> Unit,
    retry: (screenName: String) -> Unit
): ActivityResultLauncher<HandleError> = registerForActivityResult(
    ReceivePixErrorViewResultContract()
) { result: String? ->
    when (result) {
        "RETRY" -> retry("RETRY")
        "CLOSE" -> close("CLOSE")
        "RETURN_HOME" -> close("RETURN_HOME")
    }
}

/**
 * This delegates to the activity extension of the same name. With no argument, it uses a default
 * HeaderViewProperty and no external routes or finish callback.
 */
fun Fragment.openHeaderScreen(
    headerViewProperty: HeaderViewProperty = HeaderViewProperty(),
    tag: ReceivePixBaseAnalyticsTag,
    externalRoutes: ReceivePixExternalRoutes? = null,
    onFinish: (() -> Unit)? = null
) = requireActivity().openHeaderScreen(headerViewProperty, tag, externalRoutes, onFinish)

fun Fragment.showUpdateFieldBottomSheet(property: UpdateFieldBottomSheetProperty) {
    val bsBuilder = ItiUpdateFieldBottomSheet.Builder {
        setTitle(property.titleText)
        // The length is always capped at 40 characters, whatever the property holds.
        setHintAndFocus(
            hintText = property.hintText,
            text = property.defaultText,
            maxLengthValue = 40,
            focusAction = property.textFocusAction
        )
        setTopArrowIconAction(property.topArrowIconAction)
        setSaveButton(
            saveTextValue = getString(R.string.receive_pix_commons_save),
            action = property.saveButtonAction
        )
    }
    bsBuilder.build(requireContext(), property.tag).disableEmoji()
}

fun Fragment.showPixSelectorBottomSheet(property: PixSelectorBottomSheetProperty) {
    applyPageState(property.analytics.screenState)
    val bsBuilder = ItiSelectPixKeyBottomSheet.Builder {
        // The top arrow reports the tag's rightIconAction. The select button reports
        // leftIconAction and then forwards the selected value to selectButtonAction.
        setTopArrowIconAction { applyAction(property.analytics.rightIconAction) }
        setSelectButton(
            enabled = property.selectButtonEnable,
            action = {
                applyAction(property.analytics.leftIconAction)
                property.selectButtonAction.invoke(it)
            }
        )
    }
    bsBuilder.build(
        context = requireContext(),
        tag = "PixSelectorModal",
        userPixKeys = property.userPixKeys,
        key = property.selectedPixKey
    )
}

fun Fragment.showPixDescriptionEditBottomSheet(
    tag: ReceivePixPixDescriptionEditBottomSheetAnalyticsTag,
    defaultText: String,
    saveButtonAction: (newPixDescription: String) -> Unit
) {
    applyPageState(tag.screenState)

    val bsTitleText = getString(R.string.receive_pix_bottom_sheet_pix_description_title)
    val bsHintText = getString(R.string.receive_pix_bottom_sheet_pix_description_hint)

    // These wrappers log analytics before any caller logic. saveAction reports leftIconAction and
    // then passes the edited description on.
    val topArrowIconAction = { applyAction(tag.rightIconAction) }
    val textFocusAction = { applyAction(tag.descriptionEditAction) }
    val saveAction = { pixDescription: String ->
        applyAction(tag.leftIconAction)
        saveButtonAction(pixDescription)
    }

    val bsProperty = UpdateFieldBottomSheetProperty(
        tag = "PixDescriptionModal",
        titleText = bsTitleText,
        hintText = bsHintText,
        defaultText = defaultText,
        textFocusAction = textFocusAction,
        saveButtonAction = saveAction,
        topArrowIconAction = topArrowIconAction
    )

    showUpdateFieldBottomSheet(property = bsProperty)
}

fun Fragment.showPrintQrCodeBottomSheet(
    tag: ReceivePixPrintQrCodeBottomSheetAnalyticsTag,
    generateFileButtonAction: (selectedTemplate: String) -> Unit
): ItiPrintPixQrcodeBottomSheet {
    applyPageState(tag.screenState)
    val bsBuilder = ItiPrintPixQrcodeBottomSheet.Builder {
        setRightIconAction { applyAction(tag.rightIconAction) }
        // Only the exact template string "black_and_white" reports pbSelectButtonAction. Every
        // other template string reports coloredSelectButtonAction.
        setTemplateSelectAction {
            applyAction(
                if (it == "black_and_white")
                    tag.pbSelectButtonAction else tag.coloredSelectButtonAction
            )
        }
        setGenerateAction {
            applyAction(tag.leftIconAction)
            generateFileButtonAction(it)
        }
    }
    // The built sheet is returned so the caller can keep a reference to it.
    return bsBuilder.build(requireContext(), "ModalGerarArquivoPDFPixPF")
}

fun Fragment.applyPageState(pageState: State) = requireActivity().applyPageState(pageState)

fun Fragment.applyAction(action: Action?) = requireActivity().applyAction(action)

fun Fragment.setBackPressedCallback(callback: () -> Unit) {
    requireActivity().onBackPressedDispatcher.addCallback(
        viewLifecycleOwner,
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = callback()
        }
    )
}

// Falls back to finishing the activity when navigating back fails.
fun Fragment.handleBackOrFinish() {
    try {
        // popBackStack returns false when the stack has nothing to pop, and the activity's own
        // back handling runs instead. If findNavController throws because there is no
        // NavController, the catch finishes the activity.
        if (!findNavController().popBackStack()) requireActivity().onBackPressed()
    } catch (e: Throwable) {
        requireActivity().finish()
    }
}

fun Fragment.finishActivity() = requireActivity().finish()
