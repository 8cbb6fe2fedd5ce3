/*
 * Retrofit builds the requests from the annotations: each path is resolved against the base URL,
 * and @Query arguments become URL-encoded parameters. A @Body JsonObject is written as JSON by the
 * Gson converter that RetrofitServiceGenerator installs. An implementation comes from
 * RetrofitServiceGenerator.createService, and every method returns an unstarted Call that the
 * caller runs with enqueue or execute.
 */
package com.alranix.citizenchat.utils.retrofitcalls;

import com.alranix.citizenchat.models.community.CommunitySsucces;
import com.alranix.citizenchat.models.community.ComunityModel;
import com.alranix.citizenchat.models.community.GetCommunityDetails;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The community calls, relative to GlobalValues.RECOMMENDATION_BASE_URL (where the community
 * member list, "community/joined/memberlist", also lives). Lists take the user and a page number
 * as query values; actions post the Gson body the caller builds.
 */
public interface RetrofitAPICall {

    /**
     * Paths have no leading slash, so they keep the base URL's own path. A null user or page
     * number is left out of the query string rather than sent empty.
     */
    @GET("community/list")
    Call<ComunityModel> Community_list(@Query("userID") String userID,
                                       @Query("paginationNumber") String paginationNumber);

    /**
     * All three values go in the query string, so a search name with spaces or symbols is
     * URL-encoded.
     */
    @GET("community/search")
    Call<ComunityModel> Community_list_search(@Query("searchName") String searchName,
                                              @Query("userID") String userID,
                                              @Query("paginationNumber") String paginationNumber);

    @GET("community/joined/list")
    Call<ComunityModel> Join_list(@Query("userID") String userID,
                                  @Query("paginationNumber") String paginationNumber);

    @GET("community/details")
    Call<GetCommunityDetails> getCommunityDetails(@Query("communityID") String communityID);

    /**
     * The JSON body is whatever the caller built; no field names are fixed by this interface.
     */
    @POST("community/join")
    Call<CommunitySsucces> Join_community(@Body JsonObject body);

    /**
     * A DELETE that carries its identifiers in the query string and has no body.
     */
    @DELETE("community/exit")
    Call<CommunitySsucces> Exit_community(@Query("communityID") String communityID,
                                          @Query("userID") String userID);

    @GET("community/request/list")
    Call<ComunityModel> Request_list_all(@Query("userID") String userID,
                                         @Query("paginationNumber") String paginationNumber);

    @GET("community/request/list/popular")
    Call<ComunityModel> Request_list_popular(@Query("userID") String userID,
                                             @Query("paginationNumber") String paginationNumber);

    /**
     * Like the other request lists, with an extra days value, also sent as a string.
     */
    @GET("community/request/list/days")
    Call<ComunityModel> Request_list_days(@Query("userID") String userID,
                                          @Query("days") String days,
                                          @Query("paginationNumber") String paginationNumber);

    @POST("community/request/add")
    Call<CommunitySsucces> commmunity_req(@Body JsonObject body);

    @POST("community/request/edit")
    Call<CommunitySsucces> commmunity_req_edit(@Body JsonObject body);

    /**
     * No user value is sent; the caller is identified only through the Authorization header the
     * interceptor adds.
     */
    @DELETE("community/request/delete")
    Call<CommunitySsucces> community_req_delete(@Query("communityID") String communityID);

    @POST("community/member/report")
    Call<CommunitySsucces> commmunity_member_report(@Body JsonObject body);

    @POST("community/report")
    Call<CommunitySsucces> commmunity_community_report(@Body JsonObject body);
}
