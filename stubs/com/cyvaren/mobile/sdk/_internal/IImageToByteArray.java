/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal;

import com.cyvaren.kmc.ken.engines.data.Image;

/** Turns an image into the bytes sent to a server. */
public interface IImageToByteArray {
    byte[] convert(Image image);
}
