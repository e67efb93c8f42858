/*
 * Pairs an agency with an account and compares them by their string values.
 */
package br.com.daldadex.iti.migration.domain.vo

class MigrationAccountDataVO(val agency: String,
                             val account: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MigrationAccountDataVO) return false

        if (agency != other.agency) return false
        if (account != other.account) return false

        return true
    }

    override fun hashCode(): Int {
        // For agency "1" and account "2", the hash is 31 * 49 + 50 = 1569.
        var result = agency.hashCode()
        result = 31 * result + account.hashCode()
        return result
    }

    override fun toString(): String {
        return "MigrationAccountDataVO(agency=$agency, account=$account)"
    }
}
