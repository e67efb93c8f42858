package br.com.daldadex.iti.notificationcenter.feature.listener

import android.view.View
import br.com.daldadex.iti.notificationcenter.feature.domain.entity.DataItem

interface NotificationCenterListener {
    fun onNotificationClicked(notification: DataItem, view: View)
}
