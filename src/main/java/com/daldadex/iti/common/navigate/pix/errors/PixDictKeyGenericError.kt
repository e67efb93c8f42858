package com.daldadex.iti.common.navigate.pix.errors

import android.app.Activity

import com.daldadex.iti.common.navigate.pix.DictKeysRouter

/** A DICT key check that failed for no reason the app tells apart: the router's generic message. */
class PixDictKeyGenericError : ErrorCommand {
    override fun showError(activity: Activity, dictKeysRouter: DictKeysRouter) {
        dictKeysRouter.navigateToMessage(activity, 200)
    }
}
