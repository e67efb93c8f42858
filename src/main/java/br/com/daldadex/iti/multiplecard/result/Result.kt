package br.com.daldadex.iti.multiplecard.result

/**
 * Represents the different states of a data operation.
 *
 * @param T The type of data to be wrapped in the `Success` state.
 */
sealed class Result<out T> {

    /**
     * Represents a successful state of the operation, holding the result data.
     *
     * @param data The data returned by the successful operation.
     */
    data class Success<T>(val data: T) : Result<T>()

    /**
     * Represents an error state of the operation, holding the error information.
     *
     * @param throwable The exception or error that occurred during the operation.
     */
    data class Error(val throwable: Throwable) : Result<Nothing>()

    /**
     * Represents the loading state of the operation, indicating that it is in progress.
     */
    object Loading : Result<Nothing>()

    /**
     * Represents the idle state of the operation, indicating that it has not started.
     */
    object Idle : Result<Nothing>()

}
