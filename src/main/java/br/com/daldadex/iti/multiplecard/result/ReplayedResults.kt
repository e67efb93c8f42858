package br.com.daldadex.iti.multiplecard.result

import android.os.Bundle

/**
 * Tells a recreated screen which kept results it already handled: its view model survives the
 * recreation, and each state flow replays its kept result to the new collector.
 *
 * @param size The number of flows the screen collects, each known by its index.
 */
internal class ReplayedResults(size: Int) {

    private val handledResults = BooleanArray(size)
    private var replayedResults = BooleanArray(size)

    fun restore(savedInstanceState: Bundle?) {
        savedInstanceState?.getBooleanArray(KEY_HANDLED_RESULTS)?.let { replayedResults = it }
    }

    fun save(outState: Bundle) {
        outState.putBooleanArray(KEY_HANDLED_RESULTS, handledResults)
    }

    /**
     * True for a result that the screen handled before it was recreated.
     */
    fun isReplayed(flow: Int, result: Any?): Boolean {
        val wasHandled = replayedResults[flow]
        replayedResults[flow] = false
        handledResults[flow] = result is Result.Success<*> || result is Result.Error || result == true
        return wasHandled && handledResults[flow]
    }

    private companion object {
        const val KEY_HANDLED_RESULTS = "handled_results"
    }
}
