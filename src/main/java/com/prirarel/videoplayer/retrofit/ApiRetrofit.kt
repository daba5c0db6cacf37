/*
 * Declares a Retrofit GET on "posts", decoded into PostNewsItem objects.
 */
package com.prirarel.videoplayer.retrofit

import retrofit2.http.GET

interface ApiRetrofit  {

    @GET("posts")
    suspend fun getPost():List<PostNewsItem>

}
