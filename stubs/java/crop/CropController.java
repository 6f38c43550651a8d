package crop;

/** Stands in for uCrop's (not served) crop screen that owns a crop callback; no member is called. */
public interface CropController {
}
