package br.com.daldadex.iti.feature.ui.custom

/**
 * Listeners for warning events.
 */
interface IWarning {
    /** Shows or hides the warning's close button. */
    fun setCanClose(canClose: Boolean)

    /** Shows or hides the warning's action button. */
    fun setHasAction(hasAction: Boolean)

    /**
     * Defines a listener for the warning button click event.
     */
    fun interface OnWarningButtonListener {
        /**
         * Called when the warning button has been clicked.
         */
        fun onClick()
    }

    /**
     * Represents the interface definition for a callback to be invoked
     * when the warning close event has happened.
     */
    fun interface OnWarningCloseListener {
        /**
         * Called when the warning has been closed.
         */
        fun onClose()
    }

}
