/*
 * Activity helpers connect the sale-link screens to an error screen, a shared header, a help
 * bottom sheet and analytics. The header is looked up first in the first child fragment of the
 * primary navigation fragment and then in the activity. Its right icon opens help, runs a callback
 * or finishes the activity. The tracking helpers send each non-null state, action or event to the
 * analytics provider.
 */
package br.com.daldadex.iti.salelink.extensions

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import br.com.daldadex.iti.salelink.R
import br.com.daldadex.iti.salelink.analytics.SaleLinkBaseAnalyticsTag
import br.com.daldadex.iti.salelink.domain.models.HandleError
import br.com.daldadex.iti.salelink.routes.SaleLinkExternalRoutes
import br.com.daldadex.iti.salelink.ui.error.SaleLinkErrorViewResultContract
import br.com.daldadex.iti.sdk.analytics.core.analyticsProvider
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Event
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State
import com.elrerix.headerview.ItiHeaderView
import com.elrerix.itihelpbottomsheet.ItiHelpBottomSheet

/**
 * Maps the error screen's result string to a callback: CLOSE and RETURN_HOME go to close, while
 * RETRY and the empty string go to retry, each passing its own value; null or any other string
 * calls neither.
 */
fun ComponentActivity.registerErrorResultLauncher(
    close: (result: String?) -> Unit,
    retry: (result: String?) -> Unit
): ActivityResultLauncher<HandleError> =
    registerForActivityResult(SaleLinkErrorViewResultContract()) { result: String? ->
        when (result) {
            "CLOSE" -> close("CLOSE")
            "RETRY" -> retry("RETRY")
            "RETURN_HOME" -> close("RETURN_HOME")
            "" -> retry("")
        }
    }

fun FragmentActivity.setupHeaderView(
    headerViewProperty: HeaderViewProperty = HeaderViewProperty(),
    analyticsTag: SaleLinkBaseAnalyticsTag,
    externalRoutes: SaleLinkExternalRoutes? = null,
    onBackPressed: (() -> Unit)? = null
) {
    // With no header view found, the function returns before binding or attaching any listener.
    val headerView = findSaleLinkHeaderView() ?: return

    headerView.bindHeaderView(headerViewProperty)
    // The left icon calls the activity's own onBackPressed, not the parameter of the same name.
    headerView.setOnIconLeftClickListener { this.onBackPressed() }
    headerView.setOnIconRightClickListener {
        trackAction(analyticsTag.rightIcon)

        // Routes given opens the help sheet, otherwise the callback runs; finish runs only when
        // onBackPressed is also null.
        externalRoutes?.let { routes ->
            showHelpBottomSheet(routes)
        } ?: onBackPressed?.invoke() ?: finish()
    }
}

private fun FragmentActivity.findSaleLinkHeaderView(): ItiHeaderView? {
    // Takes the first child fragment of the primary navigation fragment, so that child list must
    // be non-empty whenever one exists.
    val fragmentHeader = supportFragmentManager.primaryNavigationFragment?.getChildFragmentManager()?.fragments?.get(0)

    val saleLinkHeaderView =
        fragmentHeader?.view?.findViewById<ItiHeaderView>(R.id.headerView)
            ?: findViewById(R.id.headerView)

    return saleLinkHeaderView
}

fun ComponentActivity.showHelpBottomSheet(externalRoutes: SaleLinkExternalRoutes) {
    ItiHelpBottomSheet.Builder {

        setText(getString(R.string.sale_link_help_about_sale_link))

        setFaq(
            titleText = getString(R.string.sale_link_help_faq_title),
            subtitleText = getString(R.string.sale_link_help_faq_subtitle)
        ) { externalRoutes.openExternalLink(this@showHelpBottomSheet, getString(R.string.sale_link_help_faq_sale_more)) }

        setChat(
            titleText = getString(R.string.sale_link_help_chat_title),
            subtitleText = getString(R.string.sale_link_help_chat_subtitle)
        ) { externalRoutes.openSupport(this@showHelpBottomSheet) }
    }.build(this, "HelpModal")
}

/** Send page analytics state filling */
fun FragmentActivity.trackPageState(
    state: State,
    event: Event? = null,
) {
    // The state is tracked before the optional event.
    with(this.analyticsProvider()) {
        track(state)
        event?.let { track(it) }
    }
}

/** Send analytics action filling */
fun FragmentActivity.trackAction(
    action: Action?,
    event: Event? = null,
) {
    with(this.analyticsProvider()) {
        action?.let { track(it) }
        event?.let { track(it) }
    }
}
