package br.com.daldadex.iti.feature.ui.loading

/** How the screen behind the loading tells it how the awaited call ended. */
interface LoadingActionListener {
    fun onLoadingSuccess()
    fun onLoadingFailure(cause: Throwable)
}
