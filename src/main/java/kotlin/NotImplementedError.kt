package kotlin

/**
 * An error representing the fact that something is not implemented.
 */
public class NotImplementedError(message: String = "An operation is not implemented.")
    : Error(message)
