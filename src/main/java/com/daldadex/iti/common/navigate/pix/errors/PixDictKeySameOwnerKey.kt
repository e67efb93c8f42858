package com.daldadex.iti.common.navigate.pix.errors

import android.app.Activity

import com.daldadex.iti.common.navigate.pix.DictKeysRouter
import com.daldadex.iti.common.navigate.pix.R
import com.daldadex.iti.common.navigate.pix.ResourcesIdentifiers

/** The key checked belongs to the user: there is no one else to pay. */
class PixDictKeySameOwnerKey : ErrorCommand {
    override fun showError(activity: Activity, dictKeysRouter: DictKeysRouter) {
        dictKeysRouter.showDialog(
            activity,
            ResourcesIdentifiers(
                R.string.pix_dict_check_same_owner_title,
                R.string.pix_dict_check_same_owner_message
            ),
            500
        )
    }
}
