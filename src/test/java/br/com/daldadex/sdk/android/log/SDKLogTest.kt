/*
 * Routes SDKLog calls into an in-memory adapter and checks the priority, tag and formatted message
 * that reach it. Adapters are added to the shared SDKLog, so tearDown clears them and each test
 * starts with only its own adapter.
 */
package br.com.daldadex.sdk.android.log

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SDKLogTest {

    private val lines = mutableListOf<Triple<Int, String?, String>>()

    @Before
    fun setUp() {
        SDKLog.addLogAdapter(object : LogAdapter {
            // Accepts DEBUG and above, so the adapter drops the verbose call in the second test.
            override fun isLoggable(priority: Int, tag: String?) = priority >= SDKLog.DEBUG
            override fun log(priority: Int, tag: String?, message: String) {
                lines += Triple(priority, tag, message)
            }
        })
    }

    @After
    fun tearDown() = SDKLog.clearLogAdapters()

    @Test
    fun `a log call reaches the adapters as one formatted line of its step`() {
        // The first argument is the step name shown in brackets, and the rest fill the format:
        // "saldo %s de %d contas" with "lido" and 2 becomes "[login] saldo lido de 2 contas".
        SDKLog.i("saldo %s de %d contas", "login", "lido", 2)

        assertEquals(listOf(Triple(SDKLog.INFO, "SDKLog", "[login] saldo lido de 2 contas")), lines)
    }

    @Test
    fun `adapters choose their priorities, a tag holds for one line, errors carry the stack trace and JSON is indented`() {
        SDKLog.v("not wanted")
        // t sets the tag for the next line only: the first warning carries the given tag, and the
        // second falls back to SDKLog.
        SDKLog.t("Pix")
        SDKLog.w("first")
        SDKLog.w("second")
        SDKLog.e(IllegalStateException("broken"), "failed")
        // The compact JSON arrives at DEBUG, indented with two spaces.
        SDKLog.json("""{"a":1}""")

        assertEquals(listOf("Pix", "SDKLog"), lines.take(2).map { it.second })
        assertTrue(lines[2].third.startsWith("failed\njava.lang.IllegalStateException: broken"))
        assertEquals(Triple(SDKLog.DEBUG, "SDKLog", "{\n  \"a\": 1\n}"), lines[3])
    }
}
