/*
 * Adapts a backend ErrorVO to the TemplateErrorModel contract. The layout comes from
 * StickerIdsEnum.fromId on the error id, tag and message come from the title and message, and
 * button resources exist only for retryable errors.
 */
package br.com.daldadex.iti.addmoney.presentation.error

import android.content.Context
import br.com.daldadex.iti.addmoney.R
import br.com.daldadex.iti.addmoney.domain.enum_.StickerIdsEnum
import br.com.daldadex.iti.addmoney.domain.vo.ErrorVO
import com.daldadex.ids.components.core.TemplateErrorModel

/**
 * The base class receives the same dismiss listener in both the second and fifth positions, with
 * null between them.
 */
class AddMoneyCustomError(
    override val context: Context,
    override val onDismissClickListener: () -> Unit,
    override val onPrimaryButtonClickListener: () -> Unit,
    private val errorVO: ErrorVO
) : TemplateErrorModel(
    context,
    onDismissClickListener,
    onPrimaryButtonClickListener,
    null,
    onDismissClickListener
) {

    override val layoutRes: Int
        get() = StickerIdsEnum.fromId(errorVO.id)

    override val tag: String
        get() = errorVO.title

    override val message: String
        get() = errorVO.message

    override val secondaryButtonTextRes: Int?
        get() = buttonResources()?.first

    override val buttonTextRes: Int?
        get() = buttonResources()?.second

    /**
     * A non-retryable error yields null, so both button properties are null. Otherwise the string
     * goes to secondaryButtonTextRes and the reload icon attribute goes to buttonTextRes.
     */
    private fun buttonResources(): Pair<Int, Int>? {
        if (!errorVO.isRetryable) return null
        return Pair(
            first = R.string.addmoney_custom_error_button_title,
            second = R.attr.ids_icon_reload_base
        )
    }
}
