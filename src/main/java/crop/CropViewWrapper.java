/*
 * Exposes a UCropView through the CropViewListener type, with the reference fixed at construction.
 */
package crop;

import com.yalantis.ucrop.view.UCropView;

import croplisteners.CropViewListener;

public class CropViewWrapper implements CropViewListener {

    public final UCropView cropView;

    public CropViewWrapper(UCropView cropView) {
        this.cropView = cropView;
    }

}
