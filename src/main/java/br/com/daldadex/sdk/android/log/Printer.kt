package br.com.daldadex.sdk.android.log

/**
 * Formats the log calls of [SDKLog] into lines and hands them to its [LogAdapter]s. A [step]
 * names the step of the flow the line belongs to.
 */
interface Printer {
    fun addAdapter(adapter: LogAdapter)
    fun clearLogAdapters()

    /** Uses [tag] for the next line only. */
    fun t(tag: String?): Printer
    fun d(message: String, step: String, vararg args: Any)
    fun d(target: Any?, step: String)
    fun e(throwable: Throwable?, message: String, step: String, vararg args: Any)
    fun i(message: String, step: String, vararg args: Any)
    fun v(message: String, step: String, vararg args: Any)
    fun w(message: String, step: String, vararg args: Any)
    fun wtf(message: String, step: String, vararg args: Any)
    fun json(json: String, step: String)
    fun xml(xml: String, step: String)
    fun log(priority: Int, tag: String?, message: String?, step: String, throwable: Throwable?)
}
