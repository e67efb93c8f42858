/*
 * Starts the login MainActivity from a context the caller supplies, using an explicit intent with
 * no extras or flags.
 */
package br.com.daldadex.iti.login.commons.router

import android.content.Context
import android.content.Intent

import br.com.daldadex.iti.login.commons.view.MainActivity

object ItiLoginRouter {
    fun startMainActivity(context: Context) {
        val intent = Intent(context, MainActivity::class.java)
        context.startActivity(intent)
    }
}
