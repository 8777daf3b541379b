/*
 * Declares one GET whose address comes from the caller through @Url, with lang_id and page_ids
 * appended as query parameters. A relative url resolves against the base URL.
 */
package com.talnetro.android_app.data.network.repository;

import com.talnetro.android_app.data.network.model.pages.TPagesBundle;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface PagesRemoteRepository {

    @GET
    Flowable<TPagesBundle> getPagesBundle(final @Url String url,
                                          @Query("lang_id") final int langId,
                                          @Query("page_ids") final int pageIds);
}
