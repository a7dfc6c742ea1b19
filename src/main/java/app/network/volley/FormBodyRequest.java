/*
 * Volley request that sends a caller-built body and parses the reply as a JSON object.
 * RequestHelper creates it with a body for form-encoded or JSON data, and it routes the parsed
 * object or a ParseError to the listeners passed in.
 */
package app.network.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * Request whose body and content type (form-urlencoded by default) are supplied by the caller.
 */
final class FormBodyRequest extends JsonRequest<JSONObject> {
    final StringBuilder body;
    final String contentType;

    /**
     * The bytes actually sent come from the body builder through getBody; requestBody only reaches
     * the JsonRequest superclass.
     */
    FormBodyRequest(int method, String url, String requestBody, Response.Listener<JSONObject> listener,
                    Response.ErrorListener errorListener, StringBuilder body, String contentType) {
        super(method, url, requestBody, listener, errorListener);
        this.body = body;
        this.contentType = contentType;
    }

    @Override
    public byte[] getBody() {
        // String.getBytes() with no argument encodes in the platform default charset, not the
        // charset named in the content type.
        return body.toString().getBytes();
    }

    @Override
    public String getBodyContentType() {
        // A null contentType, as passed by RequestHelper.sendRequest, selects the form-urlencoded
        // default.
        return contentType == null
                ? "application/x-www-form-urlencoded; charset=UTF-8"
                : contentType;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        // The reply body is read as JSON, in the charset its headers name.
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
            return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            // Bad charset names and non-JSON replies both become a ParseError, which Volley
            // delivers to the error listener.
            return Response.error(new ParseError(e));
        }
    }
}
