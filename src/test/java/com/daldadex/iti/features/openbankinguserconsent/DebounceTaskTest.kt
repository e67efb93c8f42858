/*
 * Calls a DebounceTaskImpl, created through DebounceTaskImpl_Factory.newInstance(), with InfoJob
 * values and records the actions that ran. The record is a thread-safe list because delayed
 * actions run on a timer thread while the test thread reads them. The tests show that
 * InfoJob(true, …) runs the action at once and InfoJob(false, ms) waits, with each new call
 * replacing the pending one.
 */
package com.daldadex.iti.features.openbankinguserconsent

import com.daldadex.iti.features.openbankinguserconsent.ui.components.timertask.DebounceTaskImpl_Factory
import com.daldadex.iti.features.openbankinguserconsent.ui.components.timertask.InfoJob
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.CopyOnWriteArrayList

/** The institution search debounces typing: only the latest query runs, after its delay. */
class DebounceTaskTest {

    private val debounce = DebounceTaskImpl_Factory.newInstance()
    /**
     * Timer threads add to this list while the test thread reads it, so a copy-on-write list is
     * used.
     */
    private val ran = CopyOnWriteArrayList<String>()

    private fun action(name: String): () -> Job = { ran.add(name); Job() }

    /**
     * This counts live threads named with java.util.Timer's default "Timer-" prefix.
     */
    private fun timerThreads() = Thread.getAllStackTraces().keys.count { it.isAlive && it.name.startsWith("Timer-") }

    @Test
    fun onlyTheLatestDelayedActionRuns() {
        debounce.debounce(InfoJob(false, 100), action("b"))
        debounce.debounce(InfoJob(false, 100), action("ba"))
        debounce.debounce(InfoJob(false, 100), action("ban"))
        // The 400 ms sleep leaves room for the 100 ms delay of the last call; "b" and "ba" were
        // replaced before their delay ran out.
        Thread.sleep(400)

        assertEquals(listOf("ban"), ran)
    }

    @Test
    fun withoutDelayTheActionRunsAtOnce() {
        debounce.debounce(InfoJob(true, 800), action("now"))

        assertEquals(listOf("now"), ran)
    }

    @Test
    fun noTimerThreadIsLeftOnceTheActionsHaveRun() {
        val before = timerThreads()
        debounce.debounce(InfoJob(true, 800), action("now"))
        debounce.debounce(InfoJob(false, 100), action("later"))
        Thread.sleep(400)

        assertEquals(listOf("now", "later"), ran)
        // An equal count before and after shows that no timer thread outlives its action.
        assertEquals(before, timerThreads())
    }
}
