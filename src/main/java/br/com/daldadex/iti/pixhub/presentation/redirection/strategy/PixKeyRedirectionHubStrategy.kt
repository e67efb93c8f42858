/*
 * Sends the user from the redirection screen to the Pix hub and then finishes the current
 * activity. Both entry points mark the hub as shown. When there are no keys, a coroutine on the
 * view model's scope first asks whether this is the first showing. launchHub fills the intent
 * parameters from view model checks on the given key list.
 */
package br.com.daldadex.iti.pixhub.presentation.redirection.strategy

import android.app.Activity
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.pix.core.domain.entity.PixKeyListVO
import br.com.daldadex.iti.pixhub.data.session.SessionManager
import br.com.daldadex.iti.pixhub.presentation.redirection.PixRedirectionViewModel
import br.com.daldadex.iti.pixhub.routes.PixHubRoutes
import br.com.daldadex.iti.pixhub.routes.params.PixHubIntentParams
import kotlinx.coroutines.launch

class PixKeyRedirectionHubStrategy(
    private val activity: Activity,
    private val viewModel: PixRedirectionViewModel,
    private val routes: PixHubRoutes,
    private val openReceivePix: Boolean,
    private val session: SessionManager
) : PixKeyRedirectionStrategy {

    override fun redirectWithKeys(
        listKeys: PixKeyListVO,
        withReceive: Boolean
    ) {
        viewModel.markPixHubAsShowed()
        launchHub(listKeys, withReceive)
    }

    override fun handleRedirectionWithNoKeys(withReceive: Boolean) {
        viewModel.viewModelScope.launch {
            // On the first showing, the plain hub route opens without parameters. Otherwise, an
            // empty key list takes the normal launch path.
            if (viewModel.checkIsFirstTimeShowingPixHub(openReceivePix)) {
                viewModel.markPixHubAsShowed()
                activity.startActivity(routes.createIntent(activity))
                activity.finish()
            } else {
                launchHub(PixKeyListVO(), withReceive)
            }
        }
    }

    private fun launchHub(listKeys: PixKeyListVO, withReceive: Boolean) {
        val intentParams = PixHubIntentParams(
            listKeys = listKeys,
            isPfUser = viewModel.isPfUser(),
            isWithinListLimit = viewModel.isWithinListLimit(listKeys),
            isKeyListEmpty = viewModel.isKeyListEmpty(listKeys),
            openReceivePix = openReceivePix
        )
        // True only when the session is authenticated and the caller asked for receive.
        val isAuth = session.isAuthenticated() && withReceive

        activity.startActivity(
            routes.createIntent(activity, intentParams, isAuth)
        )
        activity.finish()
    }
}
