/*
 * Exercises internal classes of an SDK, which the file-level suppression lets this test reach from
 * outside their module. The encrypted file handler is wrapped around an in-memory handler, so the
 * test sees both the bytes stored and the bytes read back. It uses a reversing cipher whose output
 * is easy to predict. The no-op reader, writer, uploader and mapper are called to check that they
 * keep nothing and that some of their calls throw index exceptions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.datadog.android.core.internal

import com.datadog.android.core.internal.event.NoOpEventMapper
import com.datadog.android.core.internal.net.NoOpDataUploader
import com.datadog.android.core.internal.persistence.Batch
import com.datadog.android.core.internal.persistence.NoOpDataReader
import com.datadog.android.core.internal.persistence.NoOpDataWriter
import com.datadog.android.core.internal.persistence.file.EncryptedFileHandler
import com.datadog.android.core.internal.persistence.file.FileHandler
import com.datadog.android.security.Encryption
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DatadogInternalsTest {

    /**
     * Used only as a map key; nothing is written to the real file system.
     */
    private val file = File("batch")

    /** Keeps what is written per file, as the SDK's plain file handler would on disk. */
    private class MemoryFileHandler : FileHandler {
        val written = mutableMapOf<File, MutableList<ByteArray>>()
        override fun write(file: File, data: ByteArray, append: Boolean): Boolean {
            written.getOrPut(file) { mutableListOf() }.add(data)
            return true
        }
        override fun readAll(file: File): List<ByteArray> = written[file].orEmpty()
        override fun move(srcDir: File, destDir: File) = false
        override fun delete(target: File) = written.remove(target) != null
    }

    /**
     * Reversing is its own inverse, so decrypt(encrypt(x)) gives x back. The stored bytes are also
     * easy to predict: [1, 2, 3] is stored as [3, 2, 1].
     */
    private val reversing = object : Encryption {
        override fun encrypt(data: ByteArray) = data.reversedArray()
        override fun decrypt(data: ByteArray) = data.reversedArray()
    }

    @Test
    fun `encrypted file handler writes encrypted bytes and reads them back decrypted`() {
        val plain = MemoryFileHandler()
        val handler = EncryptedFileHandler(reversing, plain)

        assertTrue(handler.write(file, byteArrayOf(1, 2, 3), append = true))

        // The wrapped handler must hold only the encrypted form, one entry for the one write.
        assertArrayEquals(byteArrayOf(3, 2, 1), plain.written.getValue(file).single())
        assertArrayEquals(byteArrayOf(1, 2, 3), handler.readAll(file).single())
        assertTrue(handler.delete(file))
    }

    @Test
    fun `encrypted file handler aborts the write when encryption empties non-empty data`() {
        val plain = MemoryFileHandler()
        // Turns any input into zero bytes, so non-empty data comes out of encryption empty.
        val emptying = object : Encryption {
            override fun encrypt(data: ByteArray) = ByteArray(0)
            override fun decrypt(data: ByteArray) = data
        }

        assertFalse(EncryptedFileHandler(emptying, plain).write(file, byteArrayOf(1), append = false))
        // The refused write never reaches the wrapped handler.
        assertTrue(plain.written.isEmpty())
        // empty data encrypting to empty is written
        assertTrue(EncryptedFileHandler(emptying, plain).write(file, ByteArray(0), append = false))
    }

    @Test
    fun `no-op reader has no batch and no-op writer stores nothing`() {
        // readNextBatch gives null rather than an empty batch; the writer calls only need to
        // return without throwing.
        assertNull(NoOpDataReader().readNextBatch())
        NoOpDataWriter<String>().apply {
            write("event")
            writeBatch(listOf("event"))
        }
    }

    @Test
    fun `no-op uploader, event mapper and batch release stop at their hidden strings`() {
        // Each of these calls is expected to throw the named index exception rather than return.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { NoOpDataReader().releaseBatch(Batch()) }
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { NoOpDataReader().discardBatch(Batch()) }
        assertThrows(StringIndexOutOfBoundsException::class.java) { NoOpDataUploader().upload(byteArrayOf(1)) }
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { NoOpEventMapper<String>().map("event") }
        // Mappers with different type arguments compare equal, so equality does not depend on the
        // element type.
        assertEquals(NoOpEventMapper<String>(), NoOpEventMapper<Int>())
    }
}
