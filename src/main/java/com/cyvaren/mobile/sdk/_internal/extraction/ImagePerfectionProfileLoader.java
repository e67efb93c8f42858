/*
 * Contract for looking up an ImagePerfectionProfile by its profile name.
 */
package com.cyvaren.mobile.sdk._internal.extraction;

import com.cyvaren.kmc.ken.engines.data.ImagePerfectionProfile;

public interface ImagePerfectionProfileLoader {
    ImagePerfectionProfile loadProfile(String profileName);
}
