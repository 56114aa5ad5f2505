/*
 * Adapts a ResponseHandler to the ResponseCallback interface, passing each response's text, status
 * code, error, body bytes and headers to the handler unchanged and in order.
 */
package app.measurement.service;

import java.util.List;
import java.util.Map;

public final class ResponseForwarder implements ResponseCallback {
    public final ResponseHandler handler;

    public ResponseForwarder(ResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onResponse(String response, int statusCode, Throwable error, byte[] body, Map<String, List<String>> headers) {
        this.handler.handleResponse(response, statusCode, error, body, headers);
    }
}
