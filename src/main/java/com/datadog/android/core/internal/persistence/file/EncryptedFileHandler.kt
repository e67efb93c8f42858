/*
 * Wraps another FileHandler so bytes are encrypted before they are written and decrypted after
 * they are read, while move and delete pass straight through to the wrapped handler.
 */
package com.datadog.android.core.internal.persistence.file

import com.datadog.android.core.internal.utils.sdkLogTag
import com.datadog.android.security.Encryption
import java.io.File

internal class EncryptedFileHandler(
    val encryption: Encryption,
    private val fileHandler: FileHandler
) : FileHandler {

    // region FileHandler

    override fun write(file: File, data: ByteArray, append: Boolean): Boolean {
        val encryptedData = encryption.encrypt(data)
        // A non-empty input that encrypts to zero bytes aborts the write without touching the
        // file, but empty input with empty output is still written.
        if (data.isNotEmpty() && encryptedData.isEmpty()) {
            sdkLogTag().warn(
                """
                    Encryption of non-empty data produced empty result, aborting write operation.
                """.trimIndent()
            )
            return false
        }
        return fileHandler.write(file, encryptedData, append)
    }

    /**
     * Each block from the wrapped handler is decrypted on its own, keeping the order the wrapped
     * handler returned.
     */
    override fun readAll(file: File): List<ByteArray> = fileHandler
        .readAll(file)
        .map { encryption.decrypt(it) }

    override fun move(srcDir: File, destDir: File): Boolean =
        fileHandler.move(srcDir, destDir)

    override fun delete(target: File): Boolean =
        fileHandler.delete(target)

    companion object

}
