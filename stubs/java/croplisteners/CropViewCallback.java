package croplisteners;

/** Stands in for a uCrop (not served) listener of the crop view; no member of it is called. */
public interface CropViewCallback {
}
