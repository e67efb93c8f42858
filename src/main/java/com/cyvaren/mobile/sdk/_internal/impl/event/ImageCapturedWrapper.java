/*
 * Relays captured images from the bus to an image-captured listener, stamping each Image with the
 * latest X and Y level readings. Those readings come from LevelChangedEvent and are kept in
 * fields. An image therefore gets whatever level arrived last, or 0 if none has arrived.
 */
package com.cyvaren.mobile.sdk._internal.impl.event;

import com.cyvaren.kmc.ken.engines.data.Image;
import com.cyvaren.kmc.kui.uicontrols.ImageCapturedEvent;
import com.cyvaren.kmc.kui.uicontrols.ImageCapturedListener;
import com.cyvaren.kmc.kut.utilities.error.KmcException;
import com.squareup.otto.Subscribe;

public final class ImageCapturedWrapper extends ListenerWrapper<ImageCapturedListener> {

    private float levelX;
    private float levelY;

    public ImageCapturedWrapper(ImageCapturedListener listener) {
        super(listener, ImageCapturedListener.class);
    }

    @Subscribe
    public void onLevelChanged(LevelChangedEvent event) {
        levelX = event.levelX;
        levelY = event.levelY;

    }

    @Subscribe
    public void onImageCapturedBus(ImageCapturedBusEvent event) {
        try {

            try {
                final Image.FriendI setter = event.image.new FriendI("com.cyvaren.kmc.kui.uicontrols");
                setter.setLevelX(levelX);
                setter.setLevelY(levelY);
            } catch (KmcException e) {
                e.printStackTrace();
            }

            listener.onImageCaptured(new ImageCapturedEvent(this, event.image));
        } catch (Exception e) {
            handleException(e);
        }
    }
}
