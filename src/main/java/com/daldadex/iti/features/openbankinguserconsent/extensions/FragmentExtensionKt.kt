/*
 * Fragment helpers for the open banking consent flow. Navigation only happens when the current
 * destination defines the requested action. Results are handed back by writing into the previous
 * back stack entry's SavedStateHandle before popping, and the receiver reads each result once
 * through LiveData observers. The error dialog is shown under a fixed tag that
 * isErrorFragmentShowing later looks up, and snackbars are placed in a dialog's window when the
 * fragment is a dialog. When popping fails or there is no view, the activity is finished with a
 * false result.
 */
package com.daldadex.iti.features.openbankinguserconsent.extensions

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController

import br.com.daldadex.iti.feature.data.remote.model.error.CustomErrorBO
import br.com.daldadex.iti.sdk.customviews.extensions.showSnackbar

import com.daldadex.iti.common.navigate.consent.NavigateUserConsentOpenBank
import com.daldadex.iti.core.extensions.findContentView
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.ui.error.OpenBankingErrorFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.navigationargs.ErrorFragmentNavArgs
import com.daldadex.iti.features.openbankinguserconsent.ui.navigationargs.OpenBankingErrorActions
import com.daldadex.iti.features.openbankinguserconsent.ui.navigationargs.OpenBankingErrorListener

/**
 * runCatching catches and drops any exception from finding the controller or navigating, so a
 * fragment without a NavController simply stays where it is.
 */
fun Fragment.navigateToDestination(@IdRes destinationId: Int) {
    runCatching {
        findNavController().navigateIfDestinationExists(destinationId)
    }
}

/**
 * The bundle is built inside runCatching, so an exception thrown while creating the arguments is
 * dropped as well.
 */
fun Fragment.navigateToDestinationWithLazyArgs(@IdRes destinationId: Int, argument: () -> Bundle) {
    runCatching {
        navigateToDestinationWithBundle(destinationId, argument.invoke())
    }
}

fun Fragment.navigateToDestinationWithBundle(@IdRes destinationId: Int, argument: Bundle) {
    runCatching {
        findNavController().navigateIfDestinationExists(destinationId, argument)
    }
}

/** Back to the previous destination of the flow. */
fun Fragment.navigateBack() {
    findNavController().popBackStack()
}

/** Hands a back press to the activity, so the screen's own back handling runs. */
fun Fragment.backPressed() {
    requireActivity().onBackPressedDispatcher.onBackPressed()
}

/**
 * Finishes the activity with a false result when the fragment has no view, and also when
 * popBackStack reports nothing to pop, as on the flow's first screen.
 */
fun Fragment.popBackStackOrFinishActivity() {
    view?.let {
        if (!Navigation.findNavController(it).popBackStack()) {
            requireActivity().finishWithResult(false)
        }
    } ?: requireActivity().finishWithResult(false)
}

/**
 * destinationId must be an action id of the current destination; when it is not, or there is no
 * current destination, the call does nothing instead of throwing.
 */
fun NavController.navigateIfDestinationExists(@IdRes destinationId: Int, bundle: Bundle? = null) {
    takeIf { currentDestination?.getAction(destinationId) != null }
        ?.navigate(destinationId, bundle)
}

fun <T> Fragment.setNavigationResult(key: String, value: T) {
    view?.let {
        // Written before popping, while the caller's entry is still previousBackStackEntry; after
        // the pop this lookup would find a different entry.
        setSavedStateValue(key, value)
        if (!Navigation.findNavController(it).popBackStack()) {
            requireActivity().finishWithResult(false)
        }
    } ?: requireActivity().finishWithResult(false)
}

/**
 * Must run once the view exists, because observers are bound to viewLifecycleOwner; when there is
 * no current back stack entry, nothing is observed.
 */
fun <T : Any> Fragment.observeNavigationResultKeys(
    keys: List<String>,
    func: (T) -> Unit
) {
    findNavController().currentBackStackEntry?.savedStateHandle?.also { handle ->
        keys.forEach {
            observeLiveDataByKey(handle, viewLifecycleOwner, it, func)
        }
    }
}

fun <T : Any> Fragment.observeNavigationResultKey(
    key: String,
    func: (T) -> Unit
) {
    findNavController().currentBackStackEntry?.savedStateHandle?.also { handle ->
        observeLiveDataByKey(handle, viewLifecycleOwner, key, func)
    }
}

private fun <T : Any> observeLiveDataByKey(
    handle: SavedStateHandle,
    owner: LifecycleOwner,
    key: String,
    function: (T) -> Unit
) {
    handle.getLiveData<T>(key).observe(
        owner,
        { invokeAndRemoveKey(function, handle, key, it) }
    )
}

private fun <T : Any> invokeAndRemoveKey(
    func: (T) -> Unit,
    handle: SavedStateHandle,
    key: String,
    it: T
) {
    func.invoke(it)
    // Removing the key after delivery keeps the same result from being delivered again when the
    // LiveData is observed anew, for example after coming back to this screen.
    handle.remove<T>(key)
}

private fun <T> Fragment.setSavedStateValue(key: String, value: T) {
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, value)
}

fun Fragment.showOpenBankingErrorFragment(
    manager: FragmentManager = requireActivity().supportFragmentManager,
    customData: CustomErrorBO,
    openBankingErrorActions: OpenBankingErrorActions
) {
    val args = ErrorFragmentNavArgs(customData = customData)
    val closeListener: (() -> Unit?)? = openBankingErrorActions.onCloseAction
    // Retry falls back to the close action when no retry action is given.
    val retryListener: (() -> Unit?)? = openBankingErrorActions.onRetryAction ?: openBankingErrorActions.onCloseAction
    // A new sharing restarts consent: this activity finishes and a fresh consent intent starts,
    // carrying this activity's source name.
    val createNewSharingListener: (() -> Unit)? = {
        requireActivity().finish()
        startActivity(
            NavigateUserConsentOpenBank.createConsentIntent(requireContext(), getActivityTag())
        )
    }
    val backPressedAction: (() -> Unit)? = openBankingErrorActions.onBackPressed
    val listener = createOpenBankingErrorListener(
        closeListener,
        retryListener,
        createNewSharingListener,
        backPressedAction
    )
    val fragment = OpenBankingErrorFragment.newInstance(requireContext(), args, listener)
    manager.showDialogWithTag(fragment)
}

fun createOpenBankingErrorListener(
    closeListener: (() -> Unit?)?,
    retryListener: (() -> Unit?)?,
    createNewSharingListener: (() -> Unit)?,
    backPressedListener: (() -> Unit?)?
) = object : OpenBankingErrorListener {
    override fun onCloseAction() {
        closeListener?.let { it.invoke() }
    }

    override fun onRetryAction() {
        retryListener?.invoke()
    }

    override fun onNewSharingAction() {
        createNewSharingListener?.invoke()
    }

    override fun onBackPressed() {
        backPressedListener?.invoke()
    }
}

/**
 * The default tag must match the one isErrorFragmentShowing looks up.
 */
private fun FragmentManager.showDialogWithTag(
    fragment: DialogFragment,
    tag: String = "OpenBankingErrorFragment"
) = fragment.show(this, tag)

fun Fragment.showNetworkErrorMessage() {
    requireActivity().showSnackbar(
        textSnackBar = getString(R.string.network_error_title),
        icon = R.string.icon_warning,
        colorIcon = R.color.error_light_F44336
    )
}

/**
 * True only when a fragment under that tag exists, is an OpenBankingErrorFragment and its dialog
 * is showing; any exception, such as a fragment with no activity, gives false.
 */
fun Fragment.isErrorFragmentShowing() = runCatching {
    requireActivity()
        .supportFragmentManager
        .findFragmentByTag("OpenBankingErrorFragment")
        .takeIf { it is OpenBankingErrorFragment }
        ?.let { it as OpenBankingErrorFragment }
        ?.let { it.dialog?.isShowing == true }
}.getOrNull() ?: false

fun Fragment.getActivityTag(): String {
    return requireActivity().getSourceName()
}

fun Fragment.showMessageInActivity(url: String?) {
    requireActivity().openLink(url, getContentViewGroup())
}

fun Fragment.getContentViewGroup(): ViewGroup {
    // Inside a DialogFragment, the dialog window's content view is used so messages appear over
    // the dialog; otherwise, or when that lookup yields nothing, the activity's content view is
    // used.
    return (this as? DialogFragment)
        ?.dialog
        ?.window
        ?.decorView
        ?.findViewById<View>(android.R.id.content) as? ViewGroup
        ?: requireActivity().findContentView()
}

fun Fragment.showSnackBarWithCallbackAfterAnnounce(
    @StringRes textRes: Int,
    @StringRes iconRes: Int,
    @ColorRes colorRes: Int,
    delayPerChar: Long,
    callback: () -> Unit
) {
    (view ?: requireView()).post {
        showSnackBarNow(textRes, iconRes, colorRes)
    }
    // The announcement starts right away, while the snackbar waits for the next view post.
    requireView().announceForAccessibility(getString(textRes))

    // The callback waits until the text has been read: 40 characters at 50 ms each delay it 2000
    // ms.
    val readingDelay = calculateAnnounceDelay(textRes, delayPerChar)
    requireView().postDelayed({
        invokeCallback(callback)
    }, readingDelay)
}

private fun Fragment.showSnackBarNow(textRes: Int, iconRes: Int, colorRes: Int) {
    showSnackBar(textRes, iconRes, colorRes)
}

private fun invokeCallback(callback: () -> Unit) {
    callback.invoke()
}

private fun Fragment.calculateAnnounceDelay(textRes: Int, delayPerChar: Long): Long {
    return getString(textRes).length * delayPerChar
}

fun Fragment.showSnackBar(
    @StringRes textRes: Int,
    @StringRes iconRes: Int,
    @ColorRes colorRes: Int
) {
    requireActivity().showSnackbar(
        durationSnackbar = 2500,
        viewGroup = getContentViewGroup(),
        textSnackBar = getString(textRes),
        icon = iconRes,
        colorIcon = colorRes
    )
}
