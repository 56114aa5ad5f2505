/*
 * Plain JUnit checks of how ApiResponse.Companion.create maps Retrofit results. A non-null body
 * becomes ApiSuccessResponse, and a null body or HTTP 204 becomes ApiEmptyResponse. An error
 * response carries its body text, and an IOException without a message gives the fixed text
 * "unknown error".
 */
package com.lordavex.fast.simplevpnpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lordavex.fast.simplevpnpro.repositories.ApiEmptyResponse;
import com.lordavex.fast.simplevpnpro.repositories.ApiErrorResponse;
import com.lordavex.fast.simplevpnpro.repositories.ApiResponse;
import com.lordavex.fast.simplevpnpro.repositories.ApiSuccessResponse;
import java.io.IOException;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.Response;

public class ApiResponseTest {
    private static final ApiResponse.Companion API = ApiResponse.Companion;

    @Test
    public void successWithBodyCarriesIt() {
        assertEquals("x", ((ApiSuccessResponse<String>) API.create(Response.success("x"))).getBody());
    }

    @Test
    public void nullBodyOr204IsEmpty() {
        assertTrue(API.create(Response.success(null)) instanceof ApiEmptyResponse);
        // 204 counts as empty even though a body "x" is supplied.
        assertTrue(API.create(Response.success(204, "x")) instanceof ApiEmptyResponse);
    }

    @Test
    public void errorCarriesBodyTextOrFallsBackToAFixedText() {
        ResponseBody bad = ResponseBody.create("Not found", MediaType.get("text/plain"));
        // The 404's plain-text body becomes the error message word for word.
        assertEquals("Not found", ((ApiErrorResponse<?>) API.create(Response.error(404, bad))).getErrorMessage());
        assertEquals("unknown error", API.create(new IOException()).getErrorMessage());
    }
}
