/*
 * A toggle button view that flips between expanded and collapsed on each click, swapping its
 * label, arrow icon and accessibility description to match. Every public setter, expanded
 * included, calls updateState, so the view re-renders from its current fields. Init inflates the
 * layout, reads the two visible labels from XML, then installs the click handler. Only clicks
 * notify the registered listener.
 */
package br.com.daldadex.iti.reinsertion.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.reinsertion.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.activateButtonAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getStringText
import com.elrerix.core.extensions.obtainStyledAttributesView
import com.elrerix.icon.ItiIcon

class ItiExpandableButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Quando atualizar esta variável o botão irá alterar seu estado para corresponder à sua variável
     */
    var expanded = false
        set(value) {
            field = value
            updateState()
        }

    /**
     * Esta callback é chamada quando uma mudança de estado é detectada
     */
    private var onExpandChangeListener : ((expanded: Boolean) -> Unit)? = null

    /**
     * Resolved on first access, which must come after the layout is inflated in init.
     */
    private val tvButtonInfo: TextView by lazy {
        findViewById(R.id.tvBtnInfo)
    }

    private val tvIcon: ItiIcon by lazy {
        findViewById(R.id.iBtnIcon)
    }

    private val arrowDownRes = R.string.itimalia_icon_arrow_down
    private val arrowUpRes = R.string.itimalia_icon_arrow_up

    var expandButtonText: String = ""
        set(value) {
            field = value
            updateState()
        }
    /**
     * Spoken while collapsed. It is never read from XML, so it stays empty unless set in code.
     */
    var expandButtonTextAccessibility: String = ""
        set(value) {
            field = value
            updateState()
        }

    var collapseButtonText: String = ""
        set(value) {
            field = value
            updateState()
        }

    var collapseButtonTextAccessibility: String = ""
        set(value) {
            field = value
            updateState()
        }

    init {
        // Inflation must precede the attribute setters, because each setter calls updateState,
        // which looks up the child views.
        inflate(context, R.layout.view_expandable_button, this)

        context.obtainStyledAttributesView(attrs, R.styleable.ItiButtonExpandable) {
            expandButtonText = getString(R.styleable.ItiButtonExpandable_beButtonExpandText) ?: ""
            collapseButtonText = getString(R.styleable.ItiButtonExpandable_beButtonCollapseText) ?: ""
        }

        setupClickListener()
    }

    fun setOnExpandChangeListener(onExpandChangeListener: (expanded: Boolean) -> Unit) {
        this.onExpandChangeListener = onExpandChangeListener
    }

    private fun setupClickListener() {
        setOnClickListener {
            // Assigning expanded already re-renders through its setter. The listener then receives
            // the new value: for example, true after the first click from the default collapsed
            // state.
            expanded = !expanded
            onExpandChangeListener?.invoke(expanded)
            updateState()
        }
    }

    private fun updateState() {
        // The label names the next action: expanded shows the collapse text with an up arrow, and
        // collapsed shows the expand text with a down arrow.
        if(expanded) {
            announceExpanded(collapseButtonTextAccessibility)
            setIconAppearance(arrowUpRes)
            tvButtonInfo.text = collapseButtonText
        } else {
            announceCollapsed(expandButtonTextAccessibility)
            setIconAppearance(arrowDownRes)
            tvButtonInfo.text = expandButtonText
        }
    }

    private fun announceExpanded(text: String){
        // Exposes the view as a button with an expanded state description and a retract hint, then
        // speaks the given text.
        activateButtonAccessibility(
            className = "android.widget.Button",
            stateDescription = this.getStringText(R.string.card_wallet_expanded_accessibility),
            hint = this.getStringText(R.string.card_wallet_retract_accessibility),
            text = text
        )
        announceForAccessibility(text)
    }

    private fun announceCollapsed(text: String){
        activateButtonAccessibility(
            className = "android.widget.Button",
            stateDescription = this.getStringText(R.string.card_wallet_retracted_accessibility),
            hint = this.getStringText(R.string.card_wallet_expand_accessibility),
            text = text
        )
        announceForAccessibility(text)
    }

    private fun setIconAppearance(@StringRes strRes: Int) {
        tvIcon.setAppearance(strRes, color = R.color.itimalia_pink_califoria)
    }

}
