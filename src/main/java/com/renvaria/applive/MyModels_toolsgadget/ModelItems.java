/*
 * Holds one guide item. Every field is set only in a constructor, and none has a setter. The
 * three-argument constructor is enough for list rows. The long one adds the detail-screen styling,
 * link and text, and chains to the short one for id, title and image.
 */
package com.renvaria.applive.MyModels_toolsgadget;

/**
 * One guide item. Its id is the item's index in the downloaded array.
 */
public class ModelItems {

    private int id;
    /**
     * A String field a constructor does not set stays null. Its getter then returns null, for
     * example getColor on an item built with three arguments.
     */
    private String title, image, color, text_size, link_title, setLink, image_link, text, background;
    private boolean isLink, isNative;

    /**
     * isLink and isNative default to false here, so getIsLink reports no link for items built this
     * way.
     */
    public ModelItems(int id, String title, String image) {
        this.id = id;
        this.title = title;
        this.image = image;
    }

    public ModelItems(int id, String title, String image, String color, String text_size, boolean isLink,
                      String link_title, String setLink, String image_link, String text, boolean isNative,
                      String background) {
        // Chaining keeps the assignment of id, title and image in one place.
        this(id, title, image);
        this.color = color;
        this.text_size = text_size;
        this.isLink = isLink;
        this.link_title = link_title;
        this.setLink = setLink;
        this.image_link = image_link;
        this.text = text;
        this.isNative = isNative;
        this.background = background;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getColor() {
        return color;
    }

    public String getText_size() {
        return text_size;
    }

    public boolean getIsLink() {
        return isLink;
    }

    public String getLink_title() {
        return link_title;
    }

    public String getSetLink() {
        return setLink;
    }

    public String getText() {
        return text;
    }

    public String getBackground() {
        return background;
    }
}
