package br.com.daldadex.iti.sdk.tetris.charon.exception

/** The session expired again right after its menu was fetched anew. */
class ConsecutiveExpiredSession : RuntimeException("The Charon session expired twice in a row.")

/** The menu of [url] could not be fetched. */
class FailedToRetrieveSessionException(url: String) : RuntimeException("Could not retrieve the Charon menu of $url")

/** The menu holds no operation named [operationName]. */
class OperationNotFoundException(operationName: String) : RuntimeException("Operation not found in the Charon menu: $operationName")
