/*
 * Activity extensions for the sale Pix screens. setupHeaderView locates the header, applies the
 * given properties and wires both icons. trackPageState and trackAction send analytics through the
 * activity's provider and skip null inputs. sharePdf opens a chooser for a PDF uri.
 * createHelpBottomSheet builds the help modal, whose FAQ and chat entries launch external routes.
 */
package br.com.daldadex.iti.salepix.extensions

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import br.com.daldadex.iti.salepix.R
import br.com.daldadex.iti.salepix.analytics.SalePixBaseAnalyticsTag
import br.com.daldadex.iti.salepix.routes.SalePixExternalRoutes
import br.com.daldadex.iti.sdk.analytics.core.analyticsProvider
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Event
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State
import com.elrerix.headerview.ItiHeaderView
import com.elrerix.itihelpbottomsheet.ItiHelpBottomSheet

fun FragmentActivity.setupHeaderView(
    headerViewProperty: HeaderViewProperty = HeaderViewProperty(),
    tag: SalePixBaseAnalyticsTag,
    routes: SalePixExternalRoutes? = null,
    callback: (() -> Unit)? = null
) {
    // If no header is found, nothing is wired, so screens without R.id.headerView skip setup
    // without error.
    findHeaderView()?.let { headerView ->
        headerView.applyToHeaderView(headerViewProperty)
        headerView.setOnIconLeftClickListener {
            onBackPressed()
        }
        headerView.setOnIconRightClickListener {
            trackAction(tag.secondaryAction)
            // The secondary action is tracked first in every case. After that, routes take
            // priority and open the help sheet; otherwise the callback runs, and the activity
            // finishes only when both are null.
            if (routes != null) this.createHelpBottomSheet(routes)
            else if (callback != null) callback()
            else finish()
        }
    }
}

fun ComponentActivity.sharePdf(
    uri: Uri
) {
    val share = Intent().apply {
        action = Intent.ACTION_SEND
        type = "application/pdf"
        putExtra(Intent.EXTRA_STREAM, uri)
        // Without this flag the receiving app could not read the content uri passed in
        // EXTRA_STREAM.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    startActivity(Intent.createChooser(share, null))
}

fun FragmentActivity.trackPageState(
    state: State,
    event: Event? = null
) {
    // The state is always tracked, and the event, when given, is sent as a second track call.
    analyticsProvider(this).track(state)
    if (event != null) {
        analyticsProvider(this).track(event)
    }
}


fun FragmentActivity.trackAction(
    action: Action?,
    event: Event? = null
) {
    // A null action skips only its own tracking, so a given event is still sent.
    if (action != null) analyticsProvider(this).track(action)
    if (event == null) return
    else analyticsProvider(this).track(event)
}

fun ComponentActivity.createHelpBottomSheet(routes: SalePixExternalRoutes) {
    ItiHelpBottomSheet.Builder {
        setText(getString(R.string.sale_pix_help_about_sale_pix))
        setFaq(
            getString(R.string.sale_pix_help_faq_title),
            getString(R.string.sale_pix_help_faq_subtitle)
        ) {
            routes.startExternalSalePixFlowWithCode(
                this@createHelpBottomSheet,
                getString(R.string.sale_pix_help_faq_sale_more)
            )
        }
        setChat(
            getString(R.string.sale_pix_help_chat_title),
            getString(R.string.sale_pix_help_chat_subtitle)
        ) {
            routes.startExternalSalePixFlow(this@createHelpBottomSheet)
        }
    }.build(this, "HelpModal")
}

// Looks for the header in the first child of the primary navigation fragment, then in the activity itself.
private fun FragmentActivity.findHeaderView(): ItiHeaderView? =
    supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.get(0)?.let {
        it.view?.findViewById<ItiHeaderView>(R.id.headerView)
    } ?: findViewById(R.id.headerView)
