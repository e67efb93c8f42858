package br.com.daldadex.sdk.android.analytics.infrastructure.utils.singletons

import android.app.Activity
import android.app.Application
import br.com.daldadex.sdk.android.analytics.infrastructure.utils.ApplicationActivityLifecycleCallbacks

/**
 * Singleton que armazena uma instancia de APPLICATION e monitora ACTIVITY em uso.
 * Singleton that stores a APPLICATION instance and monitors the ACTIVITY in use.
 */

object ActivityApplicationInstance {

    private var applicationContext: Application? = null
    private lateinit var applicationActivityLifecycle: ApplicationActivityLifecycleCallbacks


    /**
     * Recebe [Application] do app.
     * Ele também instancia [ApplicationActivityLifecycleCallbacks] e registra na [Application].
     * Receives an [Application] of the app.
     * Also instantiates [ApplicationActivityLifecycleCallbacks] and registers it in the [Application].
     */
    fun setup(application: Application?) {
        if(applicationContext == null) {
            applicationContext = application
            applicationActivityLifecycle =
                ApplicationActivityLifecycleCallbacks()
            applicationContext?.registerActivityLifecycleCallbacks(applicationActivityLifecycle)
        }
    }

    /**
     * Retorna uma instancia da ACTIVITY em uso
     * Return a ACTIVITY instance in use
     */
    fun getCurrentActivity(): Activity? {
        return applicationActivityLifecycle.getCurrentActivity()
    }

    /**
     * Retorna o nome da ACTIVITY em uso
     * Return the name of the ACTIVITY in use
     */
    fun getNameCurrentActivity(): String? {
        return applicationActivityLifecycle.getCurrentActivity()?.javaClass?.simpleName
    }

    /**
     * Retorna a instancia de Application
     * Return Application instance
     */
    fun getApplicationContext(): Application? {
        return applicationContext
    }
}
