package br.com.daldadex.iti.mybusiness.presentation.errors

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.mybusiness.data.model.CardMachineErrorScreenVO
import br.com.daldadex.iti.mybusiness.data.model.ErrorVO

/**
 * Shows a failed load of [screenName]: the error's texts, a retry when [retry] is given and a way
 * out through [goToInitial]. [addCode] carries the screen of an error that came with its code.
 */
fun Fragment.showErrorHandler(
    screenName: String,
    cause: Throwable,
    addCode: ErrorVO? = null,
    retry: (() -> Unit)? = null,
    goToInitial: (() -> Unit)? = null
): AlertDialog {
    val error = addCode ?: ErrorVO()
    return AlertDialog.Builder(requireContext())
        .setTitle(error.title)
        .setMessage(error.subtitle)
        .setCancelable(false)
        .apply { retry?.let { setPositiveButton(error.action.name) { _, _ -> it() } } }
        .setNegativeButton(R.string.my_business_button_go_home) { _, _ -> goToInitial?.invoke() }
        .show()
}

/** Shows the server's own error screen; its button runs [onButtonClick]. */
fun Fragment.showCustomErrorHandler(
    screenName: String,
    screen: CardMachineErrorScreenVO,
    onButtonClick: () -> Unit
): AlertDialog =
    AlertDialog.Builder(requireContext())
        .setTitle(screen.title)
        .setMessage(screen.description)
        .setCancelable(false)
        .apply {
            if (screen.buttonVO?.visible == true) {
                setPositiveButton(screen.buttonVO.callToAction?.name ?: getString(R.string.my_business_button_continue)) { _, _ -> onButtonClick() }
            }
        }
        .show()
