/*
 * Checks the channel that ItiFlutterCrashlyticsApi.setUp registers, with DartSide standing in for
 * the Dart end. DartSide.send encodes the message with the api's codec and hands it to the handler
 * registered under the channel name. It then decodes the reply. A successful call passes the error
 * text to the setUp lambda and is answered with a result map. When the lambda throws, the call
 * takes the error-answer path instead.
 */
package dev.flutter.pigeon

import dev.flutter.pigeon.ItiCrashlyticsPigeon.ItiFlutterCrashlyticsApi
import io.flutter.plugin.common.DartSide
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ItiCrashlyticsPigeonTest {

    /**
     * This must be the exact name setUp registers on, because DartSide.send looks the handler up
     * with getValue and throws NoSuchElementException when none is registered.
     */
    private val channel = "dev.flutter.pigeon.ItiFlutterCrashlyticsApi.handleErrorCrashlytics"
    private val dart = DartSide()

    @Test
    fun `an error sent from Flutter reaches the api and is answered with a result`() {
        val errors = mutableListOf<String>()
        // Each error text received from the channel is appended to errors, so the assert can
        // compare what arrived.
        ItiFlutterCrashlyticsApi.setUp(dart) { errors += it }

        // DartSide captures the answer inside the reply callback, so the reply is seen here only
        // because the handler answers before onMessage returns.
        val reply = dart.send(channel, ItiFlutterCrashlyticsApi.getCodec(), arrayListOf("StateError: bad state"))

        assertEquals(listOf("StateError: bad state"), errors)
        // A handled call decodes to a map whose one key is result, with a null value here, since
        // the lambda gives nothing back.
        assertEquals(mapOf("result" to null), reply)
    }

    // The error answer's keys are hidden strings whose data the file holds empty: building the
    // answer stops in its decoder.
    @Test(expected = ArrayIndexOutOfBoundsException::class)
    fun `a failing api stops in the decoder of the error answer's keys`() {
        ItiFlutterCrashlyticsApi.setUp(dart) { throw IllegalStateException("offline") }

        dart.send(channel, ItiFlutterCrashlyticsApi.getCodec(), arrayListOf("StateError: bad state"))
    }
}
