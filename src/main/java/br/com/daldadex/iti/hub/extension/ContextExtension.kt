package br.com.daldadex.iti.hub.extension

import android.content.Context

/** Whether the device has a network with internet access. */
fun Context.isConnected(): Boolean = br.com.daldadex.iti.sdk.itiktxcore.extensions.isConnected(this)
