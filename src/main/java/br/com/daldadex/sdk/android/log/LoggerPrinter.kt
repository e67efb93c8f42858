/*
 * Turns the log calls into text lines and hands each line to every registered adapter whose
 * isLoggable accepts it. The level methods (d, e, i, v, w, wtf) and the json and xml helpers all
 * go through line. line takes and clears the one-shot tag set by t, formats the message and calls
 * log. log builds the text and picks the tag. The adapter list is shared by all threads, but the
 * tag is kept per thread, so t must be called on the same thread just before the call it tags.
 */
package br.com.daldadex.sdk.android.log

import java.io.StringReader
import java.io.StringWriter
import javax.xml.transform.OutputKeys
import javax.xml.transform.TransformerFactory
import javax.xml.transform.stream.StreamResult
import javax.xml.transform.stream.StreamSource
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The default [Printer]: a line is "[step] message" (the message formatted with its arguments),
 * followed by the stack trace of the throwable, if any, under the one-shot tag or [DEFAULT_TAG].
 */
class LoggerPrinter : Printer {

    private val adapters = mutableListOf<LogAdapter>()
    /**
     * Kept per thread, so a tag set with t on one thread is never used by a line logged on another
     * thread.
     */
    private val oneShotTag = ThreadLocal<String?>()

    override fun addAdapter(adapter: LogAdapter) {
        adapters.add(adapter)
    }

    override fun clearLogAdapters() {
        adapters.clear()
    }

    override fun t(tag: String?): Printer {
        oneShotTag.set(tag)
        return this
    }

    override fun d(message: String, step: String, vararg args: Any) = line(SDKLog.DEBUG, null, message, step, args)

    override fun d(target: Any?, step: String) = line(SDKLog.DEBUG, null, target.toLog(), step, emptyArray())

    override fun e(throwable: Throwable?, message: String, step: String, vararg args: Any) =
        line(SDKLog.ERROR, throwable, message, step, args)

    override fun i(message: String, step: String, vararg args: Any) = line(SDKLog.INFO, null, message, step, args)

    override fun v(message: String, step: String, vararg args: Any) = line(SDKLog.VERBOSE, null, message, step, args)

    override fun w(message: String, step: String, vararg args: Any) = line(SDKLog.WARN, null, message, step, args)

    override fun wtf(message: String, step: String, vararg args: Any) = line(SDKLog.ASSERT, null, message, step, args)

    override fun json(json: String, step: String) {
        val text = json.trim()
        try {
            // Only text that starts with "{" or "[" is parsed; anything else, such as "abc", is
            // logged as an error without an exception.
            when {
                // The object or array is parsed again and printed back with toString(INDENT), so
                // each nesting level is indented by 2 spaces.
                text.startsWith("{") -> d(JSONObject(text).toString(INDENT), step)
                text.startsWith("[") -> d(JSONArray(text).toString(INDENT), step)
                else -> e(null, "Invalid json: %s", step, text)
            }
        } catch (exception: JSONException) {
            // Text that starts like JSON but fails to parse, such as "{a", is logged at ERROR with
            // the raw text and the parse exception.
            e(exception, "Invalid json: %s", step, text)
        }
    }

    override fun xml(xml: String, step: String) {
        try {
            val output = StringWriter()
            val transformer = TransformerFactory.newInstance().newTransformer()
            transformer.setOutputProperty(OutputKeys.INDENT, "yes")
            // OutputKeys.INDENT only turns indentation on; this processor property sets its width
            // to INDENT, which is 2 spaces.
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", INDENT.toString())
            transformer.transform(StreamSource(StringReader(xml)), StreamResult(output))
            d(output.toString(), step)
        } catch (exception: Exception) {
            // Every exception lands here, including malformed XML, and the raw input is logged at
            // ERROR.
            e(exception, "Invalid xml: %s", step, xml)
        }
    }

    override fun log(priority: Int, tag: String?, message: String?, step: String, throwable: Throwable?) {
        val text = buildString {
            // A blank step drops the prefix: step "login" with message "ok" gives "[login] ok",
            // while step " " gives just "ok".
            if (step.isNotBlank()) append('[').append(step).append("] ")
            if (message != null) append(message)
            if (throwable != null) {
                // The newline only separates a message from the trace; with a null message the
                // text is the step prefix followed by the bare trace.
                if (message != null) append('\n')
                append(throwable.getStackTraceString())
            }
        }
        val lineTag = tag ?: DEFAULT_TAG
        // Each adapter decides on its own, so one line may reach several adapters or none; with no
        // adapters added, the line is dropped.
        for (adapter in adapters) {
            if (adapter.isLoggable(priority, lineTag)) {
                adapter.log(priority, lineTag, text)
            }
        }
    }

    private fun line(priority: Int, throwable: Throwable?, message: String, step: String, args: Array<out Any>) {
        val tag = oneShotTag.get()
        // The tag is cleared before logging, so it applies to this one line only.
        oneShotTag.remove()
        // format is skipped when there are no args, so a literal percent sign such as "50%" is
        // printed as written and not read as a format specifier.
        log(priority, tag, if (args.isEmpty()) message else message.format(*args), step, throwable)
    }

    private companion object {
        const val DEFAULT_TAG = "SDKLog"
        const val INDENT = 2
    }
}
