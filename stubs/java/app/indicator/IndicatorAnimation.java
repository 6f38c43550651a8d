package app.indicator;

/**
 * Stands in for IndicatorAnimationType of the smarteist auto image slider (served by no registry):
 * how the page dots move between pages.
 */
public enum IndicatorAnimation {
    NONE, COLOR, SCALE, WORM, SLIDE, FILL, THIN_WORM, DROP, SWAP, SCALE_DOWN
}
