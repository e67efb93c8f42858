/*
 * A process-wide logging entry point that forwards every call unchanged to one replaceable
 * Printer, which starts as a LoggerPrinter. Adapters are added to or cleared from whichever
 * printer is current at that moment, so swapping printers later leaves them behind on the old one.
 */
package br.com.daldadex.sdk.android.log

object SDKLog {

    /**
     * These priorities match the numbers of android.util.Log's constants.
     */
    const val VERBOSE = 2
    const val DEBUG = 3
    const val INFO = 4
    const val WARN = 5
    const val ERROR = 6
    const val ASSERT = 7

    private var printer: Printer = LoggerPrinter()

    // Replaces the printer that every log call is delegated to
    fun printer(printer: Printer) {
        this.printer = printer
    }

    fun addLogAdapter(adapter: LogAdapter) {
        printer.addAdapter(adapter)
    }

    fun clearLogAdapters() {
        printer.clearLogAdapters()
    }

    /**
     * Returns the current printer's result, so a call like SDKLog.t("Net").d("x") can be chained.
     */
    fun t(tag: String?): Printer {
        return printer.t(tag)
    }

    /**
     * Because step precedes the vararg, a String second argument fills step, so format arguments
     * need an explicit step first, e.g. d("id %s", "", id).
     */
    fun d(message: String, step: String = "", vararg args: Any) {
        printer.d(message, step, *args)
    }

    fun d(target: Any?, step: String = "") {
        printer.d(target, step)
    }

    /**
     * Passes a null throwable so both e overloads reach the same printer method.
     */
    fun e(message: String, step: String = "", vararg args: Any) {
        printer.e(null, message, step, *args)
    }

    fun e(throwable: Throwable?, message: String, step: String = "", vararg args: Any) {
        printer.e(throwable, message, step, *args)
    }

    fun i(message: String, step: String = "", vararg args: Any) {
        printer.i(message, step, *args)
    }

    fun v(message: String, step: String = "", vararg args: Any) {
        printer.v(message, step, *args)
    }

    fun w(message: String, step: String = "", vararg args: Any) {
        printer.w(message, step, *args)
    }

    fun wtf(message: String, step: String = "", vararg args: Any) {
        printer.wtf(message, step, *args)
    }

    fun json(json: String, step: String = "") {
        printer.json(json, step)
    }

    fun xml(xml: String, step: String = "") {
        printer.xml(xml, step)
    }

    /**
     * throwable has no default, so it must be named or preceded by an explicit step, e.g.
     * log(ERROR, "Net", "fail", "", ex).
     */
    fun log(priority: Int, tag: String?, message: String?, step: String = "", throwable: Throwable?) {
        printer.log(priority, tag, message, step, throwable)
    }

}
