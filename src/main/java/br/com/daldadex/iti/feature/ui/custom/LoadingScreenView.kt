package br.com.daldadex.iti.feature.ui.custom

/** The FAQ detail's loading: the SDK's full-screen loading view. */
typealias LoadingScreenView = br.com.daldadex.iti.sdk.customviews.progressbar.LoadingScreenView
