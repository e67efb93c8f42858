/*
 * Wraps an OkHttp request body so that upload progress reaches an SDKProgressListener. Content
 * type and length come straight from the wrapped body. On each writeTo, the body is written
 * through a fresh counting sink, which reports the running byte total after every chunk it passes
 * on to the real sink.
 */
package br.com.daldadex.sdk.android.core.endpoint;

import br.com.daldadex.sdk.android.core.SDKProgressListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {

    protected RequestBody delegate;

    protected CountingSink countingSink;

    protected SDKProgressListener listener;

    public ProgressRequestBody(RequestBody delegate, SDKProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A new counting sink on every call restarts the count at zero, so a retried request
        // reports progress from the start again.
        countingSink = new CountingSink(sink);
        BufferedSink bufferedSink = Okio.buffer(countingSink);
        delegate.writeTo(bufferedSink);
        // Bytes still held in the okio buffer reach CountingSink only on this flush, so without it
        // the last chunk would never be counted or reported.
        bufferedSink.flush();
    }

    protected final class CountingSink extends ForwardingSink {

        private long bytesWritten = 0;

        public CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            // The count grows only after the write returns, so a chunk that throws is not
            // reported; e.g. a 20000-byte body written as 8192, 8192 and 3616 bytes reports
            // 8192/20000, 16384/20000 and 20000/20000.
            bytesWritten += byteCount;
            listener.onRequestProgress(bytesWritten, contentLength());
        }
    }
}
