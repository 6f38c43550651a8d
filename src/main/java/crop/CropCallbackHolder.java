/*
 * Holds a CropController as a CropCallback, fixed once at construction.
 */
package crop;

import croplisteners.CropCallback;

public class CropCallbackHolder implements CropCallback {

    public final CropController callback;

    public CropCallbackHolder(CropController callback) {
        this.callback = callback;
    }


}
