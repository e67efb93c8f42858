/*
 * Wraps a file on disk as a video resource: setFile fixes the File that the path, existence,
 * length and descriptor methods read, and openFileDescriptor opens a stream kept in a field for
 * closeStream. openStream works on its own path and stream.
 */
package com.cyvaren.mobile.sdk._internal.impl.camera;

import com.cyvaren.mobile.sdk._internal.Log2;
import com.cyvaren.mobile.sdk._internal.camera.IVideoResource;
import com.cyvaren.mobile.sdk._internal.dagger.Injectable;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

@Injectable
public class FileVideoResource implements IVideoResource {
  private static final String logTag = "n";
  File file;
  FileInputStream inputStream;

  @Inject
  public FileVideoResource() {
    //Dagger construct
  }

  @Override
  public void setFile(String path) {
    // Only builds the File object without touching the disk; the other file methods need this call
    // first.
    file = new File(path);
  }

  @Override
  public String getAbsolutePath() {
    return file.getAbsolutePath();
  }

  @Override
  public boolean exists() {
    return file.exists();
  }

  @Override
  public File getFile() {
    return file;
  }

  @Override
  public FileDescriptor openFileDescriptor() {
    FileDescriptor fd = null;
    try {
      // The stream stays in a field because its descriptor is valid only while the stream is open;
      // on failure the error is logged and null is returned.
      inputStream = new FileInputStream(file);
      fd = inputStream.getFD();
    } catch (IOException e) {
      Log2.error(logTag, "Exception while file opening", e);
    }
    return fd;
  }

  @Override
  public InputStream openStream(String path) {
    // The locals shadow the fields, so closeStream never closes this stream; the caller must close
    // it, and gets null if the file is not found.
    File file = new File(path);
    FileInputStream inputStream = null;
    try {
      inputStream = new FileInputStream(file);
    } catch (FileNotFoundException e) {
      Log2.error(logTag, "Exception while file opening", e);
    }
    return inputStream;
  }

  @Override
  public long getLength() {
    return file.length();
  }

  @Override
  public void closeStream() {
    try {
      // Expects a stream opened by openFileDescriptor; the finally block clears the field even
      // when close throws.
      inputStream.close();
    } catch (IOException e) {
      Log2.error(logTag, "Exception while file input stream closing", e);
    } finally {
      inputStream = null;
    }
  }

  @Override
  public long getPosition() {
    // Always reports position 0.
    return 0L;
  }
}
