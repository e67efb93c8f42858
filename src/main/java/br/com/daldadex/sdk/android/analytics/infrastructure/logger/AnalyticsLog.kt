/*
 * Routes every log call to one shared LogWrapper, passing the object's fixed tag, a priority, the
 * message, an optional throwable and the caller's LogSource. The v, d, i, w, e and wtf helpers
 * each fix a priority and default the throwable to null, then funnel into println. During object
 * setup a regex pattern is decoded through decryptString, which holds a shared cipher-state lock
 * while it walks the input characters. A separate helper turns a stack frame's class name into a
 * short tag.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.logger

import android.os.Build
import android.view.View
import cipher.StringCipherState
import java.util.regex.Pattern

public object AnalyticsLog {

    /**
     * Priority levels: VERBOSE through ASSERT are numbered 2 to 7, and NONE is -1.
     */
    const val VERBOSE: Int = 0x2
    const val DEBUG: Int = 0x3
    const val INFO: Int = 0x4
    const val WARN: Int = 0x5
    const val ERROR: Int = 0x6
    const val ASSERT: Int = 0x7
    const val NONE: Int = -0x1

    /**
     * 0x17 is 23 characters, the tag limit enforced below API 26.
     */
    private const val MAX_TAG_LENGTH = 0x17

    // Must be set before any encoded string constant below is decoded
    private var decryptKey: Long = 4754766173213319824

    @JvmStatic private var mLogWrapper: LogWrapper = LogWrapper()

    /**
     * Fully qualified names of the logger's own helper classes.
     */
    private val fcqnIgnore: List<String> = listOf(
        AnalyticsLog::class.java.name,
        LogWrapper::class.java.name,
        AnalyticsException::class.java.name,
        CrashlyticsHelper::class.java.name,
        LogSource::class.java.name
    )
    /**
     * Declared after decryptKey, so that key is already initialized when this pattern is decoded
     * during object setup.
     */
    private val ANONYMOUS_CLASS: Pattern = Pattern.compile(decryptString(33409 - View.getDefaultSize(0, 0), charArrayOf()).intern())

    fun println(priority: Int, msg: String?, tr: Throwable?, logSource: LogSource) {
        mLogWrapper.println(tag, priority, msg, tr, logSource)
    }

    fun println(priority: Int, msg: String?, logSource: LogSource) = println(priority, msg, null, logSource)


    fun v(msg: String?, logSource: LogSource) = v(msg, null, logSource)

    fun v(msg: String?, tr: Throwable?, logSource: LogSource) = println(VERBOSE, msg, tr, logSource)


    fun d(msg: String?, logSource: LogSource) = d(msg, null, logSource)

    fun d(msg: String?, tr: Throwable?, logSource: LogSource) = println(DEBUG, msg, tr, logSource)


    fun i(msg: String?, logSource: LogSource) = i(msg, null, logSource)

    fun i(msg: String?, tr: Throwable?, logSource: LogSource) = println(INFO, msg, tr, logSource)


    fun w(msg: String?, logSource: LogSource) = w(msg, null, logSource)

    fun w(msg: String?, tr: Throwable?, logSource: LogSource) = println(WARN, msg, tr, logSource)


    fun e(msg: String?, logSource: LogSource) = e(msg, null, logSource)

    fun e(msg: String?, tr: Throwable?, logSource: LogSource) = println(ERROR, msg, tr, logSource)

    /**
     * The throwable's message becomes the log text here and may be null.
     */
    fun e(tr: Throwable, logSource: LogSource): Unit = println(ERROR, tr.message, tr, logSource)


    fun wtf(msg: String?, logSource: LogSource) = wtf(msg, null, logSource)

    fun wtf(msg: String?, tr: Throwable?, logSource: LogSource) = println(ASSERT, msg, tr, logSource)

    fun wtf(tr: Throwable, logSource: LogSource): Unit = println(ASSERT, tr.message, tr, logSource)


    val logWrapper: LogWrapper
        get() = mLogWrapper

    private val tag: String
        get() = ""


    private fun createStackElementTag(element: StackTraceElement): String {
        // Keeps only the simple class name, so "a.b.Outer" becomes "Outer", and then any match of
        // ANONYMOUS_CLASS is removed.
        var tag = element.className.substringAfterLast('.')
        val m = ANONYMOUS_CLASS.matcher(tag)
        if (m.find()) {
            tag = m.replaceAll("")
        }

        // Tags are only length-limited before API 26
        if (tag.length > MAX_TAG_LENGTH && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return tag.substring(0, MAX_TAG_LENGTH)
        }

        return tag
    }

    // Decodes an encoded string constant
    private fun decryptString(d: Int, cs: CharArray): String {

        // The key and index live in the shared StringCipherState, so the lock stops concurrent
        // decodes from overwriting each other's position.
        synchronized(StringCipherState.lock) {
            StringCipherState.key = d

            val result = CharArray(cs.size)
            StringCipherState.index = 0
            while (StringCipherState.index < cs.size) {
                // Each character is XORed with its index times the key and then with decryptKey,
                // and the low 16 bits become the output character.
                val mask: Int = StringCipherState.index * StringCipherState.key
                val maskedResult = (cs[StringCipherState.index].code xor mask).toLong() xor decryptKey
                result.set(StringCipherState.index,
                    maskedResult.toInt().toChar()
                )
                StringCipherState.index++
            }
            return String(result)
        }
    }
}
