package com.daldadex.ids.components

import android.content.Context
import android.util.AttributeSet

import com.daldadex.ids.components.base.IdsBaseButton
import com.daldadex.ids.components.button.R

/**
 * Utilize este componente dentro do container onde o botão vai aparecer.
 *
 * # Como Usar
 *
 * Importe o componente usando `import com.daldadex.ids.components.IdsContextualButton`.
 *
 * @param context O `Context` onde este componente vai ser criado.
 * @param attrs A coleção dos atributos do XML, como string, ids, styles, etc.
 * @param defStyleAttr Um atributo padrão para a aplicação de estilos/temas.
 * @param defStyleRes Um resource de estilo para ser usado se for aplicável. Neste caso, use `Ids_ContextualButton_Default`.
 *
 */
@Deprecated(
    message = "Use the new IdsButton instead. For more information visit Button documentation on docs folder.",
    replaceWith = ReplaceWith("IdsButton", "com.daldadex.ids.components.button.IdsButton")
)
/**
 * This class only supplies default style values; all behavior comes from IdsBaseButton.
 * defStyleRes applies only when the theme does not set idsContextualButtonStyle.
 */
public class IdsContextualButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.idsContextualButtonStyle,
    defStyleRes: Int = R.style.Ids_ContextualButton_Default
) : IdsBaseButton(context, attrs, defStyleAttr, defStyleRes)
