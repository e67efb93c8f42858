/*
 * Each implementation shows one error through the given DictKeysRouter.
 */
package com.daldadex.iti.common.navigate.pix.errors

import android.app.Activity

import com.daldadex.iti.common.navigate.pix.DictKeysRouter

interface ErrorCommand {
    fun showError(activity: Activity, dictKeysRouter: DictKeysRouter)
}
