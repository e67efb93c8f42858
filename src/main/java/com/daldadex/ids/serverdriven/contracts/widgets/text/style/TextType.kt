/*
 * Groups text variants, each holding only the nullable IDSTextWidget attributes its style lookup
 * uses; mappers read these fields to compose style names.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.text.style

import com.daldadex.ids.serverdriven.contracts.widgets.text.IDSTextWidget

/**
 * Being sealed, every subclass sits here, so a when over TextType can be exhaustive without an
 * else branch.
 */
internal sealed class TextType {

    data class TextTitle(
        val contrast: IDSTextWidget.Contrast?,
        val size: IDSTextWidget.Size?,
    ) : TextType()

    data class TextSubtitle(
        val contrast: IDSTextWidget.Contrast?,
    ) : TextType()

    data class TextBody(
        val contrast: IDSTextWidget.Contrast?,
        val state: IDSTextWidget.State?,
        val size: IDSTextWidget.Size?,
        val weight: IDSTextWidget.Weight?,
    ) : TextType()

    /**
     * Label carries five attributes, the most of any variant, including a style field no other
     * variant has.
     */
    data class TextLabel(
        val contrast: IDSTextWidget.Contrast?,
        val style: IDSTextWidget.Style?,
        val state: IDSTextWidget.State?,
        val size: IDSTextWidget.Size?,
        val weight: IDSTextWidget.Weight?,
    ) : TextType()

    data class TextInsight(
        val contrast: IDSTextWidget.Contrast?,
        val weight: IDSTextWidget.Weight?,
    ) : TextType()

    data class TextSection(
        val contrast: IDSTextWidget.Contrast?,
        val size: IDSTextWidget.Size?,
    ) : TextType()
}
