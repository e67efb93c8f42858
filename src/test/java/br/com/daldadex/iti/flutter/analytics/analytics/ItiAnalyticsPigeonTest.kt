/*
 * Plays the Dart side of the Pigeon analytics channel. `setUp` registers an
 * `ItiFlutterAnalyticsApi` implementation on the `DartSide` messenger, and `send` posts a message
 * encoded with the api's own codec on `dev.flutter.pigeon.ItiFlutterAnalyticsApi.<method>`,
 * returning the decoded reply as a map. A handled call is answered with `{"result": null}`. A
 * thrown exception or a message missing its argument is answered with an `"error"` map carrying
 * the exception's text, its simple class name and `"details"`.
 */
package br.com.daldadex.iti.flutter.analytics.analytics

import br.com.daldadex.iti.flutter.analytics.analytics.ItiAnalyticsPigeon.ItiFlutterAnalyticsApi
import io.flutter.plugin.common.DartSide
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ItiAnalyticsPigeonTest {

    private val received = mutableListOf<String>()
    private val dart = DartSide()

    /**
     * The method name completes the channel name, and the arguments go as a list; vararg lets a
     * message be sent with no argument at all, as the error test does.
     */
    private fun send(method: String, vararg args: Any) =
        dart.send("dev.flutter.pigeon.ItiFlutterAnalyticsApi.$method", ItiFlutterAnalyticsApi.getCodec(), arrayListOf(*args)) as Map<*, *>

    @Test
    fun `states, actions and events sent from Flutter reach the api and are answered with a result`() {
        ItiFlutterAnalyticsApi.setUp(dart, object : ItiFlutterAnalyticsApi {
            override fun sendState(state: ItiAnalyticsPigeon.State) { received += "state " + state.pageName }
            override fun sendAction(action: ItiAnalyticsPigeon.Action) { received += "action " + action.tagAction }
            override fun sendEvent(event: ItiAnalyticsPigeon.Event) { received += "event " + event.eventName }
        })

        // The three messages go in this order, and `received` is checked right after, so each
        // handler runs before its `send` returns.
        val replies = listOf(
            send("sendState", ItiAnalyticsPigeon.State.fromMap(mapOf("pageName" to "home"))),
            send("sendAction", ItiAnalyticsPigeon.Action.fromMap(mapOf("tagAction" to "tap"))),
            send("sendEvent", ItiAnalyticsPigeon.Event.fromMap(mapOf("eventName" to "m865pa")))
        )

        assertEquals(listOf("state home", "action tap", "event m865pa"), received)
        // The methods return Unit, so every success reply holds a null result.
        replies.forEach { assertEquals(mapOf("result" to null), it) }
    }

    @Test
    fun `a failing api or a message without its argument is answered with the error`() {
        ItiFlutterAnalyticsApi.setUp(dart, object : ItiFlutterAnalyticsApi {
            // Throwing here drives the error reply path for `sendState`.
            override fun sendState(state: ItiAnalyticsPigeon.State) = throw IllegalStateException("offline")
            override fun sendAction(action: ItiAnalyticsPigeon.Action) = Unit
            override fun sendEvent(event: ItiAnalyticsPigeon.Event) = Unit
        })

        val failed = send("sendState", ItiAnalyticsPigeon.State.fromMap(mapOf("pageName" to "home")))["error"] as Map<*, *>
        // With an empty argument list, reading the action's first argument fails, and that
        // exception's class name comes back in the error.
        val empty = send("sendAction")["error"] as Map<*, *>

        // Three entries: the exception's `toString`, its simple class name, and `details` starting
        // with the cause and then the stack trace.
        assertEquals(3, failed.size)
        assertTrue(failed.values.contains("java.lang.IllegalStateException: offline"))
        assertTrue(failed.values.contains("IllegalStateException"))
        assertTrue((failed["details"] as String).startsWith("Cause: null, Stacktrace: java.lang.IllegalStateException: offline"))
        assertTrue(empty.values.contains("IndexOutOfBoundsException"))
    }
}
