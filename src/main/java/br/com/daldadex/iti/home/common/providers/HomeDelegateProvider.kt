/*
 * Contract that lets an activity hand its creation and external service setup to an implementor,
 * and receive a redirect Intent through a callback.
 */
package br.com.daldadex.iti.home.common.providers

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

interface HomeDelegateProvider {
    fun getIntentToRedirect(callback: (Intent) -> Unit)
    fun onCreate(activity: AppCompatActivity)
    fun onInitExternalServices(activity: AppCompatActivity)
    fun showExternalModal(context: Context, shouldShowModal: Boolean)
}
