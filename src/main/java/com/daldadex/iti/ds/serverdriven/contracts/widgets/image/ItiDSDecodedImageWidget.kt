package com.daldadex.iti.ds.serverdriven.contracts.widgets.image

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView
import com.daldadex.ids.serverdriven.extensions.decodeBase64IntoBitmap

class ItiDSDecodedImageWidget(
    val value: String
) : WidgetView() {

    override fun buildView(rootView: RootView) = buildImageView(rootView)

    fun buildImageView(rootView: RootView): AppCompatImageView {
        val iDSDecodedImage = AppCompatImageView(rootView.context)

        iDSDecodedImage.setImageBitmap(value.decodeBase64IntoBitmap())
        // Essa acessibilidade faz com que a imagem seja considerada feita apenas
        // para propositos decorativos, ou seja, que não agregua ao entendimento geral da situação
        iDSDecodedImage.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO

        return iDSDecodedImage
    }

}
