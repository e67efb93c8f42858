/*
 * Lists the ownership and limit categories, each paired with the string key held in value.
 */
package br.com.daldadex.iti.limits.domain.model

enum class OwnershipBO(val value: String){
    SAFE_LIST("LimitesDiariosContatosFavoritos"),
    SAME_OWNER("LimitesDiariosEntreMinhasContas"),
    DIFFERENT_OWNER("LimitesDiariosPessoasFisicas"),
    DIFFERENT_OWNER_PJ("LimitesDiariosEmpresas"),
    WITHDRAW("LimitesSaque"),
    NOT_FOUND("Não" + "Encontrado")
}
