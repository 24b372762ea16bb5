// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (Google Maps SDK): a marker
// icon, either a bitmap or a bitmap resource decoded when the marker is added.
package com.google.android.gms.maps.model;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.TypedValue;

public final class BitmapDescriptor {

    private final Bitmap mBitmap;
    private final int mResourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        mBitmap = bitmap;
        mResourceId = resourceId;
    }

    /**
     * Throws IllegalArgumentException when there is no bitmap or the resource is not a bitmap
     * file (an XML drawable such as a vector or a shape can't be decoded).
     */
    public Bitmap decode(Resources resources) {
        Bitmap bitmap = mBitmap;
        if (bitmap == null && mResourceId != 0) {
            TypedValue file = new TypedValue();
            resources.getValue(mResourceId, file, true);
            if (file.string == null || !file.string.toString().endsWith(".xml")) {
                bitmap = BitmapFactory.decodeResource(resources, mResourceId);
            }
        }
        if (bitmap == null) {
            throw new IllegalArgumentException("Failed to decode image. The provided image must be a Bitmap.");
        }
        return bitmap;
    }
}
