/*
 * A text view built on IdsText that turns inline markup of the form [label](target) into
 * clickable, underlined labels. setText finds every match, replaces each whole match with its
 * label, records where the label lands and its target, and then attaches a span over each recorded
 * range. The spans read the link color and the listener when drawn or clicked, so both can change
 * after the text is set. The link color comes from the IdsTextLink attributes, read at
 * construction and again when idsStyle changes.
 */
package com.daldadex.ids.components

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import com.daldadex.ids.components.text.R

@Deprecated(
    "IdsTextLink from components:ids-text is deprecated, use the IdsTextLink from com.daldadex.ids:ids-components instead"
)
class IdsTextLink @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.idsTextStyle,
) : IdsText(context, attrs, defStyleAttr) {
    fun interface OnLinkClickListener {
        fun onLinkClick(link: String)
    }

    /**
     * Stays transparent unless the attributes supply a color; a missing attribute also reads as 0,
     * which is transparent.
     */
    private var linkColor: Int = Color.TRANSPARENT

    fun getOnLinkClick(): OnLinkClickListener? {
        return linkListener
    }

    // Listener notified when a link is clicked.
    private var linkListener: OnLinkClickListener? = null

    interface TextLinkClickListener

    init {
        with(context) { obtainStyledAttributes(attrs, R.styleable.IdsTextLink, defStyleAttr, 0) }
            .also { it.apply() }
    }

    /**
     * Besides the color, this installs LinkMovementMethod so spans receive clicks, and a
     * transparent highlight so a pressed link is not shaded.
     */
    private fun TypedArray.apply() {
        updateLinkColor(getColor(R.styleable.IdsTextLink_ids_tl_link_span_text_color, 0))

        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
    }

    private fun updateLinkColor(color: Int) {
        linkColor = color
        refreshSpans()
    }

    fun setOnLinkClick(linkListener: OnLinkClickListener?) {
        this.linkListener = linkListener
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // Text that is already a SpannableString is shown as it is, without looking for markup.
        if (text is SpannableString) {
            refreshSpans()
            super.setText(text, type)
            return
        }
        // Find all patterns like [abn](google.com)
        val array = (text ?: "").toString().findAllLinks()
        // With no markup the original text is passed through unchanged, including null.
        if (array.count() == 0) {
            super.setText(text, type)
            return
        }
        super.setText(buildSpannable(text, array), type)
    }

    /**
     * The lazy pattern stops each part at the first closing bracket or parenthesis, so "[a](x)
     * [b](y)" gives two matches rather than one.
     */
    private fun String.findAllLinks(
        regexString: String = "\\[(.*?)\\]\\((.*?)\\)",
    ): Sequence<MatchResult> {
        return regexString.toRegex().findAll(this)
    }

    private fun buildSpannable(text: CharSequence?, array: Sequence<MatchResult>): Spannable {
        // Save in the list the text [abc](link) to be removed
        // from the text object and a ranges in order to
        // create the link spans.
        val list = mutableListOf<IdsMatchNode>()

        val spannableString = text.toString().parseMatches(array, list)
        return applySpans(SpannableStringBuilder(spannableString), list)
    }

    private fun String.parseMatches(
        sequence: Sequence<MatchResult>,
        matchNodeList: MutableList<IdsMatchNode>,
    ): String {
        val nameRegex = "\\[(.*?)\\]".toRegex()
        val linkRegex = "\\((.*?)\\)".toRegex()

        var currentSpannableString = this

        sequence.forEach { match ->
            val link = linkRegex.find(match.value).extractLinkText() ?: ""
            val text = nameRegex.find(match.value).extractLinkText() ?: ""

            // The position is searched in the partly rewritten string, so it already accounts for
            // earlier replacements; for example, in "Read [terms](x.com) now" the match starts at
            // 5 and the string becomes "Read terms now".
            val startPosition = currentSpannableString.indexOf(match.value)
            currentSpannableString.reformatString(text, match.value).let {
                currentSpannableString = it
            }
            // Save link and its current position
            val range = getRange(text, startPosition)
            matchNodeList.add(IdsMatchNode(link, range))
        }
        return currentSpannableString
    }

    private fun MatchResult?.extractLinkText(): String? {
        // Drops the first and last characters, turning "[terms]" into "terms" and "(x.com)" into
        // "x.com".
        return this?.value?.let { it.substring(1..it.length - 2) }
    }

    /**
     * Replaces the first literal occurrence, the same one that indexOf found.
     */
    private fun String.reformatString(labelText: String, linkText: String): String {
        // Keep the text [abc] of the internal links
        return this.replaceFirst(linkText, labelText)
    }

    /**
     * The end is one past the label; for example, start 5 and "terms" give 5..10, and setSpan
     * treats 10 as an exclusive end, so the span covers exactly the label.
     */
    private fun getRange(linkText: String, startPosition: Int): IntRange = startPosition..startPosition + linkText.length

    private fun applySpans(spannableStringBuilder: SpannableStringBuilder, matchNodeList: List<IdsMatchNode>): Spannable {
        // Create clickable text
        matchNodeList.forEach { element ->
            spannableStringBuilder.setSpan(
                IdsLinkSpanInternal(element.link),
                element.range.first,
                element.range.last,
                0
            )
        }
        return spannableStringBuilder
    }

    private fun refreshSpans() {
        // Only acts when the current text is a SpannableString; otherwise it returns without
        // changes.
        val spannableString = text as? SpannableString ?: return

        spannableString.getSpans(0, text.length, IdsLinkSpan::class.java)
            .forEach { it?.color = linkColor }
    }

    /**
     * A span that carries its own listener and a color set from outside; refreshSpans assigns
     * linkColor to spans of this type.
     */
    class IdsLinkSpan(
        val link: String,
        val listener: OnLinkClickListener?,
    ) : ClickableSpan() {

        var color: Int = 0
            set(value) {
                field = value
            }
        override fun onClick(widget: View) {
            listener?.onLinkClick(link)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = true
            ds.color = color
        }
    }

    /**
     * Link target and the range of its label in the displayed text.
     *
     * @param link  Url link extracted from the matched text
     * @param range Position of the link label
     */
    internal data class IdsMatchNode(val link: String, val range: IntRange)

    /**
     * An inner span that reads the view's current listener and linkColor at click and draw time,
     * rather than copying them when it is created.
     */
    inner class IdsLinkSpanInternal(private val link: String) : ClickableSpan() {
        override fun onClick(view: View) {
            getOnLinkClick()?.onLinkClick(link)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = true
            ds.color = linkColor
        }
    }

    override var idsStyle: Int
        get() = super.idsStyle
        set(value) {
            super.idsStyle = value
            // Reads the link attributes from the new style again, after the base class has applied
            // its own.
            context.obtainStyledAttributes(value, R.styleable.IdsTextLink).apply()
        }
}
