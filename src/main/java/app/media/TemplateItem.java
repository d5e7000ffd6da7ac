/*
 * Maps one template record from JSON through Gson, where each field's SerializedName gives its
 * key, such as image_url for imageUrl. The Expose marks only matter when Gson is built to exclude
 * unmarked fields. Keys absent from the JSON leave nulls and zeros.
 */
package app.media;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TemplateItem {

    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("image_url")
    public String imageUrl;
    @Expose
    @SerializedName("video_url")
    public String videoUrl;
    @Expose
    @SerializedName("asset_url")
    public String assetUrl;
    @Expose
    @SerializedName("asset_name")
    public String assetName;
    @Expose
    @SerializedName("width")
    public int width;
    @Expose
    @SerializedName("height")
    public int height;
    @Expose
    @SerializedName("duration")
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
