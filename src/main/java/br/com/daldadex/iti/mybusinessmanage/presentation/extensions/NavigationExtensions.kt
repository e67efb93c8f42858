package br.com.daldadex.iti.mybusinessmanage.presentation.extensions

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import br.com.daldadex.iti.mybusinessmanage.data.model.CallToActionVO
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.mybusinessmanage.navigation.NavigationActivity
import br.com.daldadex.iti.mybusinessmanage.navigation.NavigationHandler
import br.com.daldadex.iti.mybusinessmanage.navigation.data.MyBusinessManageNavParams
import br.com.daldadex.iti.mybusinessmanage.navigation.hosts.ExternalNavigationHost
import br.com.daldadex.iti.mybusinessmanage.navigation.hosts.InternalNavigationHost
import br.com.daldadex.iti.mybusinessmanage.navigation.hosts.NavigationHost
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/** The statement's tabs: timeline (0) and charges (1). */
private const val TAB_COUNT = 2

internal fun Int.isValidTab(): Boolean = this in 0 until TAB_COUNT

/** The handler of the feature's activity, which opens the other features' screens. */
internal fun FragmentActivity.getNavigationHandler(): NavigationHandler = (this as NavigationActivity).navigationHandler

/** The analytics of the feature's activity (null outside it). */
internal fun Fragment.fragmentAnalytics(): ItauAnalytics? = (activity as? NavigationActivity)?.analytics

internal fun Fragment.trackAction(action: Action) {
    fragmentAnalytics()?.track(action)
}

internal fun Fragment.trackScreen(screenName: State) {
    fragmentAnalytics()?.track(screenName)
}

/** Back to the previous screen; with nothing behind, the flow closes. */
internal fun Fragment.navigateBack() {
    if (!findNavController().popBackStack()) closeScreen()
}

internal fun Fragment.closeScreen() = requireActivity().finish()

/** Opens a screen of this flow (with [bundle] as its arguments) or another feature's (with [navigationParams]). */
internal fun Fragment.navigateTo(
    host: NavigationHost?,
    bundle: Bundle? = null,
    navigationParams: MyBusinessManageNavParams? = null
) {
    when (host) {
        is InternalNavigationHost -> findNavController().navigate(host.route, bundle)
        is ExternalNavigationHost -> getExternalNavigation().navigate(host, navigationParams)
        else -> Unit
    }
}

internal fun View.navigate(host: InternalNavigationHost, bundle: Bundle? = null) {
    findNavController().navigate(host.route, bundle)
}

/** Tracks a page view of this screen ([trackScreen]). */
internal fun Fragment.trackEvent(state: State) = trackScreen(state)

/**
 * The session is no longer valid (HTTP 401): the flow closes, and the app asks for the login
 * again.
 */
internal fun Fragment.navigateToUnauthorized() = closeScreen()

/** Same as [navigateToUnauthorized]. */
internal fun Fragment.navigateToLogin() = navigateToUnauthorized()

/**
 * Tracks [action] and opens the screen [vo]'s segue names, handing it the sale the flow is about (as the
 * call to action's parameter, "KEY_PARAM_CALL_TO_ACTION", and as "sellingDetail").
 */
internal fun Fragment.navigateFromCallToAction(vo: CallToActionVO, action: Action?, sellingDetailId: String?) =
    navigateFromCallToActionAndSendTag(
        vo, action, null, bundleOf("KEY_PARAM_CALL_TO_ACTION" to sellingDetailId, "sellingDetail" to sellingDetailId)
    )

/** Opens the screen of this flow that [callToAction]'s segue names (nothing for another segue). */
internal fun View.navigateTo(callToAction: CallToActionVO, bundle: Bundle? = null) {
    (NavigationHost.fromSegue(callToAction.getSegue()) as? InternalNavigationHost)?.let { navigate(it, bundle) }
}

/** The analytics of the feature's activity (null outside it), as [fragmentAnalytics]. */
internal val Fragment.analytics: ItauAnalytics? get() = fragmentAnalytics()

/** Leaves the screen's own flow (a walk-through, a sheet) back to the screen that opened it. */
internal fun Fragment.finishFlow() = navigateBack()

/** Opens the screen of this flow that [callToAction]'s segue names, from this screen's view. */
internal fun Fragment.navigate(callToAction: CallToActionVO, bundle: Bundle? = null) = requireView().navigateTo(callToAction, bundle)
