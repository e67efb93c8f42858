/*
 * Builds a server-driven menu section as a vertical LinearLayout: the section component comes
 * first, then each MenuGridWidget in list order. Every method also moves two counters shared by
 * all instances in the companion object. Their parity picks branches in buildView and hashCode, so
 * results can depend on earlier calls on any instance.
 */
package br.com.daldadex.iti.feature.presentation.components.menusection

import android.view.View
import android.widget.LinearLayout
import br.com.daldadex.iti.feature.presentation.components.extension.ViewExt
import br.com.daldadex.iti.feature.presentation.components.menugrid.widget.MenuGridWidget
import br.com.zup.beagle.android.annotation.RegisterWidget
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView
import br.com.zup.beagle.android.widget.core.ServerDrivenComponent

@RegisterWidget
data class MenuSectionWidget(
    val section: ServerDrivenComponent,
    val listMenuGridWidget: List<MenuGridWidget>,
) : WidgetView() {

    /**
     * Starting from sequenceIndex 0, step is 57, which is odd, so the layout from
     * buildSectionLayout is returned. The later step2 arithmetic only moves sequenceCursor and
     * does not change the returned view.
     */
    override fun buildView(view: RootView): View {
        val step = sequenceIndex + 57
        sequenceCursor = step % 128
        val buildViewResult =
            if (step % 2 != 0) {
                buildSectionLayout(
                    view,
                )
            } else {
                buildSectionLayout(
                    view,
                )
                throw NullPointerException()
            }
        val step2 = sequenceIndex + 83
        sequenceCursor = step2 % 128
        val parity = step2 % 2
        return buildViewResult
    }

    /**
     * Views are added through ViewExt.buildWidgetToView in order: the section first, then each
     * grid. After each grid, sequenceCursor is (sequenceIndex + 51) % 128. With index 0 and one
     * grid, the cursor ends at 51 and index becomes 92.
     */
    fun buildSectionLayout(rootView: RootView): LinearLayout {
        val result = LinearLayout(rootView.context)

        with(ViewExt) {
            result.setOrientationVertical()
            result.buildWidgetToView(rootView, section)

            listMenuGridWidget.forEach {
                val step = sequenceIndex + 67
                sequenceCursor = step % 128
                val parity = step % 2
                result.buildWidgetToView(rootView, it)
                val step2 = sequenceIndex + 51
                sequenceCursor = step2 % 128
                val parity2 = step2 % 2
            }
        }
        val step3 = sequenceCursor + 41
        sequenceIndex = step3 % 128
        val parity3 = step3 % 2
        return result
    }

    /**
     * For another MenuSectionWidget, the result is whether both section and listMenuGridWidget are
     * equal. The counter updates in those branches do not change that result.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            val step = sequenceIndex + 85
            sequenceCursor = step % 128
            step % 2 != 0
        } else if (other is MenuSectionWidget) {
            val widget = other
            if (section == widget.section) {
                if (listMenuGridWidget == widget.listMenuGridWidget) {
                    val step2 = sequenceCursor + 77
                    sequenceIndex = step2 % 128
                    val parity2 = step2 % 2
                    true
                } else {
                    val step3 = sequenceCursor + 15
                    sequenceIndex = step3 % 128
                    val parity3 = step3 % 2
                    false
                }
            } else {
                false
            }
        } else {
            val step4 = sequenceIndex + 77
            sequenceCursor = step4 % 128
            step4 % 2 == 0
        }
    }

    /**
     * step and step2 read the same sequenceCursor and differ by 116, so they always share parity.
     * A hash is returned only when cursor + 7 is even. In that case it is section.hashCode() * 31
     * plus the list hash, as with cursor 1, where step is 8.
     */
    override fun hashCode(): Int {
        val step = sequenceCursor + 7
        sequenceIndex = step % 128
        val hash = if (step % 2 != 0) {
            section.hashCode() / 45 % listMenuGridWidget.hashCode()
        } else {
            section.hashCode() * 31 + listMenuGridWidget.hashCode()
        }
        val step2 = sequenceCursor + 123
        sequenceIndex = step2 % 128
        if (step2 % 2 != 0) {
            throw NullPointerException()
        }
        return hash
    }

    /**
     * The text is built before the counter update, so the update does not change the string.
     */
    override fun toString(): String {
        val text = "MenuSectionWidget(section=$section, listMenuGridWidget=$listMenuGridWidget)"
        val step = sequenceCursor + 95
        sequenceIndex = step % 128
        val parity = step % 2
        return text
    }

    companion object {
        // Shared counters whose parity selects the branches above.
        private var sequenceIndex = 0
        private var sequenceCursor = 1
    }
}
