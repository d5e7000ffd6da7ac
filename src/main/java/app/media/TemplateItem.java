package app.media;

import d.i.d.b0.a_2;
import d.i.d.b0.c_2;

/**
 * Template entry. Each field is tagged with a fixed snake_case key, such as "image_url" for
 * imageUrl. Unset fields stay null, or 0 for width, height and duration.
 */
public class TemplateItem {

    @a_2
    @c_2("id")
    public String id;
    @a_2
    @c_2("name")
    public String name;
    @a_2
    @c_2("image_url")
    public String imageUrl;
    @a_2
    @c_2("video_url")
    public String videoUrl;
    @a_2
    @c_2("asset_url")
    public String assetUrl;
    @a_2
    @c_2("asset_name")
    public String assetName;
    @a_2
    @c_2("width")
    public int width;
    @a_2
    @c_2("height")
    public int height;
    @a_2
    @c_2("duration")
    public int duration;

    public String getAssetName() {
        return assetName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }
}
