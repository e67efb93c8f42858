package br.com.daldadex.iti.mybusinesschargeback.presentation.extensions

import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.mybusinesschargeback.R
import br.com.daldadex.iti.mybusinesschargeback.data.model.CallToActionVO
import br.com.daldadex.iti.mybusinesschargeback.di.MyBusinessChargebackKoinContext
import br.com.daldadex.iti.mybusinesschargeback.navigation.NavigationActivity
import br.com.daldadex.iti.mybusinesschargeback.navigation.NavigationHandler
import br.com.daldadex.iti.mybusinesschargeback.navigation.hosts.ExternalNavigationHost
import br.com.daldadex.iti.mybusinesschargeback.navigation.hosts.InternalDeeplinkHost
import br.com.daldadex.iti.mybusinesschargeback.navigation.hosts.InternalNavigationHost
import br.com.daldadex.iti.mybusinesschargeback.navigation.hosts.NavigationHost
import br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.HeaderView
import br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.extensions.show
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The analytics of the chargeback screens' activity. */
fun Context.itauAnalytics(): ItauAnalytics? = when (this) {
    is NavigationActivity -> getItiAnalytics()
    is ContextWrapper -> baseContext?.itauAnalytics()
    else -> null
}

fun Fragment.findAnalytics(): ItauAnalytics? = activity?.itauAnalytics()

/** Runs [block] while the screen's view lives. */
fun Fragment.launchOnLifecycle(block: suspend CoroutineScope.() -> Unit): Job =
    viewLifecycleOwner.lifecycleScope.launchWhenStarted(block)

/** Back to the previous screen; a flow opened by a deep link, or one with nothing behind, closes. */
fun Fragment.navigateBack(isDeeplink: Boolean = false) {
    if (isDeeplink || !findNavController().popBackStack()) closeScreen()
}

fun Fragment.navigateUp() {
    if (!findNavController().navigateUp()) closeScreen()
}

fun Fragment.closeScreen() = requireActivity().finish()

/** Opens the call to action's destination: a screen of this flow, its deep link, or another feature. */
fun Fragment.navigate(callToActionVO: CallToActionVO, navArgs: Bundle? = null) {
    when (val host = NavigationHost.findBySegue(callToActionVO.destination)) {
        is InternalNavigationHost -> findNavController().navigate(host.route, navArgs)
        is InternalDeeplinkHost -> findNavController().navigate(Uri.parse(getString(host.route)))
        is ExternalNavigationHost -> NavigationHandler(
            requireContext(),
            MyBusinessChargebackKoinContext.getKoin().get()
        ).navigate(host, callToActionVO)
        else -> Unit
    }
}

/** The screen's header (R.id.header): its title, back icon on the left and help icon on the right. */
fun Fragment.setupTitleBar(title: String, actionLeft: () -> Unit, actionRight: () -> Unit) {
    view?.findViewById<HeaderView>(R.id.header)?.show(title = title, backAction = actionLeft, helpAction = actionRight)
}
