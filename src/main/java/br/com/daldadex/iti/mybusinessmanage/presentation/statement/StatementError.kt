package br.com.daldadex.iti.mybusinessmanage.presentation.statement

/**
 * The error state of the statement tabs (last sales, charges), shared by their screens.
 */
class StatementError(var type: StatementErrorType)
