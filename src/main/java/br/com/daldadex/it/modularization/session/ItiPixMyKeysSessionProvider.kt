/*
 * Gives the Pix keys module the bankNumber of the current session's bank account, read from
 * SessionUtil on each call.
 */
package br.com.daldadex.it.modularization.session

import android.content.Context
import br.com.daldadex.iti.pix.keys.session.PixMyKeysSessionProvider
import com.daldadex.iti.data.session.SessionUtil

class ItiPixMyKeysSessionProvider(private val context: Context) : PixMyKeysSessionProvider {
    override fun getPixKey(): String {
        return SessionUtil.currentSession().bankAccount.bankNumber
    }
}
