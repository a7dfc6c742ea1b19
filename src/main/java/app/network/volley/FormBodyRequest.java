package app.network.volley;

import e.c.a.a.i_2;
import e.c.a.r;

/**
 * Request whose body and content type (form-urlencoded by default) are supplied by the caller.
 */
final class FormBodyRequest extends i_2 {
    final StringBuilder body;
    final String contentType;

    FormBodyRequest(int method, String url, String requestBody, r.Listener listener,
                    r.ErrorListener errorListener, StringBuilder body, String contentType) {
        super(method, url, requestBody, listener, errorListener);
        this.body = body;
        this.contentType = contentType;
    }

    @Override
    public byte[] a() {
        // The body sent is this builder's contents, not the requestBody string; getBytes() uses
        // the platform default charset.
        return body.toString().getBytes();
    }

    @Override
    public String b() {
        // Null falls back to form-urlencoded, which is the value sendRequest always passes.
        return contentType == null
                ? "application/x-www-form-urlencoded; charset=UTF-8"
                : contentType;
    }
}
