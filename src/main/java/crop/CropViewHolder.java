/*
 * Exposes a UCropView through the CropViewCallback type, with the reference fixed at construction.
 */
package crop;

import com.yalantis.ucrop.view.UCropView;

import croplisteners.CropViewCallback;

public class CropViewHolder implements CropViewCallback {

    public final UCropView cropView;

    public CropViewHolder(UCropView cropView) {
        this.cropView = cropView;
    }

}
