// Stand-in for the vendor's face image engine (com.aware.preface, not served by any registry). Its
// native library checks its licence and expiry when an engine is made; no licence can be checked here,
// so making one is always refused with a PrefaceException, and nothing that needs an engine runs.
package com.aware.preface;

import app.face.imaging.PixelFormat;
import app.imaging.errors.Bounds;
import app.imaging.errors.ErrorCallbacks;
import app.imaging.errors.ImageEncoding;
import app.imaging.errors.PrefaceException;
import app.imaging.errors.PrefaceResult;
import app.imaging.errors.ProfileProperty;
import app.imaging.errors.ProfileQuality;

public class PrefaceJNI implements ErrorCallbacks {
    /** Native handle of the engine. */
    public long a;

    public PrefaceJNI() throws PrefaceException {
        throw new PrefaceException(PrefaceResult.INTERNAL_ERROR);
    }

    public static String getVersionStringNative() {
        return "stand-in";
    }

    public static int getFaceCountNative(long handle) {
        return 0;
    }

    // No engine is ever made, so the members below are never reached.
    private static IllegalStateException unlicensed() {
        return new IllegalStateException("no licensed engine");
    }

    public void a(String mode) throws PrefaceException {
        throw unlicensed();
    }

    public void b(int classifiers) throws PrefaceException {
        throw unlicensed();
    }

    public void a() {
    }

    public PrefaceResult b() {
        throw unlicensed();
    }

    public ErrorCallbacks.Handler2 a(byte[] profile, int flags) throws PrefaceException {
        throw unlicensed();
    }

    public ErrorCallbacks.Listener a(int faceIndex) throws PrefaceException {
        throw unlicensed();
    }

    public void a(byte[] pixels, PixelFormat format, int width, int height, int stride, int rotation)
            throws PrefaceException {
        throw unlicensed();
    }

    public byte[] a(ImageEncoding encoding, boolean compress) throws PrefaceException {
        throw unlicensed();
    }

    public static class Profile implements ErrorCallbacks.Handler2 {
        public double a(ProfileProperty property, ProfileQuality quality) throws PrefaceException {
            throw unlicensed();
        }

        public void a(ProfileProperty property, ProfileQuality quality, double value) throws PrefaceException {
            throw unlicensed();
        }

        public Bounds a(int width, int height) throws PrefaceException {
            throw unlicensed();
        }

        public byte[] b() throws PrefaceException {
            throw unlicensed();
        }

        public void a() {
        }
    }

    public static class Face implements ErrorCallbacks.Listener {
        public byte[] a(ImageEncoding encoding, boolean compress) throws PrefaceException {
            throw unlicensed();
        }

        public void a() {
        }
    }
}
