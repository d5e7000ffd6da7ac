package app.moreapps.ui.helpers;

/**
 * One entry of the more-apps list: its name, icon URL and store link.
 */
public class MoreApp {
    public String name;
    public String icon;
    public String link;

    public MoreApp(String name, String icon, String link) {
        this.name = name;
        this.icon = icon;
        this.link = link;
    }
}
