package br.com.daldadex.iti.mybusinessmanage.presentation.statement

/**
 * The error state of the statement tabs (last sales, charges), shared by their screens.
 */
class StatementError(var type: StatementErrorType) {

    /** The tab shows its error panel. */
    fun showError() {
        type = StatementErrorType.ERROR_LAST_SALES
    }

    /** The tab shows its service-unavailable panel. */
    fun showUnavailable() {
        type = StatementErrorType.UNAVAILABLE_LAST_SALES
    }

    /** The tab shows no error panel. */
    fun hide() {
        type = StatementErrorType.NOT_ERROR_LAST_SALES
    }
}
