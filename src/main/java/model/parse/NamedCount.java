package model.parse;

/**
 * Simple label and peer uid pair. Both fields are public and mutable.
 */
public class NamedCount {
    public String label;
    public int uid;

    public NamedCount(String label, int uid) {
        this.label = label;
        this.uid = uid;
    }
}
