/*
 * Wraps an OkHttp ResponseBody, passing content type, length and close straight to the wrapped
 * body, and records any IOException thrown while reading its source. After a failed read, code
 * holding the wrapper can use threwException and getThrownException to tell whether the failure
 * came from the underlying stream.
 */
package br.com.daldadex.sdk.android.core.exception;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

public class ExceptionCatchingRequestBody extends ResponseBody {
  private final ResponseBody delegate;
  /**
   * Holds only the latest IOException from any read and stays null until a read fails.
   */
  private IOException thrownException;

  public ExceptionCatchingRequestBody(ResponseBody delegate) {
    this.delegate = delegate;
  }

  @Override
  public MediaType contentType() {
    return this.delegate.contentType();
  }

  @Override
  public long contentLength() {
    return this.delegate.contentLength();
  }

  @Override
  public BufferedSource source() {
    BufferedSource bufferedSource = this.delegate.source();
    return Okio.buffer(new ForwardingSource(bufferedSource) {
      @Override
      public long read(Buffer sink, long byteCount) throws IOException {
        try {
          return super.read(sink, byteCount);
        } catch (IOException e) {
          thrownException = e;
          throw e;
        }
      }
    });
  }

  @Override
  public void close() {
    this.delegate.close();
  }

  public IOException getThrownException() {
    return thrownException;
  }

  public boolean threwException() {
    return this.thrownException != null;
  }
}
