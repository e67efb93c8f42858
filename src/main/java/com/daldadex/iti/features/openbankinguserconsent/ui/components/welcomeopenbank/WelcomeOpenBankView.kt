/*
 * A custom ConstraintLayout that inflates its own welcome layout, fills a list with four fixed
 * tips built from string resources, and hands clicks on the close text and the main button to
 * callbacks set by the host. Construction runs inflation, list setup, click binding and
 * accessibility in that order, because every later step finds child views by id in the inflated
 * layout. Both click handlers are lateinit and set later through the public setters, so callers
 * must set each one before its view can be clicked.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.components.welcomeopenbank

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.daldadex.iti.core.extensions.applyAccessibility
import com.daldadex.iti.core.extensions.formatText
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.extensions.focusAccessibility
import com.daldadex.iti.features.openbankinguserconsent.model.domain.FirstAccessTip
import com.daldadex.iti.features.openbankinguserconsent.ui.management.firstaccess.FirstAccessDialogAdapter

internal class WelcomeOpenBankView @JvmOverloads constructor(
    private val viewContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    viewContext,
    attrs,
    defStyleAttr
) {
    /**
     * Each lazy lookup runs on first use, which happens in init after inflation, so the ids
     * resolve against the inflated children.
     */
    private val firstAccessCloseView by lazy { findViewById<AppCompatTextView>(R.id.tvFirstAccessClose) }
    private val introTitleView by lazy { findViewById<AppCompatTextView>(R.id.tvIntroTitle) }
    private val letsGoButtonView by lazy { findViewById<AppCompatButton>(R.id.btnActionLetsGo) }

    /**
     * Listeners read this only at click time, so setting it after construction still takes effect.
     */
    private lateinit var onClickCloseFirstAccess: () -> Unit

    init {
        inflateLayout()
        setupTipsList()
        setupClickListeners()
        setupAccessibility()
    }

    private fun inflateLayout() {
        // Attaching to this view puts the layout's children directly under it, which is what lets
        // findViewById on this view reach them.
        LayoutInflater.from(viewContext).inflate(
            R.layout.view_welcome_open_bank,
            this,
            true
        )
    }

    private fun setupTipsList() {
        // The safe call skips tip setup when the layout has no list with this id.
        findViewById<RecyclerView>(R.id.rvFirstAccessTips)?.apply {
            populateTips(this)
        }
    }

    private fun setupAccessibility() {
        introTitleView.let {
            // Marks the title as a heading, and moving focus up from it goes to the close control.
            it.applyAccessibility(
                isHeading = true,
                nextFocusUp = R.id.tvFirstAccessClose
            )

            it.contentDescription = viewContext.getString(R.string.open_banking_intro_title).formatText()

            // Moves accessibility focus to the title so it is announced first.
            it.focusAccessibility()
        }

        firstAccessCloseView.let {
            // The close text is announced as a button. Moving focus up from it goes to the
            // subtitle, and moving down goes to the title.
            it.applyAccessibility(
                className = "android.widget.Button",
                nextFocusUp = R.id.tvIntroSubtitle,
                nextFocusDown = R.id.tvIntroTitle,
                text = viewContext.getString(R.string.close)
            )
        }
    }

    private fun setupClickListeners() {
        bindCloseClick()
        bindLetsGoClick()
    }

    fun setOnClickFirstAccessClose(onClickCloseFirstAccess: () -> Unit) {
        this.onClickCloseFirstAccess = onClickCloseFirstAccess
    }

    private fun bindCloseClick() {
        // The click handler goes through the instrumentation wrapper instead of a plain
        // setOnClickListener call.
        InstrumentationCallbacks.setOnClickListenerCalled(firstAccessCloseView) {
            onClickCloseFirstAccess()
        }
    }

    private lateinit var onClickLetsGo: () -> Unit
    fun setOnClickLetsGo(onClickLetsGo: () -> Unit) {
        this.onClickLetsGo = onClickLetsGo
    }

    private fun bindLetsGoClick() {
        InstrumentationCallbacks.setOnClickListenerCalled(letsGoButtonView) {
            onClickLetsGo()
        }
    }

    private fun populateTips(tipsRecyclerView: RecyclerView) {
        // Each tip pairs an icon string with its text, and the adapter receives them in this fixed
        // order.
        listOf(
            FirstAccessTip(
                icon = viewContext.getString(R.string.icon_gear),
                text = viewContext.getString(R.string.open_banking_intro_first_item)
            ),
            FirstAccessTip(
                icon = viewContext.getString(R.string.icon_recharge),
                text = viewContext.getString(R.string.open_banking_intro_second_item)
            ),
            FirstAccessTip(
                icon = viewContext.getString(R.string.icon_wallet_recurring_outline),
                text = viewContext.getString(R.string.open_banking_intro_third_item)
            ),
            FirstAccessTip(
                icon = viewContext.getString(R.string.icon_credit_outline),
                text = viewContext.getString(R.string.open_banking_intro_fourth_item)
            )
        ).also {
            tipsRecyclerView.adapter = FirstAccessDialogAdapter(
                tips = it
            )
        }
    }
}
