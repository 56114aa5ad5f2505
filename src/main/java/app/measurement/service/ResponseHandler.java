/*
 * Handler that takes a response's text, status code, error, raw body and header map in one call.
 */
package app.measurement.service;

import java.util.List;
import java.util.Map;

public interface ResponseHandler {
    void handleResponse(String response, int statusCode, Throwable error, byte[] body, Map<String, List<String>> headers);
}
