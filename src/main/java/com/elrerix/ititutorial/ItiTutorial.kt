/*
 * A ConstraintLayout that shows a tutorial: a ViewPager of pages, a page indicator, and skip and
 * continue buttons. The button texts and colors start from resource defaults, and ItiTutorial XML
 * attributes can replace them. The init block then sets up the pager, the page-change listener and
 * the accessibility roles. setData rebuilds the adapter, ViewPagerHelper and indicators, and
 * setDestiny gives both buttons their target Intent. Each page change goes through
 * ViewPagerHelper, which then drives skip visibility and indicator selection.
 */
package com.elrerix.ititutorial

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import br.com.iti.ititutorial.R
import com.elrerix.core.extensions.announceFocus
import com.elrerix.core.extensions.hide
import com.elrerix.core.extensions.resolveColor
import com.elrerix.core.extensions.setAccessibilityRole
import com.elrerix.core.extensions.show
import com.elrerix.core.extensions.withStyledAttributes
import com.elrerix.ititutorial.pageindicator.ViewPageIndicator
import com.elrerix.ititutorial.utils.ComposePageChangeListener
import com.elrerix.ititutorial.viewpage.ViewPageAdapter
import com.elrerix.ititutorial.viewpage.ViewPageData

class ItiTutorial @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * This helper is replaced on every configViewPage call, and init calls configViewPage, so it
     * is set before any click or page event.
     */
    private lateinit var viwPagerHelper: ViewPagerHelper
    /**
     * Starts empty, so init builds a pager with zero pages and zero indicators until setData
     * supplies pages.
     */
    private var data: ArrayList<ViewPageData> = ArrayList()

    /**
     * These lookups are first used in initialize, after inflate has added the child views, so
     * findViewById can resolve them.
     */
    private val btnSkip: TextView by lazy { findViewById(R.id.btnSkip) }
    private val btnContinue: TextView by lazy { findViewById(R.id.btnContinue) }
    private val llIndicator: ViewPageIndicator by lazy { findViewById(R.id.llIndicator) }
    private val viewPager: ViewPager by lazy { findViewById(R.id.viewPager) }

    init {
        inflate(context, R.layout.itimalia_ititutorial, this)
        var txtBtnSkip = context.getString(R.string.default_txt_btn_skip)
        var txtBtnContinue = context.getString(R.string.default_txt_btn_continue)
        var txtColorBtnContinue = resolveColor(R.color.itimalia_pink_califoria)
        var txtColorBtnSkip = resolveColor(R.color.itimalia_black_dark)

        // Any attribute missing from the XML keeps its resource default; for example, if only
        // txt_btn_skip is set, the continue text stays default_txt_btn_continue.
        context.withStyledAttributes(attrs, R.styleable.ItiTutorial) {
            txtBtnSkip = getString(R.styleable.ItiTutorial_txt_btn_skip) ?: txtBtnSkip
            txtBtnContinue = getString(R.styleable.ItiTutorial_txt_btn_continue) ?: txtBtnContinue
            txtColorBtnContinue =
                getColor(R.styleable.ItiTutorial_txt_color_btn_continue, txtColorBtnContinue)
            txtColorBtnSkip = getColor(R.styleable.ItiTutorial_txt_color_btn_skip, txtColorBtnSkip)
        }

        this.initialize(
            txtBtnSkip = txtBtnSkip,
            txtBtnContinue = txtBtnContinue,
            txtColorBtnContinue = txtColorBtnContinue,
            txtColorBtnSkip = txtColorBtnSkip,
        )
    }

    /**
     * Replaces the adapter and indicators and resets the helper to page 0; it does not write to
     * the data field.
     */
    fun setData(data: ArrayList<ViewPageData>) {
        this.configViewPage(data)
        this.invalidate()
    }

    /**
     * Until this is called, neither button has a click listener.
     */
    fun setDestiny(intent: Intent) {
        this.configBtnSkip(intent)
        this.configBtnContinue(intent)
    }

    fun setTxtBtnSkip(text: String) {
        this.btnSkip.text = text
    }

    fun setTxtBtnContinue(text: String) {
        this.btnContinue.text = text
    }

    fun setColorTxtBtnContinue(color: Int) {
        this.btnContinue.setTextColor(color)
    }

    fun setColorTxtBtnSkip(color: Int) {
        this.btnSkip.setTextColor(color)
    }

    private fun configBtnSkip(intent: Intent) {
        this.btnSkip.setOnClickListener { this.context.startActivity(intent) }
    }

    /**
     * On the last page, continue starts the Intent; on any other page it advances. With 3 pages, a
     * tap on page 1 moves to page 2, and a tap on page 2 starts the activity.
     */
    private fun configBtnContinue(intent: Intent) {
        this.btnContinue.setOnClickListener {
            when {
                this.viwPagerHelper.isLastPage() -> this.context.startActivity(intent)

                else -> this.viwPagerHelper.navigateToNextPage()
            }
        }
    }

    private fun initialize(
        txtBtnSkip: String,
        txtBtnContinue: String,
        txtColorBtnContinue: Int,
        txtColorBtnSkip: Int,
    ) {
        this.setTxtBtnSkip(text = txtBtnSkip)
        this.setTxtBtnContinue(text = txtBtnContinue)
        this.setColorTxtBtnContinue(color = txtColorBtnContinue)
        this.setColorTxtBtnSkip(color = txtColorBtnSkip)
        this.configViewPage(data = data)
        this.configViewPageListener()
        this.setupAccessibility()
    }

    private fun configViewPage(data: ArrayList<ViewPageData>) {
        // The view's context must be an AppCompatActivity, or this cast throws ClassCastException.
        val supportFragmentManager = (this.context as AppCompatActivity).supportFragmentManager
        this.viewPager.adapter = ViewPageAdapter(
            fragmentManager = supportFragmentManager,
            data = data,
        )
        this.viwPagerHelper = ViewPagerHelper(currentPage = 0, viewPager = this.viewPager)
        this.llIndicator.createIndicators(quantity = data.size)
    }

    /**
     * Reads the helper's current page, so onPageSelected must update the helper before calling
     * this.
     */
    private fun configBtnSkipVisibility() {
        if (viwPagerHelper.isLastPage()) btnSkip.hide()
        else btnSkip.show()
    }

    private fun configViewPageListener() {
        this.viewPager.addOnPageChangeListener(object : ComposePageChangeListener {
            // The helper is updated first, so the skip visibility check and the indicator both use
            // the new position.
            override fun onPageSelected(position: Int) {
                viwPagerHelper.setCurrentPage(position)
                configBtnSkipVisibility()
                llIndicator.selectIndicator(position)
                llIndicator.announceAccessibility(position = position)
                // Each view announces focus in turn: skip, then the indicator, then continue.
                btnSkip.announceFocus()
                llIndicator.announceFocus()
                btnContinue.announceFocus()
            }
        })
    }

    private fun setupAccessibility() {
        // Both buttons are TextViews, so they get the Button class name for accessibility services
        // to report them as buttons.
        this.btnSkip.setAccessibilityRole(className = Button::class.java.name)
        this.btnContinue.setAccessibilityRole(className = Button::class.java.name)
    }
}
