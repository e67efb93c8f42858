/*
 * Public contract of the analytics view model. It takes IAnalytics taggings and IAttribution
 * objects, tracks states, actions and e-commerce events, each described by a Bundle, and exposes
 * DMP segments as strings. Segment consumers can read them with getSegmentsDMP(), subscribe with
 * observeSegmentsDmp(), or use the deprecated callback-based synchronizeSegmentsDMP overloads.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.interfaces

import android.app.Activity
import android.os.Bundle

import br.com.daldadex.sdk.android.analytics.infrastructure.adjust.IAttribution
import br.com.daldadex.sdk.android.analytics.infrastructure.salesforce.network.CallbackDMP
import br.com.daldadex.sdk.android.analytics.infrastructure.salesforce.segments.SegmentsObserver

import kotlin.DeprecationLevel

interface IAnalyticsViewModel {

    fun trackAnalytics(iAnalytics: IAnalytics)

    fun getSegmentsForKuid(): String

    fun getSegmentsForFpId(): String

    fun getSegmentsDMP(): String

    fun trackMMP(iAttribution: IAttribution)

    @Deprecated(
        "Substitua este método por getSegmentsDMP(), que retorna os segmentos atualizados que já estão em cache. Se sendData=true, considere chamar trackState() antes de getSegmentsDMP()",
        level = DeprecationLevel.WARNING
    )
    /**
     * This is the single-Bundle variant; the next overload takes page attributes and user
     * attributes as separate Bundles.
     */
    fun synchronizeSegmentsDMP(
        valueState: String,
        bundleState: Bundle,
        sendData: Boolean,
        callback: CallbackDMP<String>
    )

    @Deprecated(
        "Substitua este método por getSegmentsDMP(), que retorna os segmentos atualizados que já estão em cache. Se sendData=true, considere chamar trackState() antes de getSegmentsDMP()",
        level = DeprecationLevel.WARNING
    )
    fun synchronizeSegmentsDMP(
        valueState: String,
        pageAttributesBundle: Bundle,
        userAttributesBundle: Bundle,
        sendData: Boolean,
        callback: CallbackDMP<String>
    )

    @Deprecated(
        "Substitua este método pelo ItauDigitalAnalytics.measurementTrack()"
    )
    fun trackEvent(event: String)

    /**
     * activity defaults to null but comes before required parameters, so Kotlin callers that omit
     * it must pass valueState and bundleState by name.
     */
    fun trackState(
        activity: Activity? = null,
        valueState: String,
        bundleState: Bundle
    )

    /**
     * The token is nullable, so passing null is allowed here.
     */
    fun trackState(
        activity: Activity? = null,
        valueState: String,
        bundleState: Bundle,
        token: String?
    )

    fun trackAction(
        valueAction: String,
        bundleAction: Bundle
    )

    fun trackAction(
        valueAction: String,
        bundleAction: Bundle,
        token: String?
    )

    fun sendSegmentsPortalAdmin(segments: String)
    /**
     * The observer receives segments as a String, the same type that getSegmentsDMP() returns.
     */
    fun observeSegmentsDmp(observer: SegmentsObserver<String>)

    /**
     * typeEvent is a plain String here, not the EventEcommerceEnum that the deprecated
     * IECommerceAnalyticsView variant takes.
     */
    fun trackEcommerce(
        activity: Activity? = null,
        bundleAction: Bundle,
        typeEvent: String
    )

}
