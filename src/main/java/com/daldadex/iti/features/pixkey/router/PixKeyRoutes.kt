package com.daldadex.iti.features.pixkey.router

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.pix.core.domain.entity.PixKeyListVO

/** The Pix screens of the app's pix key flows, as the Pix hub's routes reach them (the app provides them). */
interface PixKeyRoutes {
    fun openPixKeys(context: Context)
    fun getPixKeysIntent(context: Context): Intent
    fun getPixIntent(context: Context): Intent
    fun openPixHubScreen(context: Context)
    fun getPixQrCodeIntent(context: Context): Intent
    fun getPixHubIntent(context: Context): Intent
    fun getPixIntentWithFlag(context: Context): Intent
    fun openPixKeyList(context: Context, keyList: PixKeyListVO)
}
