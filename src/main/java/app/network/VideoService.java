package app.network;

import app.media.TemplateItem;
import i.c0.d_2;
import i.c0.p;

import java.util.List;

public interface VideoService {
    /**
     * All four query values are boxed types, so a caller may pass null for any of them.
     */
    @d_2("videos")
    i.b_2<ApiResponse<List<TemplateItem>>> listVideos(@p("skip") Integer skip,
                                                      @p("limit") Integer limit,
                                                      @p("order_by") Integer orderBy,
                                                      @p("search") String search);
}
