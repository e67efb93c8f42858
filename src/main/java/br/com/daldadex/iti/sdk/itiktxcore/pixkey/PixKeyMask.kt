/*
 * Input masks in which each # is one digit slot; the phone masks are built from the area-code and
 * number parts.
 */
package br.com.daldadex.iti.sdk.itiktxcore.pixkey

const val DDD_MASK = "(##)"
const val PHONE_MASK = "#####-####"
const val PHONE_MASK_WITHOUT_DDI = "$DDD_MASK $PHONE_MASK"
const val PHONE_MASK_WITH_DDI = "### $PHONE_MASK_WITHOUT_DDI"
const val CNPJ_MASK = "##.###.###/####-##"
const val CPF_MASK = "###.###.###-##"
const val CHAVE_RANDOMICA_MASK = "########-####-####-####-############"
