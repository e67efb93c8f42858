/*
 * Fills an inflated card banner from one BannerData item, switching between a shimmer placeholder
 * and the real content. It also sets the image, texts, icon, accessibility descriptions and a
 * click action. Instances come from create, and bind is called again for each item the holder
 * shows. The image source is chosen in order: encoded string, then resource id, then path. A
 * synchronized character routine in the companion builds the text that replaces line breaks in the
 * spoken description.
 */
package com.elrerix.itibanner.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import br.com.iti.itibanner.R

import com.facebook.shimmer.ShimmerFrameLayout
import com.elrerix.core.extensions.applyA11y
import com.elrerix.core.extensions.isTalkbackEnabled
import com.elrerix.core.extensions.loadImageFromPath
import com.elrerix.core.extensions.setVisible
import com.elrerix.icon.ItiIcon
import com.elrerix.itibanner.model.BannerData
import com.elrerix.itibanner.utils.loadEncodedImage

import cipher.CipherState

class BannerViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    private val contentLayout: ConstraintLayout =
        itemView.findViewById(R.id.content)
    private val shimmerLoading: ShimmerFrameLayout =
        itemView.findViewById(R.id.shimmer_loading)

    private val imageView: ImageView = itemView.findViewById(R.id.image)

    private val iconView: ItiIcon = itemView.findViewById(R.id.icon)
    private val descriptionView: TextView =
        itemView.findViewById(R.id.description)
    private val buttonLayout: ConstraintLayout =
        itemView.findViewById(R.id.button)
    private val buttonText: TextView =
        itemView.findViewById(R.id.tvButton)

    fun bind(data: BannerData, colorInt: Int, position: Int, pageCount: Int) {
        // Content and shimmer are shown exclusively: while loading, the content is hidden and the
        // shimmer is visible.
        contentLayout.setVisible(!data.loading)
        bindImage(data)
        shimmerLoading.setVisible(data.loading)
        descriptionView.text = data.textDescription
        // Only the spoken description has its line breaks replaced by the decoded string; the
        // visible text keeps them.
        val descriptionText =
            data.textDescription.replace(
                "\n",
                decrypt(
                    ((ViewConfiguration.getWindowTouchSlop() shr 8) + 62188).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                    charArrayOf(),
                    View.resolveSizeAndState(0, 0, 0) + 951967220
                )
            )
        val context = itemView.context
        // With two or more pages the spoken text gets a page prefix; position 0 of 3 formats the
        // indicator string with "1" and "3", then adds ", " and the description.
        val descriptionCD =
            if (pageCount >= 2) buildPageContentDescription(
                context,
                position,
                pageCount,
                descriptionText
            )
            else descriptionText
        descriptionView.applyA11y(
            contentDescription = descriptionCD,
            heading = descriptionCD
        )
        buttonText.text = data.textButton
        buttonLayout.applyA11y(
            role = "android.widget.Button",
            contentDescription = data.textButton,
            heading = data.textButton
        )

        // Without an icon, iconView keeps whatever appearance it already had.
        val icon = data.icon
        if (icon != null) {
            iconView.setAppearance(icon, size = R.dimen.banner_size_icon, color = colorInt)
        }


        // With TalkBack on, the click listener goes on the button alone; otherwise the whole card
        // handles the tap.
        if (itemView.context.isTalkbackEnabled()) {
            buttonLayout.setOnClickListener {
                data.actionButton()
            }
        } else {
            itemView.setOnClickListener {
                data.actionButton()
            }

        }


    }

    /**
     * Position is zero-based, so one is added to get the page number that is read out.
     */
    private fun buildPageContentDescription(
        context: Context, position: Int, total: Int, descriptionText: String
    ): String {
        return context.resources.getString(
            R.string.acs_page_indicator, (position + 1).toString(), total.toString()
        ) + ", " + descriptionText
    }

    private fun bindImage(data: BannerData) {
        // An empty encoded string counts as absent and falls through to the resource or path
        // branch.
        val hasEncodedImage = data.encodedImage?.isNotEmpty() == true

        when {
            hasEncodedImage -> {
                // The non-null assertion holds because hasEncodedImage is only true when
                // encodedImage is non-null.
                imageView.loadEncodedImage(data.encodedImage!!, loading = null)
            }
            data.imageResId != null -> {
                imageView.setImageResource(data.imageResId)
            }
            else -> {
                imageView.loadImageFromPath(
                    path = data.pathImage
                )
            }
        }
    }

    companion object {
        /**
         * These key values are XORed into every output character of decrypt; initCipherKeys sets
         * them when the companion is first initialized.
         */
        private var keyChar: Char = '\u0000'
        private var keyInt: Int = 0
        private var keyLong: Long = 0L

        init {
            initCipherKeys()
        }

        internal fun initCipherKeys() {
            keyInt = 0
            keyChar = '\u0000'
            keyLong = -6505324189939792575L
        }

        fun create(parent: ViewGroup): BannerViewHolder {
            // attachToRoot is false because RecyclerView attaches item views itself.
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.itimalia_card_banner,
                parent,
                false
            )
            return BannerViewHolder(view)
        }

        // Decodes an obfuscated string constant.
        private fun decrypt(
            seed: Char,
            keyA: CharArray,
            keyB: CharArray,
            data: CharArray,
            offset: Int
        ): String {
            // The loop index and the current character live in the shared CipherState, so the
            // whole pass runs under its lock and concurrent calls cannot interleave them.
            synchronized(CipherState.lock) {
                // The key arrays are cloned, so the loop's updates never change the caller's
                // arrays.
                val state = keyA.clone()
                val carry = keyB.clone()
                state[0] = (seed.code xor state[0].code).toChar()
                carry[2] = carry[2] + offset
                val length = data.size
                val result = CharArray(length)
                CipherState.index = 0
                while (CipherState.index < length) {
                    // Each step is a multiply-with-carry update on slots taken modulo 4. At index
                    // 0, with state[0]=3 and carry[2]=0, the result is 98154 mod 65535 = 32619,
                    // and the quotient goes into carry[3].
                    val next = (CipherState.index + 2) % 4
                    val slot = (CipherState.index + 3) % 4
                    CipherState.current =
                        ((state[CipherState.index % 4].code * 32718 + carry[next].code) % 65535).toChar()
                    carry[slot] = ((state[slot].code * 32718 + carry[next].code) / 65535).toChar()
                    state[slot] = CipherState.current
                    // Each output character is the new state value XORed with the input character
                    // and the three keys, then cut back to 16 bits by toInt().toChar().
                    result[CipherState.index] = (state[slot].code.toLong() xor
                            data[CipherState.index].code.toLong() xor
                            keyLong xor
                            keyInt.toLong() xor
                            keyChar.code.toLong()).toInt().toChar()
                    CipherState.index++
                }
                return String(result)
            }
        }
    }
}
