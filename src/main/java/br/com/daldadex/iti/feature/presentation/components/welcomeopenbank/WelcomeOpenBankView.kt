/*
 * Shows a first-access welcome panel with a title, subtitle, close label, action button and a list
 * of tips. The constructor inflates a layout into this view, then wires click handlers and
 * accessibility. After that, callers fill the texts and tips through setContent and register
 * callbacks through the two setters. Each click listener reads its callback field at tap time, so
 * a callback can be set or replaced before or after construction.
 */
package br.com.daldadex.iti.feature.presentation.components.welcomeopenbank

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.feature.presentation.adapters.FirstAccessDialogAdapter
import br.com.daldadex.iti.feature.presentation.extension.requestAccessibilityFocus
import br.com.daldadex.iti.feature.presentation.model.TipData
import br.com.daldadex.iti.openbankinghub.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.stripText
import com.elrerix.core.extensions.setAccessibility

class WelcomeOpenBankView @JvmOverloads constructor(
    private val viewContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(viewContext, attrs, defStyleAttr) {

    /**
     * Read on each tap of the close label; while null, the tap does nothing.
     */
    private var onClickCloseFirstAccess: (() -> Unit)? = null

    /**
     * These lookups work only after inflateLayout has attached the layout, because lazy caches the
     * first result even when it is null.
     */
    private val tvFirstAccessClose by lazy { findViewById<AppCompatTextView>(R.id.tvFirstAccessClose) }
    private val tvIntroTitle by lazy { findViewById<AppCompatTextView>(R.id.tvIntroTitle) }
    private val tvIntroSubTitle by lazy { findViewById<AppCompatTextView>(R.id.tvIntroSubtitle) }
    private val btnActionLetsGo by lazy { findViewById<AppCompatButton>(R.id.btnActionLetsGo) }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.rvFirstAccessTips) }

    private var onClickLetsGo: (() -> Unit)? = null

    /**
     * The layout must be inflated first, because the listener and accessibility setup resolve the
     * lazy views.
     */
    init {
        inflateLayout()
        setupListeners()
        setupAccessibility()
    }

    fun setContent(
        title: String,
        subTitle: String,
        buttonLabel: String,
        iconRight: String = viewContext.getString(R.string.itimalia_icon_close),
        tipsList: List<TipData>
    ) {
        setupTitle(title)
        setupSubTitle(subTitle)
        setupButtonLabel(buttonLabel)
        setupIconRight(iconRight)
        setupRecyclerView(tipsList)
    }

    private fun setupTitle(title: String) {
        tvIntroTitle.text = title
    }

    private fun setupSubTitle(subtitle: String) {
        tvIntroSubTitle.text = subtitle
    }

    private fun setupButtonLabel(label: String) {
        btnActionLetsGo.text = label
    }

    private fun setupIconRight(icon: String) {
        tvFirstAccessClose.text = icon
    }

    private fun inflateLayout() {
        LayoutInflater.from(viewContext)
            .inflate(R.layout.oph_view_welcome_open_bank, this, true)
    }

    private fun setupAccessibility() {
        tvIntroTitle.setAccessibility(
            isHeader = true,
            traversalAfter = R.id.tvFirstAccessClose
        )
        // The spoken title comes from a fixed string resource cleaned by stripText, not from the
        // title passed to setContent.
        tvIntroTitle.contentDescription =
            viewContext.getString(R.string.open_banking_intro_title).stripText()
        tvIntroTitle.requestAccessibilityFocus()

        // Gives the close label a button role and its own description, since its visible text is
        // only the icon string.
        tvFirstAccessClose.setAccessibility(
            role = "android.widget.Button",
            traversalAfter = R.id.tvIntroSubtitle,
            traversalBefore = R.id.tvIntroTitle,
            contentDescription = viewContext.getString(R.string.oph_close)
        )
    }

    private fun setupListeners() {
        setupOnClickFirstAccessClose()
        setupOnClickLetsGo()
    }

    fun setOnClickFirstAccessClose(onClickCloseFirstAccess: (() -> Unit)?) {
        this.onClickCloseFirstAccess = onClickCloseFirstAccess
    }

    private fun setupOnClickFirstAccessClose() {
        // Invokes the current field value, so later setOnClickFirstAccessClose calls take effect
        // without rewiring.
        tvFirstAccessClose.setOnClickListener { onClickCloseFirstAccess?.invoke() }
    }

    fun setOnClickLetsGo(onClickLetsGo: (() -> Unit)?) {
        this.onClickLetsGo = onClickLetsGo
    }

    private fun setupOnClickLetsGo() {
        // Like the close label, it reads onClickLetsGo when tapped.
        btnActionLetsGo.setOnClickListener { onClickLetsGo?.invoke() }
    }

    private fun setupRecyclerView(tips: List<TipData>) {
        // Each call builds a fresh adapter, replacing any earlier tip list.
        recyclerView.adapter = FirstAccessDialogAdapter().apply { setTips(tips) }
    }

}
