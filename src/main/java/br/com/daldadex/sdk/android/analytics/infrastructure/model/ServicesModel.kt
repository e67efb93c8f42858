/*
 * Mutable settings object for the analytics services: a debug switch, the application context, a
 * text or on/off value per service, debug text, an allow list and an optional engagement provider.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.model

import android.app.Application
import br.com.daldadex.sdk.android.analytics.infrastructure.engagement.IEngagementProvider

public class ServicesModel {

    public var buildDebug: Boolean = false

    public var contextApplication: Application? = null

    public var salesforce: String? = ""
    public var firebase: Boolean? = false

    public var adjust: String? = ""
    public var splunk: Boolean? = false

    public var debugMsg: String = ""
    public var debugSingle: String? = ""

    public var allowList: String? = ""

    public var engagement: IEngagementProvider? = null

    /**
     * Runs after the property initializers, so firebase and splunk start as false either way.
     */
    init {
        firebase = false
        splunk = false
    }

}
