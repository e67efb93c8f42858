/*
 * Fragment helpers that hand work to the host activity or AndroidX: handling error-screen results,
 * setting up the header, showing an update-field bottom sheet, tracking analytics, handling back
 * presses and navigating back or finishing. Most of them call requireActivity or requireContext,
 * so they must run while the fragment is attached.
 */
package br.com.daldadex.iti.salelink.extensions

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import br.com.daldadex.iti.salelink.R
import br.com.daldadex.iti.salelink.analytics.SaleLinkBaseAnalyticsTag
import br.com.daldadex.iti.salelink.domain.models.HandleError
import br.com.daldadex.iti.salelink.routes.SaleLinkExternalRoutes
import br.com.daldadex.iti.salelink.ui.error.SaleLinkErrorViewResultContract
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Event
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

import com.elrerix.itiupdatefieldbottomsheet.ItiUpdateFieldBottomSheet

fun Fragment.registerErrorResultLauncher(
    close: (data: String) -> Unit,
    retry: (data: String) -> Unit
): ActivityResultLauncher<HandleError> {
    // AndroidX requires registerForActivityResult to be called during fragment initialization.
    // RETRY and an empty result go to retry, CLOSE and RETURN_HOME go to close, and null or any
    // other value is ignored.
    return registerForActivityResult(
        SaleLinkErrorViewResultContract()
    ) { result ->
        when (result) {
            "RETRY" -> {
                retry.invoke("RETRY")
            }
            "CLOSE" -> {
                close.invoke("CLOSE")
            }
            "RETURN_HOME" -> {
                close.invoke("RETURN_HOME")
            }
            "" -> {
                retry.invoke("")
            }
            null -> {
                // no-op
            }
            else -> {
                // no-op
            }
        }
    }
}

fun Fragment.showHeader(
    headerViewProperty: HeaderViewProperty = HeaderViewProperty(),
    analyticsTag: SaleLinkBaseAnalyticsTag,
    customRoutes: SaleLinkExternalRoutes? = null
) {
    requireActivity().setupHeaderView(headerViewProperty, analyticsTag, customRoutes)
}

fun Fragment.showUpdateFieldBottomSheet(property: UpdateFieldBottomSheetProperty) {
    ItiUpdateFieldBottomSheet.Builder {
        setTitle(property.titleText)
        // Typed text is capped at 40 characters.
        setHintAndFocus(
            hintText = property.hintText,
            text = property.defaultText,
            maxLengthValue = 40,
            focusAction = property.textFocusAction
        )
        setTopArrowIconAction(property.topArrowIconAction)
        // The save button always uses the shared save label; only its action comes from the
        // property.
        setSaveButton(
            saveTextValue = getString(R.string.sale_link_commons_save),
            action = property.saveButtonAction
        )
    }.build(
        context = requireContext(),
        tag = property.tag
    )
}

/**
 * Tracking is delegated to the host activity, and event is null unless given.
 */
fun Fragment.setPageState(pageState: State, event: Event? = null) {
    requireActivity().trackPageState(pageState, event)
}

fun Fragment.performAction(action: Action?, event: Event? = null) {
    requireActivity().trackAction(action, event)
}

/**
 * Extension function to handle the back press in your fragment.
 * This method registers a callback with the OnBackPressedDispatcher of the parent activity.
 * The given callback will be invoked when the back button is pressed.
 * @param callback A function to be called when the back button is pressed.
 */
fun Fragment.addBackPressedCallback(callback: () -> Unit) {
    val onBackPressedDispatcher = requireActivity().onBackPressedDispatcher

    // Binding the callback to viewLifecycleOwner removes it when the fragment's view is destroyed,
    // so this helper must be called after the view exists. Because the callback is created
    // enabled, it replaces the default back handling while active.
    onBackPressedDispatcher.addCallback(
        viewLifecycleOwner,
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                callback()
            }
        }
    )
}

fun Fragment.navigateBackOrFinish() {
    // Pops the navigation back stack. If nothing was popped, it falls back to the activity's back
    // press. If finding the controller or popping throws, it finishes the activity instead.
    runCatching {
        if (!findNavController().popBackStack())
            requireActivity().onBackPressed()
    }.getOrElse {
        requireActivity().finish()
    }
}

fun Fragment.finishActivity() {
    requireActivity().finish()
}
