package model.parse;

/**
 * Simple label and count pair. Both fields are public and mutable.
 */
public class NamedCount {
    public String label;
    public int count;

    public NamedCount(String label, int count) {
        this.label = label;
        this.count = count;
    }
}
