/*
 * Declares the navigation contract the PIX key error commands use: opening a key detail, showing a
 * dialog, and navigating to a message.
 */
package com.daldadex.iti.common.navigate.pix

import android.app.Activity

import com.daldadex.iti.common.domain.pixkey.model.PixKeyBO

interface DictKeysRouter {
    fun openKeyDetail(activity: Activity, pixKey: PixKeyBO, showDetail: Boolean, name: String?)
    fun showDialog(activity: Activity, resourcesAlertDialog: ResourcesIdentifiers, backPosition: Int)
    fun navigateToMessage(activity: Activity, backPosition: Int)

    companion object
}
