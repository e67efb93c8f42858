/*
 * Compound view that pairs a button with a circular progress bar: while loading, the spinner
 * shows, the label is blanked and taps do nothing; otherwise the stored label returns and taps
 * reach the registered listener. The layout is inflated before styled attributes are read, so the
 * initial showLoading value can already reach both child views.
 */
package br.com.daldadex.iti.prepaid.temp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.prepaid.R

class PrepaidItiLoadingButton : ConstraintLayout {
    private val button by lazy {
        findViewById<Button>(R.id.prepaid_loading_button)
    }

    private val progressBar by lazy {
        findViewById<ProgressBar>(R.id.progress_circular)
    }

    /**
     * Keeps the label so setLoading(false) can restore it after loading blanked the button.
     */
    private var text: String = ""

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        // Must run before applyStyledAttributes, because setLoading looks up the child views that
        // this inflation adds.
        inflate()
        applyStyledAttributes(attributeSet, defStyleAttr)
    }

    private fun applyStyledAttributes(set: AttributeSet?, defStyle: Int) {
        val typedArray = context.theme.obtainStyledAttributes(
            set,
            R.styleable.PrepaidItiLoadingButton,
            defStyle,
            0
        )
        val showLoading = typedArray.getBoolean(R.styleable.PrepaidItiLoadingButton_showLoading, false)
        typedArray.recycle()
        setLoading(showLoading = showLoading)
    }

    private fun inflate() {
        LayoutInflater.from(context)
            .inflate(R.layout.prepaid_iti_loading_button_layout, this, true)
    }

    fun setLoading(showLoading: Boolean){
        if (showLoading){
            progressBar.visibility = View.VISIBLE
            button.text = ""
            // An empty listener replaces the real one, so taps during loading do nothing.
            button.setOnClickListener {  }
        } else {
            button.text = text
            progressBar.visibility = View.GONE
            button.setOnClickListener {
                clickListener?.invoke()
            }
        }
    }

    fun setTextButton(text: String){
        this.text = text
        button.text = this.text
    }

    /**
     * Read at tap time, so the closure installed by setLoading(false) calls whichever listener was
     * set last.
     */
    private var clickListener: (() -> Unit)? = null
    fun setButtonOnClickListener(click: () -> Unit) {
        clickListener = click
        button.setOnClickListener {
            clickListener?.invoke()
        }
    }
}
