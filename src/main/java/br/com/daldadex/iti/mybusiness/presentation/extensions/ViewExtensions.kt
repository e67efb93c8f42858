package br.com.daldadex.iti.mybusiness.presentation.extensions

import android.os.Bundle
import android.view.View
import br.com.daldadex.iti.mybusiness.data.model.CallToActionVO
import br.com.daldadex.iti.mybusiness.navigation.NavigationActivity
import br.com.daldadex.iti.mybusiness.navigation.data.MyBusinessManageNavParams
import br.com.daldadex.iti.mybusiness.navigation.hosts.ExternalNavigationHost
import br.com.daldadex.iti.mybusiness.navigation.hosts.NavigationHost
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusiness.data.model.ReceivementInformationVO

/** How far a timeline row must be dragged to open: half of its actions list. */
val RecyclerView.swipeDistance: Float
    get() = width / 2f

fun View.translateX(distance: Float) {
    translationX = distance
}

/** Slides the view back to its place. */
fun View.animateTranslationX() {
    animate().translationX(0f).start()
}

fun Int.isNotLast(count: Int): Boolean = this < count - 1

/** Shows the information of a receivement in a dialog, and reports it through its trigger. */
fun View.openInformation(vo: ReceivementInformationVO) {
    AlertDialog.Builder(context)
        .setTitle(vo.title)
        .setMessage(vo.content)
        .setPositiveButton(android.R.string.ok, null)
        .show()
    vo.actionTrigger()
}

/**
 * Follows a timeline action's call to action from a row: its external destination, with the
 * sale's id from [arguments].
 */
fun View.navigateTo(callToAction: CallToActionVO, arguments: Bundle) {
    val host = NavigationHost.fromVo(callToAction.segue) as? ExternalNavigationHost ?: return
    (context as? NavigationActivity)?.getNavigationHandler()?.navigate(
        host,
        MyBusinessManageNavParams(statementId = arguments.getString("saleId").orEmpty())
    )
}
