package br.com.daldadex.it.model.repositories.local

import android.content.Context
import android.os.Build

/** The device the app runs on, as the backend registrations take it. */
class DeviceInfo(context: Context) {
    val packageName: String = context.packageName
    val model: String = Build.MODEL.orEmpty()
    val osVersion: String = Build.VERSION.RELEASE.orEmpty()
}
