package br.com.daldadex.iti.pixhub.domain.usecase

import android.app.Activity

/** Given by the host: shows its in-app notifications over [activity] for [screenName]. */
interface PixHubInAppNotificationService {
    fun register(activity: Activity, screenName: String)
}
