/*
 * Reads an optional token override from RemoteBundle and returns it only while the
 * use_pismo_token_bypass flag is true; a missing flag counts as false and yields null.
 */
package com.daldadex.iti.flows.contacts.infrastructure

import br.com.daldadex.sdk.android.core.RemoteBundle

object ContactsUtil {
    fun getPismoTokenBypass():String? {
         if (RemoteBundle.getBoolean("use_pismo_token_bypass", false)) {
             return RemoteBundle.getString("pismo_token_bypass", null)
         }
        return null
    }
}
