package br.com.daldadex.iti.mybusinessmanage.data.model

data class SectionHomeVO(
    val type: Type? = null,
    val name: String? = null,
    val options: List<OptionVO> = emptyList()
) : SectionVO{
    enum class Type(val key: String) {
        INSIGHTS("INSIGHTS"),
        /**
         * Key "SELL" differs from the constant name, so lookups must use key.
         */
        SALES_OPTIONS("SELL"),
        BUSINESS_OPTIONS("BUSINESS_OPTIONS"),
        HIGHLIGHTS("HIGHLIGHTS"),
        ;
        companion object {
            /**
             * Returns null for a null or unknown key instead of throwing like valueOf.
             */
            fun fromKey(key: String?): Type? {
                return values().find { it.key == key }
            }
        }
    }
}
