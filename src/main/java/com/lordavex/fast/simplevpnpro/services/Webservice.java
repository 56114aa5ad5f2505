/*
 * Declares the Retrofit HTTP API for fetching VPN location configs, requesting authorized configs,
 * sending feedback, looking up a server by IP and checking a purchase. Each method maps to one
 * endpoint under /api/open. @Path arguments are substituted into the URL and @Body objects are
 * serialized as the request body. Most methods return LiveData wrapped in ApiResponse, which needs
 * a matching Retrofit call adapter.
 */
package com.lordavex.fast.simplevpnpro.services;

import androidx.lifecycle.LiveData;

import com.lordavex.fast.simplevpnpro.entities.Feedback;
import com.lordavex.fast.simplevpnpro.entities.FirebaseUserData;
import com.lordavex.fast.simplevpnpro.entities.Location;
import com.lordavex.fast.simplevpnpro.entities.Purchase;
import com.lordavex.fast.simplevpnpro.entities.PurchaseCheckResult;
import com.lordavex.fast.simplevpnpro.entities.Server;
import com.lordavex.fast.simplevpnpro.repositories.ApiResponse;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface Webservice {
    /**
     * The leading slash makes each path resolve from the host root of the base URL, and liteParam
     * fills the {type} segment.
     */
    @GET("/api/open/configs/{type}")
    LiveData<ApiResponse<List<Location>>> getLocations(@Path("type") String liteParam);

    @GET("/api/open/configs/{id}/{type}")
    LiveData<ApiResponse<Location>> getLocation(@Path("id") int id, @Path("type") String liteParam);

    @POST("/api/open/configs/{id}/{type}/auth")
    LiveData<ApiResponse<Location>> getConfigAuth(@Path("id") int id, @Path("type") String liteParam, @Body FirebaseUserData firebaseUser);

    /**
     * Uses the same endpoint as getLocation, but returns an Observable instead of LiveData.
     */
    @GET("/api/open/configs/{id}/{type}")
    Observable<Location> getConfig(@Path("id") int id, @Path("type") String liteParam);

    @POST("/api/open/feedback")
    LiveData<ApiResponse<Object>> feedback(@Body Feedback feedback);

    @GET("/api/open/servers/location/{ip}")
    LiveData<ApiResponse<Server>> getServerLocation(@Path("ip") String ip);

    @POST("/api/open/billing/checkpurchase?package=com.tops.super.fast.free.vpn")
    LiveData<ApiResponse<PurchaseCheckResult>> checkPurchase(@Body Purchase purchase);
}
