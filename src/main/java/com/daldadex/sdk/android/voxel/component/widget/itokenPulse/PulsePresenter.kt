/*
 * Keeps the live pulses for one PulseView and decides when new ones spawn. attachTo waits for the
 * target's first layout if it has no window yet. Then startAnimation records the start time and
 * starts a new PulseManager. Each manager tick calls update on the UI thread, which spawns,
 * advances and prunes pulses and invalidates the view, and the view calls back into draw. When a
 * manager finishes, reset clears the counters and, if an event listener is set, restarts on it as
 * a View.
 */
package com.daldadex.sdk.android.voxel.component.widget.itokenPulse

import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewTreeObserver

class PulsePresenter(val pulseView: PulseView) {

    private val pulses = ArrayList<PulseView.Pulse>()
    private var manager: PulseManager? = null
    private var eventListener: PulseEventListener? = null
    private var lastPulseTime: Long = 0
    private var startTime: Long = 0
    private var pulseCount: Long = 0
    private var offset: Int = 0

    private val currentColor: Int
        get() {
            val colors = pulseView.getPulsingColors()
            // Picks by the live pulse count, so with three colours and two live pulses the next
            // pulse gets colours[2]; no colours gives white.
            return if (colors == null || colors.isEmpty()) Color.WHITE else colors!![pulses.size % colors!!.size]

        }

    /**
     * Stays true after the duration until every pulse has died, so running pulses can finish.
     */
    val isActive: Boolean
        get() = System.currentTimeMillis() - startTime < pulseView.getDurationMs() || pulses.size > 0

    /**
     * Spawns within the duration once the respawn interval has passed; a max respawn of 0 means no
     * cap on pulses.
     */
    private val shouldSpawnPulse: Boolean
        get() = (System.currentTimeMillis() - startTime < pulseView.getDurationMs()
                && pulseView.getRespawnRateMs() < System.currentTimeMillis() - lastPulseTime
                && (pulseView.getPulseMaxRespawn() == 0L || pulseCount < pulseView.getPulseMaxRespawn()))

    interface PulseEventListener

    init {
        pulseView.setItokenPulsePresenter(this)

        // Built but not started; startAnimation cancels and replaces it.
        manager = PulseManager(this).setFinishedListener { reset(false) }
    }

    fun setEventListener(finishedListener: PulseEventListener) {
        this.eventListener = finishedListener
    }

    fun attachTo(pulseViewTarget: View) {
        if (pulseViewTarget.windowToken == null) {
            pulseViewTarget.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    pulseViewTarget.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    startAnimation(pulseViewTarget)
                }
            })
        } else {
            startAnimation(pulseViewTarget)
        }
    }

    fun draw(canvas: Canvas) {
        for (p in pulses) {
            p.draw(canvas)
        }
    }

    fun update() {
        if (!isActive)
            return

        spawnPulse()
        for (p in pulses) {
            p.update()
        }

        // Walks backwards so removeAt does not shift indices still to be checked.
        for (i in pulses.indices.reversed()) {
            if (!pulses[i].isAlive())
                pulses.removeAt(i)
        }

        pulseView.invalidate()
    }

    private fun createPulse(): PulseView.Pulse {
        // The first pulse has offset 0; e.g. with a margin of 6 the third pulse gets 12.
        if (pulseView.getPulseNewMargin() > 0 && pulseCount > 0) {
            offset += pulseView.getPulseNewMargin().toInt()
        }
        pulseCount += 1
        return pulseView.createPulse(offset, currentColor)
    }

    private fun spawnPulse() {
        if (shouldSpawnPulse) {
            lastPulseTime = System.currentTimeMillis()
            pulses.add(createPulse())

        }
    }

    private fun startAnimation(view: View) {
        startTime = System.currentTimeMillis()
        stopManager()
        // Only the first run attaches, so restarts reuse the bounds and snapshot taken then.
        if (!pulseView.isTargetAttached()) {
            pulseView.attachTo(view)
        }

        manager = PulseManager(this).setFinishedListener { reset(false) }
        manager!!.start()

    }

    private fun reset(skipRestart: Boolean) {
        stopManager()
        lastPulseTime = 0
        offset = 0
        pulseCount = 0

        if (!skipRestart) {
            if (eventListener != null) {

                attachTo(eventListener as View)
            }
        }
    }

    private fun stopManager() {
        if (manager != null) {
            manager!!.cancel()
            manager = null
        }
    }


}
