package com.daldadex.iti.features.pixkey.presenter

import android.content.Context
import com.daldadex.iti.features.pixkey.R

/** The dialing codes from the app's resources (pix_my_keys_ddi_list); the first is the default. */
class DDIProviderImpl(private val context: Context) : DDIProvider {
    override fun getDdiList(): List<String> = context.resources.getStringArray(R.array.pix_my_keys_ddi_list).toList()
}
