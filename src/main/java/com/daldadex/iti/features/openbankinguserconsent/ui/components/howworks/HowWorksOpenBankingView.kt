/*
 * A panel that inflates its own layout into itself, finds a text view and three tappable controls,
 * and passes each tap on to a callback that the host screen supplies. Construction inflates first,
 * then wires the listeners, then applies accessibility. The views are found lazily, so no lookup
 * runs until the layout is attached. Each listener reads its callback field at tap time, so the
 * setters can be called at any point after construction, and a callback left null makes that tap
 * do nothing.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.components.howworks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.daldadex.iti.core.extensions.setAccessibilityDefaults
import com.elrerix.core.extensions.setCloseAccessibility
import com.daldadex.iti.features.openbankinguserconsent.R

class HowWorksOpenBankingView @JvmOverloads constructor(
    private val viewContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(viewContext, attrs, defStyleAttr) {

    /**
     * Resolved on first access through findViewById on this view, so it must not be read before
     * inflateLayout has attached the layout's children.
     */
    private val tvHowWorksOpb: AppCompatTextView by lazy {
        findViewById(R.id.tvHowWorksOpb)
    }

    /**
     * The close control is a text view, not an image, yet it is given close accessibility, a
     * description and a click listener.
     */
    private val icCloseIntro: AppCompatTextView by lazy {
        findViewById(R.id.icCloseIntro)
    }

    private val btnGotoPortal: AppCompatButton by lazy {
        findViewById(R.id.btnGotoPortal)
    }

    private val btnIGotIntro: AppCompatButton by lazy {
        findViewById(R.id.btnIGotIntro)
    }

    /**
     * Null until the host calls a setter, and invoked with a safe call, so taps before then are
     * ignored.
     */
    private var onClickClose: (() -> Unit)? = null

    private var onClickGotIt: (() -> Unit)? = null

    private var onClickAccessPortal: (() -> Unit)? = null

    /**
     * Order matters: setupViews and applyAccessibility read the lazy views, which only exist once
     * inflateLayout has run.
     */
    init {
        inflateLayout()
        setupViews()
        applyAccessibility()
    }

    /**
     * infla o layout da view
     */
    private fun inflateLayout() {
        // attachToRoot is true, so the inflated children become children of this view, which is
        // what lets the lazy findViewById calls find them.
        LayoutInflater.from(viewContext).inflate(R.layout.view_open_banking_how_works, this, true)
    }

    private fun setupViews() {
        setupCloseButton()
        setupAccessPortalListener()
        setupGotItListener()
    }

    private fun applyAccessibility() {
        tvHowWorksOpb.setAccessibilityDefaults()
    }

    /**
     * configura o botão de fechar
     */
    private fun setupCloseButton() {
        icCloseIntro.apply {
            setCloseAccessibility()
            // Set after the extension call, so this string is the description left in place even
            // if the extension also sets one.
            contentDescription = viewContext.getString(R.string.close)

            setOnClickListener {
                onClickClose?.invoke()
            }
        }
    }

    /**
     * configura o listener do botão de acesso ao portal
     */
    private fun setupAccessPortalListener() {
        btnGotoPortal.setOnClickListener {
            onClickAccessPortal?.invoke()
        }
    }

    /**
     * configura o listener do botão de confirmação
     */
    private fun setupGotItListener() {
        btnIGotIntro.setOnClickListener {
            onClickGotIt?.invoke()
        }
    }

    /**
     * Replaces any earlier callback, and passing null turns the close tap back into a no-op.
     */
    fun setOnClickClose(onClickClose: (() -> Unit)?) {
        this.onClickClose = onClickClose
    }

    fun setOnClickGotIt(onClickGotIt: (() -> Unit)?) {
        this.onClickGotIt = onClickGotIt
    }

    fun setOnClickAccessPortal(onClickAccessPortal: (() -> Unit)?) {
        this.onClickAccessPortal = onClickAccessPortal
    }
}
