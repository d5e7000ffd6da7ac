/*
 * Retrofit API for fetching pages of TemplateItem records, with each reply wrapped in an
 * ApiResponse.
 */
package app.network;

import app.media.TemplateItem;
import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.List;

public interface VideoService {
    /**
     * Retrofit leaves any null argument out of the query string, and the returned Call sends
     * nothing until it is executed or enqueued.
     */
    @GET("videos")
    retrofit2.Call<ApiResponse<List<TemplateItem>>> listVideos(@Query("skip") Integer skip,
                                                      @Query("limit") Integer limit,
                                                      @Query("order_by") Integer orderBy,
                                                      @Query("search") String search);
}
