package br.com.daldadex.iti.receivepix.extensions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import br.com.daldadex.iti.receivepix.R
import br.com.daldadex.iti.receivepix.analytics.ReceivePixBaseAnalyticsTag
import br.com.daldadex.iti.receivepix.routes.ReceivePixExternalRoutes
import br.com.daldadex.iti.sdk.analytics.core.analyticsProvider
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State
import com.elrerix.headerview.ItiHeaderView

/**
 * Fills the screen's header (in the shown navigation fragment, else in the activity): the back icon
 * goes back, the close icon runs onFinish or, without one, finishes the activity; both are tracked.
 */
fun FragmentActivity.openHeaderScreen(
    headerViewProperty: HeaderViewProperty = HeaderViewProperty(),
    tag: ReceivePixBaseAnalyticsTag,
    externalRoutes: ReceivePixExternalRoutes? = null,
    onFinish: (() -> Unit)? = null
) {
    val headerView = findReceivePixHeaderView() ?: return
    headerView.setTitle(headerViewProperty.title)
    headerView.setIconLeft(if (headerViewProperty.showCloseIcon) null else getString(R.string.icon_back))
    headerView.setIconLeftContentDescription(getString(R.string.receive_pix_commons_back))
    headerView.setIconRight(if (headerViewProperty.showCloseIcon) getString(headerViewProperty.iconClose) else null)
    headerView.setIconRightContentDescription(getString(headerViewProperty.contentDescriptionIconClose))
    headerView.setBackgroundColor(
        if (headerViewProperty.backgroundTransparent) Color.TRANSPARENT
        else ContextCompat.getColor(this, R.color.itimalia_white_off)
    )
    headerView.setOnIconLeftClickListener {
        applyAction(tag.leftIconAction)
        onBackPressed()
    }
    headerView.setOnIconRightClickListener {
        applyAction(tag.rightIconAction)
        onFinish?.invoke() ?: finish()
    }
}

private fun FragmentActivity.findReceivePixHeaderView(): ItiHeaderView? =
    supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.firstOrNull()
        ?.view?.findViewById(R.id.headerView) ?: findViewById(R.id.headerView)

fun FragmentActivity.applyPageState(pageState: State) = analyticsProvider().track(pageState)

/** A screen without the icon has no action: nothing is tracked. */
fun FragmentActivity.applyAction(action: Action?) {
    action?.let { analyticsProvider().track(it) }
}

/** Opens the saved PDF in a viewer; without one on the device, nothing opens. */
fun FragmentActivity.openPdfFile(uri: Uri) {
    val intent = Intent(Intent.ACTION_VIEW).apply {
        setDataAndType(uri, "application/pdf")
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        return
    }
}
