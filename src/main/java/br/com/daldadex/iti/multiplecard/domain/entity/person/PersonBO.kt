package br.com.daldadex.iti.multiplecard.domain.entity.person

data class PersonBO(
    val name: String,
    val secondName: String,
    val surname: String,
    val email: String,
    val phone: String,
    val documentNumber: String,
    val nationality: String,
    val occupation: String,
    val maritalStatus: String,
    val income: Double,
    val addresses: List<AddressBO>
) {
    /** The name the card is printed with: the person's own name. */
    val preferredName: String get() = name
}
