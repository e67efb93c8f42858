/*
 * Provides the test doubles and helpers that the server-driven tests share. An in-memory storage
 * and an analytics handler keep what they receive. A Charon implementation sends each request
 * straight through OkHttp and records its operation name. An action appends its name to a caller's
 * list when it runs. idsActivity gives a Robolectric activity with the design-system theme, and
 * View.tree flattens a view hierarchy so tests can search it by type. The recorders hold plain
 * mutable lists, so each test builds its own instances.
 */
package com.daldadex.iti.ds.serverdriven

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.widget.RootView
import com.daldadex.iti.ds.serverdriven.analytics.AnalyticsActionData
import com.daldadex.iti.ds.serverdriven.analytics.AnalyticsScreenData
import com.daldadex.iti.ds.serverdriven.analytics.ItiServerDrivenAnalyticsHandler
import com.daldadex.iti.ds.serverdriven.contracts.actions.storage.ItiLocalStorageProvider
import com.daldadex.iti.ds.serverdriven.network.charon.CharonInterface
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.robolectric.Robolectric

/** The app's local storage, in memory. */
class MemoryStorage : ItiLocalStorageProvider {
    /**
     * One map serves every storage type, so the same key saved under two types keeps only the last
     * value.
     */
    val values = mutableMapOf<String, Any?>()

    /**
     * Always reports success; retrieve ignores clazz and returns null for a key that was never
     * saved.
     */
    override fun save(key: String, value: Any?, storageType: ItiLocalStorageProvider.StorageType): Boolean {
        values[key] = value
        return true
    }

    override fun retrieve(key: String, clazz: Class<Any>, storageType: ItiLocalStorageProvider.StorageType): Any? = values[key]
}

class RecordingAnalytics : ItiServerDrivenAnalyticsHandler {
    val actions = mutableListOf<AnalyticsActionData>()
    val screens = mutableListOf<AnalyticsScreenData>()

    override fun sendAnalyticsAction(data: AnalyticsActionData) {
        actions += data
    }

    override fun sendAnalyticsScreen(data: AnalyticsScreenData) {
        screens += data
    }
}

/** The app's Charon channel without its encryption: the request goes as is, with its operation name. */
class PlainCharon(private val client: OkHttpClient = OkHttpClient()) : CharonInterface {
    /**
     * Operation names in call order. An empty list after a request shows that neither get nor post
     * was called.
     */
    val operations = mutableListOf<String>()

    override fun get(uri: String, operationName: String, body: Any?, header: Map<String, String>): Response =
        send(Request.Builder().url(uri).get(), operationName, header)

    /**
     * The body is sent as its toString() with a JSON media type, so a String body such as {"id":1}
     * arrives unchanged; get sends no body at all.
     */
    override fun post(uri: String, operationName: String, body: Any?, header: Map<String, String>): Response =
        send(Request.Builder().url(uri).post(body.toString().toRequestBody("application/json".toMediaType())), operationName, header)

    private fun send(builder: Request.Builder, operationName: String, header: Map<String, String>): Response {
        operations += operationName
        header.forEach { (name, value) -> builder.header(name, value) }
        return client.newCall(builder.build()).execute()
    }
}

/** An action that records its name when it runs. */
class Record(private val name: String, private val into: MutableList<String>) : Action {
    override fun execute(rootView: RootView, origin: View) {
        into += name
    }
}

/**
 * The theme is set on the activity before setup(), so that onCreate and any later inflation
 * resolve the design-system attributes.
 */
fun idsActivity(): AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java)
    .also { it.get().setTheme(com.daldadex.ids.components.R.style.Ids_Theme_Iti) }
    .setup().get()

/**
 * Depth-first, parent before children: a group G holding A (which holds C) and then B gives [G, A,
 * C, B]; a plain View gives only itself.
 */
fun View.tree(): List<View> =
    listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).tree() } } ?: emptyList())
