/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.camera;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import com.cyvaren.mobile.sdk._internal.camera.IVideoResource;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;

/** A video played in place of the camera, read from the application's assets. */
public class AssetVideoResource implements IVideoResource {
    private final Context context;
    private String path;
    private AssetFileDescriptor descriptor;
    private InputStream stream;

    public AssetVideoResource(Context context) {
        this.context = context;
    }

    @Override
    public void setFile(String storagePath) {
        path = storagePath;
    }

    @Override
    public String getAbsolutePath() {
        return path;
    }

    @Override
    public boolean exists() {
        try (InputStream in = context.getAssets().open(path)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** An asset is no file of its own. */
    @Override
    public File getFile() {
        return null;
    }

    @Override
    public FileDescriptor openFileDescriptor() {
        try {
            descriptor = context.getAssets().openFd(path);
            return descriptor.getFileDescriptor();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public InputStream openStream(String path) {
        try {
            stream = context.getAssets().open(path);
            return stream;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public long getLength() {
        return descriptor != null ? descriptor.getLength() : 0L;
    }

    @Override
    public void closeStream() {
        try {
            if (stream != null) {
                stream.close();
            }
            if (descriptor != null) {
                descriptor.close();
            }
        } catch (IOException ignored) {
            // already closed
        } finally {
            stream = null;
            descriptor = null;
        }
    }

    @Override
    public long getPosition() {
        return descriptor != null ? descriptor.getStartOffset() : 0L;
    }
}
