/*
 * A header view that inflates view_header_barcode into itself and reads its title strings and
 * visibility flags from the HeaderBarcode attributes at construction. Those values only reach the
 * child views when refresh runs, and configure is the usual path: it applies a caller's lambda to
 * the properties, then calls refresh with them. Back and chat clicks go to one
 * BarcodeHeaderListener, and with none set they do nothing.
 */
package br.com.daldadex.iti.sdk.customviews.header.barcode

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyButtonAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.bindToActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.configureAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isAccessibilityEnabled
import br.com.daldadex.iti.sdk.itiktxcore.extensions.sendAccessibilityFocus
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible

class BarcodeHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context, attrs, defStyleAttr
) {

    /**
     * Lazy lookups run on first access, which comes after init has inflated the layout, so
     * findViewById can find these children.
     */
    private val titleLayout: LinearLayout by lazy {
        findViewById<LinearLayout>(R.id.llBarcodeHeaderTitle)
    }

    private val backButton: TextView by lazy {
        findViewById<TextView>(R.id.btBarcodeHeaderBack)
    }

    private val chatButton: TextView by lazy {
        findViewById<TextView>(R.id.btBarcodeHeaderChat)
    }

    private val titleView: TextView by lazy {
        findViewById<TextView>(R.id.tvBarcodeHeaderTitle)
    }

    /**
     * Copied into titleView only by refresh, so assigning it alone leaves the screen unchanged.
     */
    var headerTitle: String = ""

    var headerTopTitle: String = ""

    var showTopTitle: Boolean = true

    private val topTitleView: TextView by lazy {
        findViewById<TextView>(R.id.tvBarcodeHeaderTopTitle)
    }

    val closeButton: TextView by lazy {
        findViewById<TextView>(R.id.btBarcodeHeaderClose)
    }

    var showBackButton: Boolean = true

    var showChatButton: Boolean = true

    /**
     * Recycled at the end of init, so reading it later is invalid.
     */
    lateinit var typedArray: TypedArray

    var showCloseButton: Boolean = false

    private var headerListener: BarcodeHeaderListener? = null

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(br.com.daldadex.iti.sdk.customviews.R.layout.view_header_barcode, this, true)

        // Attributes missing from the XML fall back to the defaults in the getters below: empty
        // titles, back, chat and top title shown, and close hidden.
        typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.HeaderBarcode, 0, 0)

        headerTitle = typedArray.getString(R.styleable.HeaderBarcode_barcodeHeaderTitle).orEmpty()
        headerTopTitle =
            typedArray.getString(R.styleable.HeaderBarcode_barcodeHeaderTopTitle).orEmpty()
        showBackButton = typedArray.getBoolean(R.styleable.HeaderBarcode_barcodeShowBack, true)
        showChatButton = typedArray.getBoolean(R.styleable.HeaderBarcode_barcodeShowChat, true)
        showTopTitle = typedArray.getBoolean(R.styleable.HeaderBarcode_barcodeShowTopTitle, true)
        showCloseButton = typedArray.getBoolean(R.styleable.HeaderBarcode_barcodeShowClose, false)
        // Must come after every read, because recycle returns the array to the shared pool.
        typedArray.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (context.isAccessibilityEnabled()) {
            backButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }

        // Attached on each attach to the window, replacing any earlier touch listener on the back
        // button.
        backButton.setOnTouchListener { v, event -> handleTouch(v, event) }
    }

    // Performs a click when the touch is released.
    private fun handleTouch(view: View, event: MotionEvent): Boolean {
        var handledEvent = false

        // Returning true on release keeps the view's own onTouchEvent from also handling that UP,
        // so one release gives one performClick. Other actions return false and fall through to
        // default handling.
        if (event.action == MotionEvent.ACTION_UP) {
            view.performClick()

            handledEvent = true
        }

        return handledEvent
    }

    /**
     * Sets each view's visibility from the arguments, not the stored flags. It reinstalls the back
     * and chat listeners on every call, replacing earlier ones.
     */
    fun refresh(
        showingBackButton: Boolean,
        showingCloseButton: Boolean,
        showingTopTitle: Boolean,
        showingChatButton: Boolean
    ) {
        titleLayout.configureAccessibility(true)

        titleView.text = headerTitle
        titleView.contentDescription = headerTitle

        titleView.configureAccessibility(true)

        topTitleView.text = headerTopTitle
        topTitleView.contentDescription = headerTopTitle

        backButton.setVisible(showingBackButton)
        backButton.applyButtonAccessibility()
        backButton.setOnClickListener { v -> notifyBackClicked(v) }

        chatButton.setVisible(showingChatButton)
        chatButton.applyButtonAccessibility()
        chatButton.setOnClickListener { v -> notifyChatClicked(v) }

        closeButton.setVisible(showingCloseButton)
        closeButton.applyButtonAccessibility()

        // The safe cast yields null when the button's context is not an Activity, for example a
        // ContextWrapper, and then no binding happens.
        if (showingCloseButton) {
            closeButton.setVisible(true)
            (closeButton.context as? Activity)?.let { closeButton.bindToActivity(it) }
        }

        topTitleView.setVisible(showingTopTitle)
    }

    private fun notifyBackClicked(view: View) {
        headerListener?.onBackClick()
    }

    private fun notifyChatClicked(view: View) {
        headerListener?.onChatClick()
    }

    fun setHeaderBarcodeListener(listener: BarcodeHeaderListener) {
        headerListener = listener
    }

    /**
     * For example, configure { headerTitle = "Pay"; showChatButton = false } with the other
     * defaults calls refresh(true, false, true, false).
     */
    fun configure(func: BarcodeHeader.() -> Unit): BarcodeHeader {
        func.invoke(this)
        this.refresh(showBackButton, showCloseButton, showTopTitle, showChatButton)

        return this
    }

    /**
     * Moves accessibility focus to the back button through the sendAccessibilityFocus extension.
     */
    fun hideBackButton() = backButton.sendAccessibilityFocus()

    /**
     * Implementers must supply onBackClick, while onChatClick and onCloseClick default to doing
     * nothing.
     */
    interface BarcodeHeaderListener {
        fun onChatClick() {}
        fun onBackClick()
        fun onCloseClick() {}
    }
}
