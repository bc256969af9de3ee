/*
 * Retrofit declarations of three GET calls to the same index.php endpoint, told apart only by
 * their query parameters. Each call sends the API key and returns a Call to execute or enqueue.
 */
package com.belvinex.dsappwall.rest;

import com.belvinex.dsappwall.model.AllAppResponse;
import com.belvinex.dsappwall.model.CheckSuccess;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiInterface {
    @GET("index.php")
    Call<AllAppResponse> GetStartApps(@Query("api_key") String api_key, @Query("actName") String actName);

    @GET("index.php")
    Call<AllAppResponse> GetStartAppsFL(@Query("api_key") String api_key,@Query("first") String first,@Query("last") String last, @Query("actName") String actName);

    @GET("index.php")
    Call<CheckSuccess> Clicks(@Query("api_key") String api_key, @Query("id") String id);

}
