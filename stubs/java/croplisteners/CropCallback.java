package croplisteners;

/** Stands in for a uCrop (not served) callback of a crop screen; no member of it is called. */
public interface CropCallback {
}
