package croplisteners;

/** Stands in for a uCrop (not served) listener of the crop overlay; no member of it is called. */
public interface CropViewListener {
}
