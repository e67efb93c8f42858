package itau.com.avimessenger.builder.listener

/**
 * The host's toolbar, as the chat's screens set it.
 */
interface ToolbarListener {
    fun changeTitle(title: String)

    fun focusAccessibilityButtonBack()

    fun accessibilityHeaderTitle()

    fun removeActivityTitleForAccessibility()
}
