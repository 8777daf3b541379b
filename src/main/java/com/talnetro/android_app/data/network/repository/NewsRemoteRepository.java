/*
 * Declares Retrofit GET endpoints for news: start-working items, items for a language optionally
 * bounded by from and to, a text search, a single item, its raw content, and categories. Every
 * path begins with a slash, so each one resolves from the host root of the base URL.
 */
package com.talnetro.android_app.data.network.repository;

import com.talnetro.android_app.data.network.model.news.TNewsCategory;
import com.talnetro.android_app.data.network.model.news.TNewsItem;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NewsRemoteRepository {

    @GET("/news/items/startWorking")
    @Headers("Accept-Encoding: gzip")
    Flowable<List<TNewsItem>> getStartWorkingNewsItems(@Query("langId") final int langId);

    /**
     * from and to are Strings, so passing null drops that bound from the query. The caller chooses
     * their format.
     */
    @GET("/news/items")
    @Headers("Accept-Encoding: gzip")
    Flowable<List<TNewsItem>> getNewsItems(@Query("langId") final int langId,
                                           @Query("from") final String from,
                                           @Query("to") final String to);

    @GET("/news/items/{news_item_id}")
    @Headers("Accept-Encoding: gzip")
    Flowable<TNewsItem> getNewsItem(@Path("news_item_id") final int newsItemId,
                                    @Query("langId") final int langId);

    /**
     * Adds a free-text query parameter. Retrofit URL-encodes it, so the caller passes the text
     * unencoded.
     */
    @GET("/news/items/search")
    @Headers("Accept-Encoding: gzip")
    Flowable<List<TNewsItem>> searchNewsItems(@Query("query") final String query,
                                              @Query("langId") final int langId,
                                              @Query("from") final String from,
                                              @Query("to") final String to);

    @GET("/news/categories")
    @Headers("Accept-Encoding: gzip")
    Flowable<List<TNewsCategory>> getNewsCategories(@Query("langId") final int langId);

    /**
     * The content arrives as a raw ResponseBody that the caller reads and closes, whereas
     * getNewsItem returns the decoded item.
     */
    @GET("/news/items/{news_item_id}/content")
    @Headers("Accept-Encoding: gzip")
    Flowable<ResponseBody> getNewsItemContent(@Path("news_item_id") final int newsItemId,
                                              @Query("langId") final int langId);
}
