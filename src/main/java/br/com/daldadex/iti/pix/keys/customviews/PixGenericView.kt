/*
 * Renders an informational block with an image, title, subtitles, a lamp tip group, bottom text
 * and two buttons, all from one inflated binding. Init reads XML styleable values once and applies
 * them through the public setters, which callers can invoke again later. Each setter hides its
 * view when given null, and otherwise shows the view and sets its content. So the visible layout
 * depends only on which values are present. The title is also marked as an accessibility heading.
 */
package br.com.daldadex.iti.pix.keys.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.pix.keys.R
import br.com.daldadex.iti.pix.keys.databinding.PixMyKeysGenericViewBinding
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getDrawableCompat
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatText
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hide
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading

class PixGenericView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without attaching so init can add the root itself; the first access happens inside
     * init, so the lazy delegate runs during construction.
     */
    private val binding by lazy {
        PixMyKeysGenericViewBinding
                .inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addView(binding.root)

        // No default style is used, and the TypedArray is recycled in finally even if a setter
        // throws.
        context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.PixMyKeys_PixMyKeysGenericView,
                0, 0
        ).apply {
            try {
                // getString returns null for an attribute not set in XML, and the matching setter
                // then hides its view. For example, a layout that sets only pix_my_keys_Title
                // shows the title and default image but no buttons.
                val title =
                        getString(R.styleable.PixMyKeys_PixMyKeysGenericView_pix_my_keys_Title)
                val description =
                        getString(R.styleable.PixMyKeys_PixMyKeysGenericView_pix_my_keys_Description)
                val mediumDescription = getString(R
                        .styleable
                        .PixMyKeys_PixMyKeysGenericView_pix_my_keys_MediumDescription)
                val lampText =
                        getString(R
                                .styleable
                                .PixMyKeys_PixMyKeysGenericView_pix_my_keys_LampText)
                val bottomText =
                        getString(R
                                .styleable
                                .PixMyKeys_PixMyKeysGenericView_pix_my_keys_BottomText)
                // Falls back to pix_my_keys_ic_claim_hand_key, so the value passed from init is
                // never null and the image stays visible unless setImage(null) is called later.
                val image =
                        getResourceId(
                                R.styleable.PixMyKeys_PixMyKeysGenericView_pix_my_keys_Image,
                                R.drawable.pix_my_keys_ic_claim_hand_key
                        )
                val pinkText =
                        getString(R
                                .styleable
                                .PixMyKeys_PixMyKeysGenericView_pix_my_keys_PinkButtonText)
                val grayText =
                        getString(R
                                .styleable
                                .PixMyKeys_PixMyKeysGenericView_pix_my_keys_GrayButtonText)

                setTitle(title)
                setSubtitle(description)
                setMediumSubtitle(mediumDescription)
                setLampInfo(lampText)
                setBottomText(bottomText)
                setImage(image)
                // No actions are passed here, so buttons configured only from XML do nothing when
                // clicked until the setters are called again with a lambda.
                setPrimaryButton(pinkText)
                setSecondaryButton(grayText)
                setupTitleAccessibility()
            } finally {
                recycle()
            }
        }
    }

    /**
     * A null id hides the image view; otherwise the drawable is resolved through the view's
     * context.
     */
    fun setImage(@DrawableRes image: Int?) {
        with(binding.imgContent) {
            if (image != null) {
                show()
                setImageDrawable(context.getDrawableCompat(image))
            } else {
                hide()
            }
        }
    }

    fun setTitle(title: String?) {
        binding.tvTitle.apply {
            if (title != null) {
                show()
                setText(formatText(title))
            } else {
                hide()
            }
        }
    }

    fun setSubtitle(subtitle: String?) {
        binding.tvSubtitle.apply {
            if (subtitle != null) {
                show()
                setText(formatText(subtitle))
            } else {
                hide()
            }
        }
    }

    fun setMediumSubtitle(mediumSubtitle: String?) {
        binding.tvMediumSubtitle.apply {
            if (mediumSubtitle != null) {
                show()
                setText(formatText(mediumSubtitle))
            } else {
                hide()
            }
        }
    }

    /**
     * Visibility is toggled on the whole group while the text goes into tvLampInfo, so hiding
     * affects every view in that group.
     */
    fun setLampInfo(lampInfo: String?) {
        binding.groupLampDesc.apply {
            if (lampInfo != null) {
                show()
                binding.tvLampInfo.setText(formatText(lampInfo))
            } else {
                hide()
            }
        }
    }

    fun setBottomText(bottomText: String?) {
        binding.tvBottomText.apply {
            if (bottomText != null) {
                show()
                setText(formatText(bottomText))
            } else {
                hide()
            }
        }
    }

    /**
     * Each non-null call replaces the click listener, even when action is null, which makes clicks
     * no-ops. A null text hides the button but keeps the previous listener.
     */
    fun setPrimaryButton(text: String?, action: (() -> Unit)? = null) {
        binding.btPrimary.apply {
            if (text != null) {
                show()
                setText(formatText(text))
                setOnClickListener {
                    action?.invoke()
                }
            } else {
                hide()
            }
        }
    }


    /**
     * Same rules as setPrimaryButton, applied to btSecondary.
     */
    fun setSecondaryButton(text: String?, action: (() -> Unit)? = null) {
        binding.btSecondary.apply {
            if (text != null) {
                show()
                setText(formatText(text))
                setOnClickListener {
                    action?.invoke()
                }
            } else {
                hide()
            }
        }
    }

    private fun setupTitleAccessibility() {
        binding.tvTitle.run {
            setAccessibilityHeading()
        }
    }

    /**
     * Holds the same values the setters accept, each optional with a null default.
     */
    data class Entity(
            val image: Int? = null,
            val title: String? = null,
            val subtitle: String? = null,
            val mediumSubtitle: String? = null,
            val lampInfo: String? = null,
            val bottomText: String? = null,

            val buttonPrimaryTitle: String? = null,
            val buttonSecondaryTitle: String? = null,

            val buttonPrimaryAction: (() -> Unit)? = null,
            val buttonSecondaryAction: (() -> Unit)? = null
    )
}
