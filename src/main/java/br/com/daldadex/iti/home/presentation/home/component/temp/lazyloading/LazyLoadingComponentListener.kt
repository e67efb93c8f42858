/*
 * Follows the states of a server-driven load and changes what a container shows: the initial view
 * while the load runs, and the error view when it fails. On success it clears the container and
 * runs an optional callback. Each state clears the container first, so views never stack up.
 */
package br.com.daldadex.iti.home.presentation.home.component.temp.lazyloading

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import br.com.zup.beagle.android.view.ServerDrivenState
import com.daldadex.ids.serverdriven.extensions.loadJsonView

/**
 * It is itself a function of ServerDrivenState, so it can be passed wherever a state callback is
 * expected.
 */
class LazyLoadingComponentListener(
    private val context: Fragment,
    private val viewGroup: ViewGroup,
    private val componentViews: ComponentViews,
    private val onSuccess: (() -> Unit)? = null
) : (ServerDrivenState) -> Unit {

    private var serverStateError: ServerDrivenState.Error? = null

    override fun invoke(serverState: ServerDrivenState) {
        when (serverState) {
            is ServerDrivenState.Started -> {
                viewGroup.removeAllViews()
                context.loadJsonView(
                    viewGroup,
                    componentViews.initialView
                )
            }
            is ServerDrivenState.Success -> {
                // The loading view is removed before onSuccess runs, so the callback sees an empty
                // container.
                viewGroup.removeAllViews()
                onSuccess?.invoke()
            }
            is ServerDrivenState.Error -> {
                serverStateError = serverState
                viewGroup.removeAllViews()
                context.loadJsonView(
                    viewGroup,
                    componentViews.errorView
                )
            }
        }
    }
}
