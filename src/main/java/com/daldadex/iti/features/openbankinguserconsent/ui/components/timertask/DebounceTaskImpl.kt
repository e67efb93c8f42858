/*
 * Debounces actions: each debounce call cancels the pending job, task and timer, wraps the action
 * in a fresh TimerTask, then schedules it on a new Timer or runs it at once. All shared fields are
 * guarded by this instance's monitor.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.components.timertask

import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.coroutines.Job

internal class DebounceTaskImpl @Inject constructor() : DebounceTask {

    private var timer: Timer? = null
    private var task: TimerTask? = null
    private var job: Job? = null

    @Synchronized
    override fun debounce(infoJob: InfoJob, action: () -> Job) {
        cancelPending()
        createTask(action)
        scheduleTimer(infoJob)
    }

    // Runs the task after the configured delay, or right away when there is none.
    private fun scheduleTimer(job: InfoJob) {
        if (job.hasDelay()) {
            timer = Timer()
            timer?.schedule(task!!, job.delay)
        } else {
            // This runs on the caller's thread while debounce still holds the monitor; the lock is
            // reentrant, so run's synchronized block can proceed.
            task?.run()
        }
    }

    private fun createTask(action: () -> Job) {
        task = object : TimerTask() {
            override fun run() {
                val newJob = action()
                synchronized(this@DebounceTaskImpl) {
                    // The action runs outside the lock, so a newer debounce may have replaced task
                    // meanwhile; the stale job is then cancelled.
                    if (task === this) {
                        job = newJob
                        timer?.cancel()
                        timer = null
                    } else {
                        newJob.cancel()
                    }
                }
            }
        }
    }

    @Synchronized
    fun cancelPending() {
        job?.cancel()
        job = null
        task?.cancel()
        task = null
        timer?.purge()
        timer?.cancel()
        timer = null
    }
}
