package za.co.solrarix.memory.ui;

/**
 * A cross promotion: the banner image and the address it opens.
 */
public class Link {

    protected String image;
    protected String link;

    public Link(String image, String link) {
        this.image = image;
        this.link = link;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
