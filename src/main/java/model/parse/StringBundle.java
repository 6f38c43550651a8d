/*
 * Plain holder for display strings, each kept exactly as the caller passed it.
 */
package model.parse;

public class StringBundle {

    public String name;
    public String text;
    public String time;
    public String unreadCount;
    public String avatarUrl;

    /**
     * time and unreadCount stay as strings, so callers format them before constructing the object.
     */
    public StringBundle(String type, String name, String text, String time, String unreadCount, String avatarUrl) {
        this.name = name;
        this.text = text;
        this.time =time;
        this.unreadCount = unreadCount;
        this.avatarUrl = avatarUrl;
    }

}
