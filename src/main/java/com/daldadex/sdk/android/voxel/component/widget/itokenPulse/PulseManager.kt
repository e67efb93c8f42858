/*
 * Runs the pulse animation on a background loop: about every 15 ms it posts the presenter's update
 * to the view's UI thread, until the presenter is inactive or cancel is called.
 */
package com.daldadex.sdk.android.voxel.component.widget.itokenPulse

class PulseManager(presenter: PulsePresenter?) : Thread() {

    private var presenter: PulsePresenter? = presenter
    private var finishedListener: (() -> Unit)? = null
    private var stopped = false

    fun setFinishedListener(finishedListener: () -> Unit): PulseManager {
        this.finishedListener = finishedListener
        return this
    }

    override fun run() {
        try {

            while (!stopped) {
                if (!presenter!!.isActive) break

                presenter!!.pulseView.post { presenter!!.update() }
                sleep(15)
            }

        } catch (e: InterruptedException) {
            currentThread().interrupt()
        }

        // Posted after the loop ends; a cancelled run skips the listener, so it cannot reset a
        // newer manager.
        presenter!!.pulseView.post {
            if (!stopped && finishedListener != null) {
                finishedListener!!.invoke()
            }
            presenter = null
        }

    }

    fun cancel() {
        stopped = true
    }
}
