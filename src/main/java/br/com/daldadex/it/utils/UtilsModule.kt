package br.com.daldadex.it.utils

import android.app.Application

/**
 * The app's utils module: holds the application for utilities that need a context outside a screen.
 * ItApplication.initUtilsModule calls `UtilsModule.initialize(this)`.
 */
object UtilsModule {

    lateinit var application: Application
        private set

    fun initialize(application: Application) {
        this.application = application
    }
}
