package br.com.daldadex.iti.hubaccount.domain.vo.services

data class ServicesVO(
    val title: String,            // titulo do bloco
    val isAction: Boolean,        // true se for acao - false se for mostrar dados
    val deeplink: String,         // url associado a tela.
    val items: List<ServicesItemsVO>
)
