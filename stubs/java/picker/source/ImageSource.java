package picker.source;

/**
 * Stands in for the image picker library's (com.github.dhaval2404:imagepicker, not on Maven
 * Central) image source: the camera, the gallery, or a chooser between both.
 */
public enum ImageSource {
    GALLERY, CAMERA, BOTH
}
