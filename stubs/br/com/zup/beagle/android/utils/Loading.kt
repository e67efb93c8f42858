// Stand-in for Beagle (br.com.zup.beagle), the server-driven UI renderer, which no registry here serves: only
// the members the IDS server-driven code calls.
// Fetching a screen from the server with the app's HTTP client and showing it.
package br.com.zup.beagle.android.utils

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import br.com.zup.beagle.android.networking.RequestData
import br.com.zup.beagle.android.setup.BeagleEnvironment
import br.com.zup.beagle.android.view.ServerDrivenState
import br.com.zup.beagle.android.widget.ActivityRootView
import br.com.zup.beagle.android.widget.FragmentRootView
import br.com.zup.beagle.android.widget.RootView
import java.io.IOException

typealias OnServerDrivenStateChanged = (ServerDrivenState) -> Unit

/** Fetches the screen of [requestData] and shows it in this view group; [listener] hears the steps. */
fun ViewGroup.loadView(activity: AppCompatActivity, requestData: RequestData, listener: OnServerDrivenStateChanged? = null) =
    fetch(ActivityRootView(activity, id, requestData.url), requestData, listener)

fun ViewGroup.loadView(fragment: Fragment, requestData: RequestData, listener: OnServerDrivenStateChanged? = null) =
    fetch(FragmentRootView(fragment, id, requestData.url), requestData, listener)

/**
 * The request goes through the SDK's HTTP client to the base URL joined with the request's path
 * (an absolute URL is kept); the answer is shown on the main thread.
 */
private fun ViewGroup.fetch(rootView: RootView, requestData: RequestData, listener: OnServerDrivenStateChanged?) {
    listener?.invoke(ServerDrivenState.Started)
    val sdk = BeagleEnvironment.beagleSdk
    val client = sdk?.httpClientFactory?.create()
    if (client == null) {
        listener?.invoke(ServerDrivenState.Error(IllegalStateException("No HTTP client is set up")))
        return
    }
    val path = requestData.url
    val url = sdk.urlBuilder?.format(sdk.config.baseUrl, path)
        ?: if (path.startsWith("http://") || path.startsWith("https://")) path
        else sdk.config.baseUrl.trimEnd('/') + "/" + path.trimStart('/')
    val main = Handler(Looper.getMainLooper())
    client.execute(
        requestData.copy(url = url),
        onSuccess = { response ->
            main.post {
                try {
                    listener?.invoke(ServerDrivenState.Success)
                    show(rootView, String(response.data), shouldResetContext = false)
                } catch (exception: RuntimeException) {
                    listener?.invoke(ServerDrivenState.Error(exception))
                }
            }
        },
        onError = { response ->
            main.post { listener?.invoke(ServerDrivenState.Error(IOException("Screen request failed with status ${response.statusCode}"))) }
        },
    )
}
