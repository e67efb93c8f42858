/*
 * Builds a modal panel from an inflated layout: a title, a close label, an action button and a
 * list of tips. Construction inflates the layout, then attaches click listeners and accessibility
 * settings, so the view lookups resolve only after inflation. Callers fill the views through
 * setContent and register the close and action callbacks through the two setters, in either order.
 * Both click listeners read their callback field at click time, so a callback set later still
 * takes effect.
 */
package br.com.daldadex.iti.feature.presentation.components.custommodal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.feature.presentation.adapters.CustomModalAdapter
import br.com.daldadex.iti.feature.presentation.extension.requestAccessibilityFocus
import br.com.daldadex.iti.feature.presentation.model.TipData
import br.com.daldadex.iti.openbankinghub.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.normalizeText

import com.elrerix.core.extensions.setAccessibilityProperties

class CustomModal @JvmOverloads constructor(
    private val viewContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(viewContext, attrs, defStyleAttr) {
    /**
     * Both callbacks stay null until their setters run; a click before that does nothing.
     */
    private var onClickActionButton: (() -> Unit)? = null
    private var onClickCloseCustomModal: (() -> Unit)? = null

    /**
     * Each lookup runs on first access and needs the inflated layout in place; that is why
     * inflateLayout comes first in init.
     */
    private val tvCustomModalClose: AppCompatTextView by lazy { findViewById(R.id.tvCustomModalClose) }
    private val tvIntroTitle: AppCompatTextView by lazy { findViewById<AppCompatTextView>(R.id.tvIntroTitle) }
    private val btnAction: AppCompatButton by lazy { findViewById<AppCompatButton>(R.id.btnAction) }
    private val recyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.rvCustomModalTips) }

    /**
     * Reordering these calls would make listeners or accessibility touch views before inflation.
     */
    init {
        inflateLayout()
        setupListeners()
        setupAccessibility()
    }

    /**
     * Each call overwrites the three texts and replaces the list adapter; iconRight falls back to
     * the close icon string when omitted.
     */
    fun setContent(
        title: String,
        buttonLabel: String,
        iconRight: String = viewContext.getString(R.string.itimalia_icon_close),
        tipsList: List<TipData>,
    ) {
        setupTitle(title = title)
        setupButtonLabel(label = buttonLabel)
        setupIconRight(icon = iconRight)
        setupRecyclerView(tips = tipsList)
    }

    private fun setupTitle(title: String) {
        tvIntroTitle.text = title
    }

    private fun setupButtonLabel(label: String) {
        btnAction.text = label
    }

    private fun setupIconRight(icon: String) {
        tvCustomModalClose.text = icon
    }

    private fun inflateLayout() {
        LayoutInflater.from(viewContext).inflate(R.layout.oph_custom_modal, this, true)
    }

    private fun setupAccessibility() {
        // Title is read first, then focus moves to the close icon, which is announced as a button
        tvIntroTitle.apply {
            setAccessibilityProperties(
                isFocusable = true,
                accessibilityTraversalBefore = R.id.tvCustomModalClose
            )
            // The screen reader reads this fixed resource text, which is set once at construction
            // and is not replaced by the title given to setContent.
            contentDescription = viewContext.getString(R.string.oph_custom_modal_intro_title).normalizeText()
            // Focus is requested here so the title is the first element announced when the modal
            // appears.
            requestAccessibilityFocus()
        }
        // The class name makes the plain text view be announced as a button.
        tvCustomModalClose.setAccessibilityProperties(
            className = "android.widget.Button",
            accessibilityTraversalAfter = R.id.tvIntroTitle,
            contentDescription = viewContext.getString(R.string.oph_close)
        )
    }

    private fun setupListeners() {
        setupOnClickCustomModel()
        setupOnClickActionButton()
    }

    fun setOnClickCustomModelClose(onClickCloseCustomModal: (() -> Unit)?) {
        this.onClickCloseCustomModal = onClickCloseCustomModal
    }

    private fun setupOnClickCustomModel() {
        tvCustomModalClose.setOnClickListener {
            onClickCloseCustomModal?.invoke()
        }
    }

    fun setOnClickActionButton(onClickActionButton: (() -> Unit)?) {
        this.onClickActionButton = onClickActionButton
    }

    private fun setupOnClickActionButton() {
        btnAction.setOnClickListener {
            onClickActionButton?.invoke()
        }
    }

    private fun setupRecyclerView(tips: List<TipData>) {
        // A fresh adapter is created on every setContent, so no tip rows carry over from an
        // earlier call.
        recyclerView.adapter = CustomModalAdapter()
            .apply {
                this.setupItems(items = tips)
            }
    }
}
