/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.camera;

import java.io.InputStream;
import java.io.FileDescriptor;
import java.io.File;
public interface IVideoResource {
    void setFile(String storagePath);
    String getAbsolutePath();
    boolean exists();
    File getFile();
    FileDescriptor openFileDescriptor();
    InputStream openStream(String path);
    long getLength();
    void closeStream();
    long getPosition();
}
