/*
 * A singleton that forwards user property, user id and default parameter calls to the
 * FirebaseInstance singleton. It also keeps its own Bundle of default event parameters.
 * setDefaultEventParameters updates that Bundle, sends it to Firebase and logs it, and
 * getDefaultEventParameters hands out a copy of it.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.services.firebase

import android.os.Bundle
import br.com.daldadex.sdk.android.analytics.infrastructure.constants.Constants
import br.com.daldadex.sdk.android.analytics.infrastructure.extensions.filterDefaultEventParameters
import br.com.daldadex.sdk.android.analytics.infrastructure.extensions.toStringLog
import br.com.daldadex.sdk.android.analytics.infrastructure.interfaces.IUsuarioSessao
import br.com.daldadex.sdk.android.analytics.infrastructure.logger.AnalyticsLog
import br.com.daldadex.sdk.android.analytics.infrastructure.logger.LogSource
import br.com.daldadex.sdk.android.analytics.infrastructure.utils.singletons.FirebaseInstance

/**
 * The Firebase user session: user properties, user id and the default event parameters.
 */
object AnalyticsSession : IUsuarioSessao {

    /**
     * One Bundle for the whole process; only setDefaultEventParameters changes it.
     */
    private val defaultEventParameters = Bundle()

    override fun setUserProperty(key: String, value: String) {
        FirebaseInstance.getInstance().setUserProperty(key, value)
    }

    override fun removeUserProperty(chave: String) {
        // A property is removed by setting its key to null.
        FirebaseInstance.getInstance().setUserProperty(chave, null)
    }

    override fun setUserId(userId: String) {
        FirebaseInstance.getInstance().setUserId(userId)
    }

    override fun setDefaultEventParameters(bundle: Bundle) {
        // The argument first passes through filterDefaultEventParameters into the stored Bundle,
        // and Firebase then receives the stored set rather than the raw argument.
        defaultEventParameters.filterDefaultEventParameters(bundle)
        FirebaseInstance.getInstance().setDefaultEventParameters(defaultEventParameters)
        AnalyticsLog.d(Constants.LOG_FA_DEP.replace("#", defaultEventParameters.toStringLog()), LogSource.FIREBASE)
    }

    /**
     * A copy, so changes made by callers do not reach the stored parameters.
     */
    override fun getDefaultEventParameters(): Bundle = Bundle(defaultEventParameters)
}
