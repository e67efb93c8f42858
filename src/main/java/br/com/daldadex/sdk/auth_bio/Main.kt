/*
 * Android application class whose onCreate adds nothing beyond the superclass's own setup.
 */
package br.com.daldadex.sdk.auth_bio

import android.app.Application

class Main : Application() {

    override fun onCreate() {
        super.onCreate()
    }

}
