/*
 * Declares logging hooks for requesting an app review and for the review being shown.
 */
package br.com.daldadex.it.sdkinitializer.features.home.observability

interface HomeReviewProviderObservability {
    fun tagCallReview()

    fun tagReviewShowed()
}
