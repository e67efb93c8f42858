/*
 * Defines an IOException whose fixed message lists the supported request methods.
 */
package br.com.daldadex.iti.sdk.tetris2.charon.exception

import java.io.IOException

class MethodNotSupportedException() : IOException(
    "Currently Charon only supports GET, POST, PATCH, PUT and DELETE request methods."
)
