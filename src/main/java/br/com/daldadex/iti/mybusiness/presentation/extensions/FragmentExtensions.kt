package br.com.daldadex.iti.mybusiness.presentation.extensions

import android.view.accessibility.AccessibilityEvent
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.mybusiness.data.model.CallToActionVO
import br.com.daldadex.iti.mybusiness.navigation.data.AccreditationNavParams
import br.com.daldadex.iti.mybusiness.navigation.data.AccreditationOrdersNavParams
import br.com.daldadex.iti.mybusiness.navigation.hosts.NavigationHost
import br.com.daldadex.iti.sdk.analytics.core.AnalyticsModel
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.mybusiness.navigation.NavigationActivity
import br.com.daldadex.iti.mybusiness.navigation.NavigationHandler
import br.com.daldadex.iti.mybusiness.navigation.data.MyBusinessNavParams
import br.com.daldadex.iti.mybusiness.navigation.hosts.ExternalNavigationHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The handler of the NavigationActivity that holds this screen; null in any other activity. */
fun Fragment.getNavigationHandler(): NavigationHandler? =
    (activity as? NavigationActivity)?.getNavigationHandler()

fun NavigationHandler.navigateTo(host: ExternalNavigationHost, params: MyBusinessNavParams? = null) =
    navigate(host, params)

/** Opens a destination outside the feature. */
fun Fragment.navigate(host: ExternalNavigationHost, params: MyBusinessNavParams? = null) {
    getNavigationHandler()?.navigate(host, params)
}

fun Fragment.navigateToItiHome() = navigate(ExternalNavigationHost.ITI_HOME)

/** Runs the block while the view is at least started. */
fun Fragment.collectWhenStarted(block: suspend CoroutineScope.() -> Unit): Job =
    viewLifecycleOwner.lifecycleScope.launchWhenStarted(block)

/** The analytics of the NavigationActivity that holds this screen. */
fun Fragment.itauAnalytics(): ItauAnalytics? = (activity as? NavigationActivity)?.getItiAnalytics()

fun Fragment.getAnalytics(): ItauAnalytics? = itauAnalytics()

fun Fragment.trackEvent(model: AnalyticsModel) {
    itauAnalytics()?.trackEvent(model)
}

fun Fragment.trackPageEvent(model: AnalyticsModel) {
    itauAnalytics()?.trackScreen(model)
}

fun Fragment.analyticsFragmentClick(action: AnalyticsModel) = trackEvent(action)

fun Fragment.analyticsFragmentLoadEvent(state: AnalyticsModel) = trackPageEvent(state)

/** Runs [block] on the system back instead of popping the screen. */
fun Fragment.setOnBackPressed(block: () -> Unit) {
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = block()
    })
}

/** Colours the status bar; the colour it had is kept for [restoreStatusBarColor]. */
fun Fragment.setStatusBarColor(@ColorRes colorRes: Int, lightMode: Boolean = false) {
    val window = activity?.window ?: return
    if (window.decorView.getTag(R.id.my_business_status_bar_color) == null) {
        window.decorView.setTag(R.id.my_business_status_bar_color, window.statusBarColor)
    }
    window.statusBarColor = ContextCompat.getColor(requireContext(), colorRes)
    WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars = lightMode
}

fun Fragment.restoreStatusBarColor() {
    val window = activity?.window ?: return
    (window.decorView.getTag(R.id.my_business_status_bar_color) as? Int)?.let { window.statusBarColor = it }
    window.decorView.setTag(R.id.my_business_status_bar_color, null)
}

/** Leaves a walk-through for the feature's main screen. */
fun Fragment.navigateAfterWalkThrough() {
    findNavController().navigate(R.id.mainFragment)
}

fun NavController.navigateTo(directions: NavDirections) = navigate(directions)

/** The screen was shown: accessibility services read it as a new window. */
fun Fragment.notifyShown() {
    view?.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED)
}

/**
 * Follows a server call to action: an external destination through the NavigationHandler (the
 * merchant id as its accreditation or orders params), after sending its click event.
 */
fun Fragment.navigateTo(callToActionVO: CallToActionVO, analyticAction: AnalyticsModel?, merchantId: String) {
    val host = NavigationHost.fromVo(callToActionVO.segue) as? ExternalNavigationHost ?: return
    analyticAction?.let { analyticsFragmentClick(it) }
    navigate(
        host,
        if (host == ExternalNavigationHost.ACCREDITATION_ORDERS) AccreditationOrdersNavParams(merchantId)
        else AccreditationNavParams(merchantId)
    )
}
