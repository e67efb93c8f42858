/*
 * Host callback the chat calls to show its onboarding.
 */
package itau.com.avimessenger.util.onboardavi

interface OnBoardListener {
    fun showOnBoard()
}
