/*
 * Describes the feedback screen's buttons. Each button exposes its analytics tag through tag(),
 * which returns its screenView.
 */
package br.com.daldadex.iti.pix.keys.presentation.pixkeyfeedback

import androidx.annotation.AttrRes

/** The feedback screen's buttons: one button, or a grid of three; screenView is the button's analytics tag. */
sealed class FeedBackButton {

    class Simple(val text: String, private val screenView: String) : FeedBackButton() {
        fun tag(): String = screenView
    }

    /**
     * Reads only the first three entries. A list with fewer than three throws
     * IndexOutOfBoundsException during construction, and extra entries are ignored.
     */
    class Grid(buttons: List<ButtonData>) : FeedBackButton() {
        val firstButton = GridButton(buttons[0], ButtonIndex.FIRST)
        val secondButton = GridButton(buttons[1], ButtonIndex.SECOND)
        val thirdButton = GridButton(buttons[2], ButtonIndex.THIRD)

        enum class ButtonIndex { FIRST, SECOND, THIRD }

        class ButtonData(
            val text: String,
            @AttrRes val iconDrawableAttr: Int,
            val screenView: String
        )

        class GridButton(val label: ButtonData, val index: ButtonIndex) {
            fun tag(): String = label.screenView
        }
    }
}
