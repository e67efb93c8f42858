/*
 * The three panel states StatementError switches a statement tab between.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.statement

enum class StatementErrorType {
    NOT_ERROR_LAST_SALES,
    ERROR_LAST_SALES,
    UNAVAILABLE_LAST_SALES
}
