/*
 * Compound view that inflates a layout holding a label, a content text and a shimmer placeholder,
 * and fills the label and content from its XML attributes. Setting either text rewrites the view's
 * content description to "label, content". Loading hides the container and label and runs the
 * shimmer, and ending it reverses that.
 */
package br.com.daldadex.iti.personupdate.features.common.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.elrerix.core.extensions.hide
import com.elrerix.core.extensions.obtainStyledAttributesView
import com.elrerix.core.extensions.show
import br.com.daldadex.iti.personupdate.R

class ItiOutlinedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val container: ConstraintLayout by lazy { findViewById(R.id.container) }
    private val labelTextView: TextView by lazy { findViewById(R.id.textViewLabel) }
    private val contentTextView: TextView by lazy { findViewById(R.id.textViewContent) }
    private val loadingShimmer: ShimmerFrameLayout by lazy { findViewById(R.id.shimmerLoading) }

    var label: String? = null
        set(value) {
            field = value
            updateLabel()
        }

    private var content: String? = null
    fun setContent(value: String?) {
        content = value
        updateContent()
    }

    private var loading: Boolean = false
    fun setLoading(value: Boolean) {
        loading = value
        updateLoadingState(value)
    }

    /**
     * Inflation must come before setupStyleables, because the setters it calls reach child views
     * through the lazy lookups above, which would find nothing before inflate.
     */
    init {
        inflate(context, R.layout.customview_outlined_text_view, this)
        setupStyleables(attrs, defStyleAttr)
    }

    /**
     * Public and callable directly, but only setLoading records the flag in loading.
     */
    fun updateLoadingState(loading: Boolean) {
        if (loading) {
            startLoading(loadingShimmer, container, labelTextView)
        } else {
            stopLoading(loadingShimmer, container, labelTextView)
        }
    }

    private fun setupStyleables(attrs: AttributeSet?, defStyleAttr: Int) {
        context.obtainStyledAttributesView(attrs, R.styleable.ItiOutlinedTextView, defStyleAttr, 0) {
            label = getString(R.styleable.ItiOutlinedTextView_hintText)
            setContent(getString(R.styleable.ItiOutlinedTextView_contentText))
        }
    }

    private fun updateLabel() {
        labelTextView.text = label
        // A null part prints as "null", so label "Nome" with no content yet gives "Nome, null".
        contentDescription = "$label, $content"
    }

    private fun updateContent() {
        contentTextView.text = content
        contentDescription = "$label, $content"
    }

    private fun startLoading(shimmer: ShimmerFrameLayout, vararg views: View) {
        views.toList().forEach { it.hide() }
        shimmer.show()
        shimmer.startShimmer()
        shimmer.contentDescription = context.getString(R.string.acs_loading)
    }

    /**
     * The animation is stopped before the shimmer is hidden and the label and container are shown
     * again.
     */
    private fun stopLoading(shimmer: ShimmerFrameLayout, vararg views: View) {
        shimmer.stopShimmer()
        views.toList().forEach { it.show() }
        shimmer.hide()
    }
}
