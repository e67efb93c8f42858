package br.com.daldadex.iti.pix.keys.tracker

/** The app's analytics, as the feature's tracker sends to it; handed in at PixMyKeys.initialize. */
interface PixMyKeysAnalytics {
    fun screen(flowName: String, screenName: String)
    fun event(tagAction: String, flowName: String, screenName: String)
    fun trackEventCode(code: String)
}
