package com.daldadex.ids.components.internal

/**
 * Receives state changes and dismiss requests from IdsActionSheetBehavior.
 */
internal interface IActionSheetBehavior {
    /**
     * Notifies listener that behavior state has changed.
     */
    fun onStateChanged(state: State)

    /**
     * Dismiss listener
     */
    fun dismiss()

    /**
     * Read by ActionSheetContainerView to decide whether a touch scrolls the content or drags the
     * sheet.
     */
    interface BehaviorStateListener {
        /**
         * Current behavior state.
         */
        val state: State
        /**
         * If the parent view is currently shorter than the full height of the action sheet.
         */
        fun isBelowFullHeight(): Boolean
    }

    /**
     * Enumeration of possible behavior states.
     */
    enum class State {
        /**
         * The action sheet is dismissed.
         */
        Dismiss,
        /**
         * The action sheet has finishing collapsing. The sheet will be restrict to
         * its minimum height.
         */
        Collapsed,
        /**
         * The action sheet has finishing expanding. The sheet will have the height
         * of the parent view.
         */
        Expanded
    }
}
