package com.cyvaren.kmc.klo.logistics.data;

import com.cyvaren.kmc.ken.engines.data.Image;
import com.cyvaren.kmc.klo.logistics.version.KloVersion;
import com.cyvaren.kmc.kut.utilities.AppContextProvider;
import com.cyvaren.kmc.kut.utilities.SdkVersion;
import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException;
import com.cyvaren.mobile.sdk._internal.IBus;
import com.cyvaren.mobile.sdk._internal.dagger.Injector;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Document page that can contain more than one image.
 */
public class Page implements Serializable, Cloneable {
    /**
     * Every field is transient, so only writeObject and readObject decide what is stored, and in
     * what order.
     */
    private transient int pageIndex = 0;

    private transient int sequence = 0;

    private transient Side side = Side.FRONT;
    /**
     * A new page gets a random id; a deserialized page keeps the id read from the stream.
     */
    private transient UUID pageUuid = UUID.randomUUID();

    private transient List<Image> imageList = new ArrayList<>();
    // Read-only view of the image list handed out to callers.
    private transient List<Image> images = Collections.unmodifiableList(imageList);

    private transient String description = "";

    private transient IBus eventBus = Injector.getComponent(AppContextProvider.getContext()).getBus();

    /**
     * Gets the images of this page.
     * <p>
     * @return A List of Images.
     */
    public List<Image> getImages() {
        // This is a read-only view over imageList, so later changes to imageList show through it.
        return images;
    }

    /**
     * Gets the index of this page.
     *
     * @return Page index.
     */
    public int getPageIndex() {
        return this.pageIndex;
    }

    /**
     * The write order must match readObject exactly: class name, version, pageIndex, uuid,
     * sequence, side, imageList. description and eventBus are not written.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(Page.class.getName()); // So we can tell when we are deserializing the right type of object
        out.writeObject(KloVersion.getVersion());
        // The int is boxed to an Integer here, and readObject unboxes it with an (int) cast.
        out.writeObject(this.pageIndex);
        // write Guid
        out.writeObject(pageUuid);
        out.writeObject(this.sequence);
        out.writeObject(this.side);
        out.writeObject(this.imageList);
    }

    /**
     * Throws KmcRuntimeException if the class name tag differs, ignoring case, or if the stored
     * version is not compatible with KloVersion.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException, KmcRuntimeException {
        in.defaultReadObject();
        if (Page.class.getName().compareToIgnoreCase((String) in.readObject()) != 0) {
            throw new KmcRuntimeException(ErrorInfo.KMC_GN_DESERIALIZE_OBJECT_ERROR);
        }

        String strSerializedSdkVersion = (String) in.readObject();
        if (!SdkVersion.isCompatible(KloVersion.getVersion(), strSerializedSdkVersion)) {
            throw new KmcRuntimeException(ErrorInfo.KMC_GN_DESERIALIZE_VERSION_ERROR);
        }

        this.pageIndex = (int) in.readObject();
        // read the guid
        pageUuid = (UUID) in.readObject();
        this.sequence = (int) in.readObject();
        this.side = (Side) in.readObject();
        this.imageList = (ArrayList<Image>) in.readObject();
        // Field initializers do not run during deserialization, so the read-only view must be
        // rebuilt over the list just read.
        this.images = Collections.unmodifiableList(imageList);
    }

    /**
     * Enum identifying side of a document being scanned.
     */
    public enum Side {
        /**
         * Front side of the document.
         */
        FRONT,
        /**
         * Back side of the document.
         */
        BACK
    }
}
