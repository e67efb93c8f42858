/*
 * Declares the logging hooks of the home delegate, one per step or outcome. The steps include
 * engagement-manager setup and its error, the matching, non-matching and null deep-link redirect
 * results, saved in-app notification lookup and its failure, and the start of several flows.
 */
package br.com.daldadex.it.sdkinitializer.features.home.observability

interface HomeDelegateImplObservability {

    fun tagInitEngagementManager()

    fun tagAfterInit()

    /**
     * host is the redirect host that matched, passed in so the implementation can record it.
     */
    fun tagDeepLinkRedirectionResponseMatching(host: String)

    fun tagDeepLinkRedirectionResponseNotMatching()

    fun tagDeepLinkRedirectionResponseNull()

    fun tagObserveNotificationInfoSuccess()

    fun tagObserveNotificationInfoNotSuccess()

    fun tagGetSavedInAppNotification()

    fun tagFailureGetSavedInAppNotification(value: String?)

    fun tagCheckIntentData()

    fun tagPushDevice()

    fun tagStartProposalFlow()

    fun tagStartRecallFaces()

    fun tagStartActivityOpenWelcomeOpenBank()

    fun tagInitEngagementManagerError(e: Exception)

    fun tagOpenDeepLinkByOnboard(
        key: String,
        name: String
    )

    fun tagGoToQrCodeActivity()
}
