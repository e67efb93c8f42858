// Stand-in for Beagle (br.com.zup.beagle), the server-driven UI renderer, which no registry here serves: only
// the members the IDS server-driven code calls.
// The activity that shows a screen fetched from the server (declared in the app's manifest).
package br.com.zup.beagle.android.view

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import br.com.zup.beagle.android.networking.HttpAdditionalData
import br.com.zup.beagle.android.networking.HttpMethod
import br.com.zup.beagle.android.networking.RequestData
import br.com.zup.beagle.android.utils.loadView
import com.google.gson.Gson

abstract class BeagleActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        intent.extras?.let(::requestOf)?.let { container.loadView(this, it) }
    }

    companion object {
        private const val URL = "beagle.url"
        private const val METHOD = "beagle.method"
        private const val HEADERS = "beagle.headers"
        private const val BODY = "beagle.body"

        /** The extras that make the activity fetch [requestData]; a fallback screen is not kept here. */
        fun bundleOf(requestData: RequestData, fallbackScreen: Any? = null): Bundle = Bundle().apply {
            putString(URL, requestData.url)
            putString(METHOD, requestData.additionalData.method.name)
            putSerializable(HEADERS, HashMap(requestData.additionalData.headers))
            requestData.additionalData.body?.let { putString(BODY, it as? String ?: Gson().toJson(it)) }
        }

        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        internal fun requestOf(extras: Bundle): RequestData? = extras.getString(URL)?.let { url ->
            RequestData(
                url,
                HttpAdditionalData(
                    method = HttpMethod.valueOf(extras.getString(METHOD) ?: HttpMethod.GET.name),
                    headers = (extras.getSerializable(HEADERS) as? Map<String, String>).orEmpty(),
                    body = extras.getString(BODY),
                )
            )
        }
    }
}

/** The library's default screen activity. */
open class ServerDrivenActivity : BeagleActivity()
