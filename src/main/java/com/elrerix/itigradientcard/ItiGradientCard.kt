/*
 * A card view that inflates its own layout and shows a tag image or an icon beside a title, and it
 * swaps that content for a shimmer placeholder while loading. During construction it reads the
 * optional XML attributes for icon and title. At runtime, initView sets the icon or tag, the
 * loading state, the click action and the accessibility text. The isLoading field remembers
 * whether the tag or the icon was chosen last, so onLoadingChange can show that choice again when
 * loading ends.
 */
package com.elrerix.itigradientcard

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.iti.itigradientcard.R
import cipher.StringDecryptor
import com.facebook.shimmer.ShimmerFrameLayout
import com.elrerix.core.extensions.dimension
import com.elrerix.core.extensions.drawable
import com.elrerix.core.extensions.invisible
import com.elrerix.core.extensions.setupAccessibility
import com.elrerix.core.extensions.visible
import com.elrerix.core.extensions.withStyledAttributes
import com.elrerix.icon.ItiIcon

class ItiGradientCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : CardView(context, attrs, defStyleAttr) {

    /**
     * Each lazy lookup runs on first access, and init inflates the layout before anything touches
     * these views, so every lookup happens after the children are in the view tree.
     */
    private val icCard by lazy { findViewById<ItiIcon>(R.id.icCard) }

    private val ivTag by lazy { findViewById<AppCompatImageView>(R.id.ivCardTag) }

    private val tvCardTitle by lazy { findViewById<TextView>(R.id.tvCardTitle) }

    private val slfCardLoading by lazy { findViewById<ShimmerFrameLayout>(R.id.sflGradientCard) }

    private val clCardContent by lazy { findViewById<ConstraintLayout>(R.id.gradientCardContent) }

    /**
     * This is true when setLoading last chose the tag image over the icon; it does not track the
     * shimmer, which onLoadingChange shows and hides directly.
     */
    private var isLoading : Boolean = false

    init {
        // This must run before applyAttributes, because that method reads the lazily found child
        // views.
        inflate(context, R.layout.itimalia_gradient_card, this)
        applyAttributes(attrs)
        elevation = dimension(R.dimen.gradient_card_elevation)
        radius =  dimension(R.dimen.itimalia_margin_default)
        preventCornerOverlap = false
    }

    private fun applyAttributes(attrs: AttributeSet?) {

        // The card starts out not loading: with isLoading still false, the icon shows, the tag and
        // shimmer are hidden, and clicks are enabled.
        onLoadingChange(false)

        context.withStyledAttributes(attrs, R.styleable.gradient_card_styleables) {

            val iconID = getResourceId(R.styleable.gradient_card_styleables_icon_card, 0)

            // A resource id of 0 means the attribute was not set, so the icon keeps its layout
            // default.
            if(iconID != 0){
                icCard.setAppearance(iconID, size = R.dimen.itimalia_size_text_large, color = R.color.itimalia_white)
            }

            getString(R.styleable.gradient_card_styleables_title_card)?.let {
                tvCardTitle.text = it
                setAccessibilityText(it)
            }
        }
    }

    fun initView(
        icon: String,
        cardTitle: String,
        loading: Boolean?,
        tag: Int?,
        a11yText : String?,
        action: () -> Unit) {

        // A non-null tag shows the tag image and ignores the icon string, while a null tag shows
        // the icon; here setLoading only picks tag or icon and has nothing to do with the shimmer.
        tag?.let {
            setLoading(true)
            ivTag.setImageResource(it)
        } ?: run {
            setLoading(false)
            icCard.setAppearance(icon, size = R.dimen.itimalia_size_text_large, color = R.color.itimalia_white)
        }

        // A null or false value hides the shimmer and shows again the tag or icon chosen just
        // above; true hides all content and disables clicks.
        onLoadingChange(loading)

        clCardContent.setOnClickListener { action.invoke() }
        tvCardTitle.text = cardTitle

        // Without a11yText, the card title becomes the spoken description.
        a11yText?.let {
            setAccessibilityText(it)
        } ?: run {
            setAccessibilityText(cardTitle)
        }

    }

    /**
     * A null value counts as not loading.
     */
    private fun onLoadingChange(isLoading: Boolean?) {
        if (isLoading == true) {
            icCard.invisible()
            ivTag.invisible()
            slfCardLoading.visible()
            tvCardTitle.invisible()
            clCardContent.isEnabled = false
        } else {
            // The loading branch hides both tag and icon, so this restores whichever one was
            // chosen last.
            setLoading(this.isLoading)
            slfCardLoading.invisible()
            tvCardTitle.visible()
            clCardContent.isEnabled = true
        }
    }

    private fun setLoading(isLoading: Boolean){
        this.isLoading = isLoading

        if(isLoading) {
            ivTag.visible()
            icCard.invisible()
        }else{
            ivTag.invisible()
            icCard.visible()
        }
    }

    /**
     * The content is announced to accessibility services as a button, and the title, with each
     * newline replaced, becomes its description.
     */
    private fun setAccessibilityText(title : String){
        clCardContent.setupAccessibility(
            className = Button::class.java.name
        )
        clCardContent.contentDescription = title.replace(
            "\n",
            (decryptString(-ExpandableListView.getPackedPositionChild(0L), charArrayOf()) as java.lang.String).intern()
        )
    }

    /**
     * Takes a drawable resource id and sets it as the background of the content layout, not of the
     * card itself.
     */
    fun setCardBackground(background: Int) {
        clCardContent.background = drawable(background)
    }

    companion object {
        private const val STRING_KEY = -791649468250952809L

        // Decodes an obfuscated string constant.
        private fun decryptString(seed: Int, chars: CharArray): String {
            // The index and step counters are shared fields on StringDecryptor, so the lock keeps
            // concurrent calls from overwriting them in the middle of the loop.
            synchronized(StringDecryptor.lock) {
                val decoded = StringDecryptor.unpack(STRING_KEY, chars, seed)
                StringDecryptor.index = 4
                // From position 4 on, each char is XORed with the char at position mod 4 and with
                // STRING_KEY times its offset from 4; for example, position 5 uses the char at 1
                // and STRING_KEY times 1, and the result is cut to Int and then to Char.
                while (StringDecryptor.index < decoded.size) {
                    StringDecryptor.step = StringDecryptor.index - 4
                    decoded[StringDecryptor.index] = ((decoded[StringDecryptor.index].code xor
                            decoded[StringDecryptor.index % 4].code).toLong() xor
                            (StringDecryptor.step * STRING_KEY)).toInt().toChar()
                    StringDecryptor.index++
                }
                // The first four chars only serve as the repeating mask, so they are left out of
                // the result.
                return String(decoded, 4, decoded.size - 4)
            }
        }
    }

}
