package model.parse;

/**
 * Plain holder with public mutable fields. Nothing is validated, so any field may be null.
 */
public class StringBundle {

    public String name;
    public String text;
    public String imageUrl;
    public String link;
    public String tag;

    public StringBundle(String type, String name, String text, String imageUrl, String link, String tag) {
        this.name = name;
        this.text = text;
        this.imageUrl =imageUrl;
        this.link = link;
        this.tag = tag;
    }

}
