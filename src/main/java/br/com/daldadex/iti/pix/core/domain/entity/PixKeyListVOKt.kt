/*
 * Converts a PixKeyListBO list by list and drops keys whose status is null. A null list stays
 * null, and a list that holds only null-status keys becomes empty.
 */
@file:JvmName("PixKeyListVOKt")

package br.com.daldadex.iti.pix.core.domain.entity

fun PixKeyListBO.toPixKeyListVO(): PixKeyListVO = PixKeyListVO(
    keysCPF?.run { filter { it.status != null }.map(PixKeyBO::toPixKeyInfoVO) },
    keysCNPJ?.run { filter { it.status != null }.map(PixKeyBO::toPixKeyInfoVO) },
    keysEmail?.run { filter { it.status != null }.map(PixKeyBO::toPixKeyInfoVO) },
    keysPhone?.run { filter { it.status != null }.map(PixKeyBO::toPixKeyInfoVO) },
    keysRandom?.run { filter { it.status != null }.map(PixKeyBO::toPixKeyInfoVO) }
)
