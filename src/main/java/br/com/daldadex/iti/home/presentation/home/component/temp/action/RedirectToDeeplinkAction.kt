/*
 * Beagle action that evaluates a bound deeplink expression and starts it as an Intent, doing
 * nothing when the link can't be parsed or no activity can handle it.
 */
package br.com.daldadex.iti.home.presentation.home.component.temp.action

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import java.net.URISyntaxException
import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.context.Bind
import br.com.zup.beagle.android.utils.evaluateExpression
import br.com.zup.beagle.android.widget.RootView

class RedirectToDeeplinkAction(
    val deeplink: Bind<String>
) : Action {
    override fun execute(rootView: RootView, origin: View) {
        // A null result from evaluating the binding skips the launch.
        evaluateExpression(rootView, origin, deeplink)?.let { deeplink ->
            try {
                // URI_INTENT_SCHEME accepts both intent: scheme strings and plain URIs.
                val intent = Intent.parseUri(deeplink, Intent.URI_INTENT_SCHEME)
                rootView.context.startActivity(intent)
            } catch (e: URISyntaxException) {
            } catch (e: ActivityNotFoundException) {
            }
        }
    }
}
