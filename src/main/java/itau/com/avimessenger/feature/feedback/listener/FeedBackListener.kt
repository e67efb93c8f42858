/*
 * Single callback for the user pressing the exit button on feedback.
 */
package itau.com.avimessenger.feature.feedback.listener

interface FeedBackListener {
    fun onClickButtonExit()
}
