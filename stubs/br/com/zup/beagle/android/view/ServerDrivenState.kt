// Stand-in for Beagle (br.com.zup.beagle), the server-driven UI renderer, which no registry here serves: only
// the members the IDS server-driven code calls.
package br.com.zup.beagle.android.view

/** The steps of loading a screen from the server: started, fetched (success) or failed. */
sealed class ServerDrivenState {
    object Started : ServerDrivenState()

    object Success : ServerDrivenState()

    data class Error(val throwable: Throwable) : ServerDrivenState()
}
