package br.com.daldadex.iti.openfinancepayment.domain.entity.vo

import android.content.Intent
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Classe para ser usada em conjunto com o StackBuilder, e controlar o fluxo de navegação dos botões
 * - Close Button
 * - Back Button
 * - Primary Button
 * - Secondary Button
 *
 * Configurar como o fluxo de navegação se comporta no clique desses botões
 *
 * @property destinyTaskStackBuilderOnCloseButtonClick Lista de Intents em ordem crescente para configurar o fluxo ao clicar no botão Close
 * @property destinyTaskStackBuilderOnBackButtonClick Lista de Intents em ordem crescente para configurar o fluxo ao clicar no botão Back
 * @property destinyTaskStackBuilderOnPrimaryButtonClick Lista de Intents em ordem crescente para configurar o fluxo ao clicar no botão Primary
 * @property destinyTaskStackBuilderOnSecondaryButtonClick Lista de Intents em ordem crescente para configurar o fluxo ao clicar no botão Secondary
 */
@Parcelize
data class ConfigButtonsStackBuilder(
    val destinyTaskStackBuilderOnCloseButtonClick: List<Intent>? = null,
    val destinyTaskStackBuilderOnBackButtonClick: List<Intent>? = null,
    val destinyTaskStackBuilderOnPrimaryButtonClick: List<Intent>? = null,
    val destinyTaskStackBuilderOnSecondaryButtonClick: List<Intent>? = null
) : Parcelable
