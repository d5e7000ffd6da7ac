/*
 * Holds one media entry's name, path, id, Uri and duration, filled either through the full
 * constructor or through the empty one with the public fields set directly.
 */
package app.media;

import android.net.Uri;

public class MediaItem {
    public String name,path,id;
    public Uri uri;
    public int duration;

    public MediaItem() {
    }

    public MediaItem(String name, String path, int duration, Uri uri, String id) {
        this.name = name;
        this.path = path;
        this.duration = duration;
        this.uri = uri;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public Uri getUri() {
        return uri;
    }
}
