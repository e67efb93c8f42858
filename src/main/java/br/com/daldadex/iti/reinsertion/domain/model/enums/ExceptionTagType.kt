/*
 * Maps exception type strings to constants that each build a tag by wrapping a screen name in a
 * fixed prefix and suffix. findByType picks the constant first, and getTag then builds the tag
 * from it.
 */
package br.com.daldadex.iti.reinsertion.domain.model.enums

enum class ExceptionTagType(val type: String)
{
    LOAN_EXCEPTION("LoanException")
    {
        override fun getTag(screen: String): String
        {
            return "ErroApi${screen}Iti"
        }
    },
    RECOVERY_EXCEPTION("RecoveryException")
    {
        override fun getTag(screen: String): String
        {
            return "ErroApi${screen}Recovery"
        }
    },
    OUTSIDE_EXCEPTION("OutsideTimeException")
    {
        override fun getTag(screen: String): String
        {
            return "${screen}ForaHorarioIti"
        }
    },
    PARTNER_EXCEPTION("PartnerException")
    {
        override fun getTag(screen: String): String
        {
            return "ErroApi${screen}ItiERecovery"
        }
    };

    abstract fun getTag(screen: String): String

    companion object
    {
        // The match on type is exact and case-sensitive, and unknown input returns null. For
        // example, "LoanException" gives LOAN_EXCEPTION, whose getTag("Home") yields
        // "ErroApiHomeIti".
        fun findByType(exceptionType: String): ExceptionTagType?
        {
            return values().firstOrNull { exceptionType == it.type }
        }
    }
}
