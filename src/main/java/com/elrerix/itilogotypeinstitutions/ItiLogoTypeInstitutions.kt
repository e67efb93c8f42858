package com.elrerix.itilogotypeinstitutions

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import br.com.iti.itilogotypeinstitutions.R
import com.elrerix.core.extensions.dimenPx
import com.elrerix.core.extensions.getInitials
import com.elrerix.core.extensions.hide
import com.elrerix.core.extensions.show
import com.elrerix.core.extensions.withStyledAttributes
import com.elrerix.itilogotypeinstitutions.ItiLogoInstitutionsState.ItiLogOverlaid
import com.elrerix.itilogotypeinstitutions.ItiLogoInstitutionsState.ItiLogoInstitution
import com.elrerix.itilogotypeinstitutions.ItiLogoInstitutionsState.ItiLogoInstitutionWithInternalId
import com.elrerix.itilogotypeinstitutions.ItiLogoInstitutionsState.ItiLogoMoreInstitution
import com.elrerix.itilogotypeinstitutions.ItiLogoInstitutionsState.ItiLogoWithSeparator

/**
 * JvmOverloads provides the constructors that XML inflation and Java callers expect.
 */
class ItiLogoTypeInstitutions @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The views are looked up lazily because they exist only after the layout is inflated in init.
     * Property initializers run before init.
     */
    private val institutionSource: ImageView by lazy { this.findViewById(R.id.institutionSource) }
    private val institutionDestiny: ImageView by lazy { this.findViewById(R.id.institutionDestiny) }
    private val initialsSource: TextView by lazy { this.findViewById(R.id.initialsSource) }
    private val initialsDestiny: TextView by lazy { this.findViewById(R.id.initialsDestiny) }
    private val cLHolder: ConstraintLayout by lazy { this.findViewById(R.id.cLHolder) }
    private val viewSeparator: ImageView by lazy { this.findViewById(R.id.viewSeparator) }

    private val pbLogoDestiny: ProgressBar by lazy { this.findViewById(R.id.pbLogoDestiny) }
    private val pbLogoSource: ProgressBar by lazy { this.findViewById(R.id.pbLogoSource) }

    /**
     * One ConstraintSet is reused by every layout mode. Each mode clones cLHolder first, so
     * constraints applied by an earlier call stay in effect unless that mode clears or reconnects
     * them.
     */
    private val constraintSet = ConstraintSet()

    /**
     * These are fallback pixel sizes. The styled attributes in init override them, and
     * setupLogoAttributes can override them again.
     */
    private var logoWidth = dimenPx(R.dimen.iti_logo_institution_size)
    private var logoHeight = dimenPx(R.dimen.iti_logo_institution_size)
    private var initialsSize: Float = dimenPx(R.dimen.itimalia_size_text_large)

    init {
        // Inflation must happen before any lazy view is read, since every lookup goes through
        // findViewById on this view.
        inflate(context, R.layout.itimalia_logo_type_institutions_transfer, this)

        context.withStyledAttributes(
            attrs,
            R.styleable.ItiLogoTypeInstitutions
        ) {
            // The label is needed because inside this block `this` is the styled-attributes
            // receiver, not the view.
            this@ItiLogoTypeInstitutions.logoWidth = getDimension(
                R.styleable.ItiLogoTypeInstitutions_width_logo,
                dimenPx(R.dimen.iti_logo_institution_size)
            )

            this@ItiLogoTypeInstitutions.logoHeight = getDimension(
                R.styleable.ItiLogoTypeInstitutions_height_logo,
                dimenPx(R.dimen.iti_logo_institution_size)
            )

            this@ItiLogoTypeInstitutions.initialsSize = getDimension(
                R.styleable.ItiLogoTypeInstitutions_initials_size_logo,
                dimenPx(R.dimen.itimalia_size_text_large)
            )
        }
    }

    /**
     * Set up the logo size and initials
     **/
    fun setupLogoAttributes(
        @DimenRes width: Int = R.dimen.iti_logo_institution_size,
        @DimenRes height: Int = R.dimen.iti_logo_institution_size,
        @DimenRes initialsSize: Int = R.dimen.itimalia_size_text_large
    ) {
        // These values, like the styled attributes, are used only by the layout modes. They take
        // effect on the next setupLogoInstitutions call, not immediately.
        logoWidth = dimenPx(width)
        logoHeight = dimenPx(height)
        this.initialsSize = dimenPx(initialsSize)
    }

    /**
     * Set up the component according the state
     * @param stateLogo The state of the component
     **/
    fun setupLogoInstitutions(stateLogo: ItiLogoInstitutionsState) {
        // Each state shows only the views it uses and then applies its own constraint layout,
        // after its content is bound.
        when (stateLogo) {
            is ItiLogOverlaid -> {
                bindLogo(
                    initials = stateLogo.nameSource,
                    logo = institutionSource,
                    textInitials = initialsSource,
                    typeId = stateLogo.idSource,
                    logoUrl = stateLogo.imageUrlSource,
                    pbLogoSource
                )
                bindLogo(
                    initials = stateLogo.nameDestiny,
                    logo = institutionDestiny,
                    textInitials = initialsDestiny,
                    typeId = stateLogo.idDestiny,
                    logoUrl = stateLogo.imageUrlDestiny,
                    pbLogoDestiny
                )
                // In reverse mode the destiny logo is centred on the source, and the source is
                // pinned to the parent's end. Exactly one logo receives the overlay margin, so the
                // pair stays partly overlapped.
                layoutLogos(stateLogo.reversePositionLogos)
            }

            is ItiLogoWithSeparator -> {
                bindLogo(
                    initials = stateLogo.nameSource,
                    logo = institutionSource,
                    textInitials = initialsSource,
                    typeId = stateLogo.idSource,
                    logoUrl = stateLogo.imageUrlSource,
                    pbLogoSource
                )
                bindLogo(
                    initials = stateLogo.nameDestiny,
                    logo = institutionDestiny,
                    textInitials = initialsDestiny,
                    typeId = stateLogo.idDestiny,
                    logoUrl = stateLogo.imageUrlDestiny,
                    pbLogoDestiny
                )
                // The separator mode places source, separator and destiny in a row, with a small
                // margin on each side of the separator.
                setupSeparatorLayout()
            }

            is ItiLogoInstitution -> {
                bindLogo(
                    initials = stateLogo.nameInstitution,
                    logo = institutionSource,
                    textInitials = initialsSource,
                    typeId = stateLogo.idInstitution,
                    logoUrl = stateLogo.imageUrlSource,
                    pbLogoSource
                )
                setupInstitutionLayout()
            }

            is ItiLogoInstitutionWithInternalId -> {
                setLogoBackground(
                    logo = institutionSource,
                    internalId = stateLogo.internalIdInstitution,
                    stateLogo.darkTheme
                )
                setupInstitutionLayout()
            }

            is ItiLogoMoreInstitution -> {
                setMoreInstitutions(
                    logo = institutionSource,
                    textMoreInstitutions = initialsSource,
                    qtde = stateLogo.quantity,
                    qtdeTextColor = stateLogo.quantityTextColor,
                    logoBackground = stateLogo.logoBackground
                )
                setupInstitutionLayout()
            }
        }
    }

    /**
     * Set up the sizes and positions of the logos overlaid mode
     * @param reversePositionLogos whether to swap the positions of the overlaid logos
     **/
    private fun layoutLogos(reversePositionLogos: Boolean) {
        institutionSource.show()
        institutionDestiny.show()

        if (reversePositionLogos) {
            with(constraintSet) {
                clone(cLHolder)

                // Both horizontal anchors are cleared before reconnecting, so the constraints of a
                // previous mode cannot pull the source logo sideways.
                clear(institutionSource.id, ConstraintSet.START)
                clear(institutionSource.id, ConstraintSet.END)
                connect(
                    institutionSource.id,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END
                )
                setMargin(institutionSource.id, ConstraintSet.END, 0)

                clear(institutionDestiny.id, ConstraintSet.END)
                connect(
                    institutionDestiny.id,
                    ConstraintSet.START,
                    institutionSource.id,
                    ConstraintSet.START
                )
                connect(
                    institutionDestiny.id,
                    ConstraintSet.END,
                    institutionSource.id,
                    ConstraintSet.END
                )

                applyTo(cLHolder)
            }
        }

        applyLogoSize(
            logo = institutionDestiny,
            widthSize = logoWidth.toInt(),
            heightSize = logoHeight.toInt(),
            textInitials = initialsDestiny,
            initialsSize = initialsSize,
            isPositionOverlaid = reversePositionLogos
        )

        applyLogoSize(
            logo = institutionSource,
            widthSize = logoWidth.toInt(),
            heightSize = logoHeight.toInt(),
            textInitials = initialsSource,
            initialsSize = initialsSize,
            isPositionOverlaid = !reversePositionLogos
        )
    }

    /**
     * Set up the layout for the separator logo mode
     **/
    private fun setupSeparatorLayout() {
        institutionSource.show()
        institutionDestiny.show()
        viewSeparator.show()

        with(constraintSet) {
            clone(cLHolder)

            clear(institutionSource.id, ConstraintSet.START)
            clear(institutionSource.id, ConstraintSet.END)
            connect(
                institutionSource.id,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START
            )
            connect(
                institutionSource.id,
                ConstraintSet.END,
                viewSeparator.id,
                ConstraintSet.START
            )
            // The source takes weight 1 and the destiny weight 0. These weights only affect the
            // views when they are part of a horizontal chain.
            setHorizontalWeight(institutionSource.id, 1f)
            setMargin(
                institutionSource.id,
                ConstraintSet.END,
                institutionSource.dimenPx(R.dimen.itimalia_margin_small).toInt()
            )

            connect(
                institutionDestiny.id,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )
            connect(
                institutionDestiny.id,
                ConstraintSet.START,
                viewSeparator.id,
                ConstraintSet.END
            )
            setHorizontalWeight(institutionDestiny.id, 0f)
            setMargin(
                institutionDestiny.id,
                ConstraintSet.START,
                institutionDestiny.dimenPx(R.dimen.itimalia_margin_small).toInt()
            )

            applyTo(cLHolder)
        }

        applyLogoSize(
            logo = institutionDestiny,
            widthSize = logoWidth.toInt(),
            heightSize = logoHeight.toInt(),
            textInitials = initialsDestiny,
            initialsSize = initialsSize
        )

        applyLogoSize(
            logo = institutionSource,
            widthSize = logoWidth.toInt(),
            heightSize = logoHeight.toInt(),
            textInitials = initialsSource,
            initialsSize = initialsSize
        )
    }

    /**
     * Set up the layout for the alone logo mode
     **/
    private fun setupInstitutionLayout() {
        // Single-logo modes use only the source views, centred between the parent's start and end.
        institutionSource.show()
        institutionDestiny.hide()
        initialsDestiny.hide()
        viewSeparator.hide()

        with(constraintSet) {
            clone(cLHolder)

            clear(institutionSource.id, ConstraintSet.START)
            clear(institutionSource.id, ConstraintSet.END)
            connect(
                institutionSource.id,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START
            )
            connect(
                institutionSource.id,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )
            setMargin(institutionSource.id, ConstraintSet.END, 0)

            applyTo(cLHolder)
        }

        applyLogoSize(
            logo = institutionSource,
            widthSize = logoWidth.toInt(),
            heightSize = logoHeight.toInt(),
            textInitials = initialsSource,
            initialsSize = initialsSize
        )
    }

    /**
     * Bind the logo to the component
     * @param logo The image view of the logo
     * @param textInitials The text view of the initials
     * @param typeId The id of the bank type
     **/
    private fun bindLogo(
        initials: String?,
        logo: ImageView,
        textInitials: TextView,
        typeId: String?,
        logoUrl: String?,
        logoPb: ProgressBar,
    ) {
        // The order of preference is a known BankType icon, then the logo URL, then the initials.
        // The initials callback runs only when there is no bank type and the URL is missing or
        // fails to load.
        val bankType = BankType.fromId(typeId)
        textInitials.hide()

        bankType?.apply {
            logo.setBackgroundResource(bankIcon)
        } ?: loadLogoUrl(
            logoUrl = logoUrl,
            logoImage = logo,
            logoPb = logoPb
        ) {
            setInitials(initials, logo, textInitials)
        }
    }

    /**
     *
     * Sets the logo background based on its internal ID.
     *
     * This method attempts to match a predefined `BankType` from the provided internal ID
     * and sets the corresponding background resource for the logo image view.
     * If no matching `BankType` is found, it loads a fallback background based on
     * whether the current theme is dark or light mode.
     *
     * @param logo The ImageView representing the institution's logo.
     * @param internalId The internal identifier of the institution.
     * @param darkTheme Whether the dark theme is in use. Used for setting the fallback background.
     */
    private fun setLogoBackground(
        logo: ImageView,
        internalId: String?,
        darkTheme: Boolean
    ) {
        // This path resolves only by internal id. It never loads a URL or shows initials; when no
        // BankType matches, it uses the generic drawable for the requested theme.
        val bankType = BankType.fromInternalId(internalId)

        bankType?.apply {
            logo.setBackgroundResource(bankIcon)
        } ?: if (darkTheme) {
            logo.setBackgroundResource(R.drawable.generic_institution_dark_theme)
        } else {
            logo.setBackgroundResource(R.drawable.generic_institution_light_mode)
        }

    }

    /**
     * Loads the logo from its URL, falling back to the initials when there is no URL
     * @param logoUrl The logo URL.
     * @param logoImage The ImageView where the logo will be set.
     * @param logoPb The ProgressBar to show while loading.
     * @param showInitials A callback function to handle fallback if loading fails.
     */
    private fun loadLogoUrl(
        logoUrl: String?,
        logoImage: ImageView,
        logoPb: ProgressBar,
        showInitials: () -> Unit
    ) {
        // A null or empty URL skips loading entirely and goes straight to the initials.
        if (logoUrl.isNullOrEmpty()) {
            showInitials()
        } else {
            // The spinner and the gray border are shown before the load starts. On success only
            // the spinner is hidden; on error the initials replace the background.
            setProgressBarState(logoPb, true, logoImage)
            logoImage.loadImageWithListener(
                picturePath = logoUrl,
                showLoadError = {
                    setProgressBarState(logoPb, false, logoImage)
                    showInitials()
                },
                showLoaded = { setProgressBarState(logoPb, false, logoImage) }
            )
        }
    }

    /**
     * Set up the initials of the logo
     * @param initials The initials of the logo
     * @param logo The image view of the logo
     * @param textInitials The text view of the initials
     **/
    private fun setInitials(initials: String?, logo: ImageView, textInitials: TextView) {
        logo.setBackgroundResource(R.drawable.itimalia_shape_oval_pink_light)
        textInitials.show()
        // "IN" is used both when no name is given and when getInitials yields null.
        textInitials.text = if (initials.isNullOrEmpty()) {
            "IN"
        } else {
            initials.getInitials() ?: "IN"
        }
    }

    /**
     * Set up the more institutions logo
     * @param logo The image view of the logo
     * @param textMoreInstitutions The text view of the more institutions
     * @param qtde The quantity of more institutions
     **/
    private fun setMoreInstitutions(
        logo: ImageView,
        textMoreInstitutions: TextView,
        qtde: Int,
        qtdeTextColor: Int?,
        logoBackground: Int?,
    ) {
        // logoBackground is a drawable resource id. A null value falls back to the pink bordered
        // oval.
        logo.setBackgroundResource(
            logoBackground ?: R.drawable.itimalia_shape_oval_border_pink
        )
        textMoreInstitutions.show()
        // The quantity is passed to the string resource as text, so the format argument must
        // accept a string.
        textMoreInstitutions.text = textMoreInstitutions.context.getString(
            R.string.itilogotypeinstitutions_more_icons_logo, qtde.toString()
        )
        // qtdeTextColor is a color resource id resolved through ContextCompat. When it is null,
        // the text keeps its current color.
        qtdeTextColor?.let {
            textMoreInstitutions.setTextColor(
                ContextCompat.getColor(textMoreInstitutions.context, it)
            )
        }
    }

    /**
     * Sets the state of the progress bars logo.
     *
     * @param progressBar The ProgressBar view to show or hide.
     * @param showState Indicates whether to show (true) or hide (false) the ProgressBar.
     * @param imageLogo The ImageView representing the logo to be updated.
     */
    private fun setProgressBarState(
        progressBar: ProgressBar,
        showState: Boolean,
        imageLogo: ImageView
    ) {
        // Showing the spinner replaces the logo background with the gray bordered oval until the
        // image arrives.
        if (showState) {
            progressBar.show()
            imageLogo.setBackgroundResource(R.drawable.itimalia_shape_oval_border_gray)
        } else {
            progressBar.hide()
        }
    }

    /**
     * Set up the sizes of the logo
     * @param logo The image view of the logo
     * @param widthSize The width of the logo
     * @param heightSize The height of the logo
     * @param textInitials The text view of the initials
     * @param initialsSize The size of the initials
     * @param isPositionOverlaid whether to add the end margin used by the overlaid logo
     **/
    private fun applyLogoSize(
        logo: ImageView,
        widthSize: Int,
        heightSize: Int,
        textInitials: TextView,
        initialsSize: Float,
        isPositionOverlaid: Boolean = false,
    ) {
        // If the params are not ConstraintLayout params, width, height and margin are left
        // untouched, but the text size is still applied.
        val logoParams = logo.layoutParams as? LayoutParams

        logoParams?.apply {
            width = widthSize
            height = heightSize

            if (isPositionOverlaid) {
                // Offsets the overlaid logo by about two widths minus a third of one, using
                // integer division. For example, a width of 48 px gives 48 + 48 - 16 = 80 px. Only
                // one of the two logos gets this margin per call.
                marginEnd = width + width - width / 3
            }
        }

        // The size is already in pixels, from dimenPx or getDimension. Passing it as PX keeps it
        // from being scaled a second time as sp.
        textInitials.setTextSize(TypedValue.COMPLEX_UNIT_PX, initialsSize)
    }

    companion object

}
