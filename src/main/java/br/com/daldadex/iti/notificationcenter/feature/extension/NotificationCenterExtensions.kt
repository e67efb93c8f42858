package br.com.daldadex.iti.notificationcenter.feature.extension

import android.view.View
import br.com.daldadex.iti.notificationcenter.feature.domain.entity.DataItem

val DataItem.isUnread: Boolean
    get() = interaction == null

/** Hides the view [id] inside [parent]. */
fun hideView(parent: View, id: Int) {
    parent.findViewById<View>(id)?.visibility = View.GONE
}
