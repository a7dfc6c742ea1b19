/*
 * Fetches one user record with a blocking HttpURLConnection GET and reports it through a
 * HandlerResponseCallback. execute stores the params first, because getUrl reads the "algo" entry
 * from that field. The body is read as UTF-8 text by readStream, turned into a UserInfo by
 * parseResponse, and passed to onSuccess with the request context. Any exception along the way
 * goes to onError instead. The caller's thread waits for up to the connect and read timeouts.
 */
package app.network.handler;

import android.content.Context;
import android.util.Log;

import app.network.model.UserInfo;
import app.network.response.ResponseHandlers.HandlerResponseCallback;
import app.network.request.RequestContext;
import app.network.request.RequestHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeHttpHandler implements RequestHandler {

    private static final String DEBUG_TAG = "HandlerSampleNativeHttp";

    private HashMap<String, String> params;

    @Override
    public void execute(HandlerResponseCallback handlerResponseCallback, RequestContext requestContext, Context context, HashMap<String, String> params) {
        try {
            // Kept in a field because getUrl takes no arguments and reads the key from here.
            this.params = params;

            InputStream in = null;

            try {
                URL url = new URL(getUrl());
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setReadTimeout(10000 /* milliseconds */);
                conn.setConnectTimeout(15000 /* milliseconds */);
                conn.setRequestMethod(getMethod());
                conn.setDoInput(true);
                conn.connect();

                int response = conn.getResponseCode();
                Log.d(DEBUG_TAG, "The response is: " + response);
                in = conn.getInputStream();

                String result = readStream(in);
                handlerResponseCallback.onSuccess(parseResponse(result),requestContext);

            } catch (Exception e) {
                // Failures inside the request, such as a status of 400 or above, are logged and
                // reach onError.
                Log.e(DEBUG_TAG, e.getMessage());
                handlerResponseCallback.onError(e, requestContext);
            } finally {
                // in stays null when the failure comes before getInputStream returns, so close is
                // skipped then.
                if (in != null) {
                    in.close();
                }
            }
        } catch (Exception e) {
            // Catches failures from closing the stream in the finally block and reports them
            // through onError as well.
            handlerResponseCallback.onError(e, requestContext);
        }
    }

    public String getUrl() {
        return System.getProperty("chatinsite.usersApi", "https://reqres.in/api") + "/users/" + params.get("algo");
    }

    public String getMethod() {
        return "GET";
    }


    private static String readStream(InputStream is) throws IOException {
        char[] buf = new char[4096];
        Reader r = new InputStreamReader(is, "UTF8");
        StringWriter s = new StringWriter();

        // Reads chunks of up to 4096 chars and appends them until read returns -1 at end of
        // stream.
        for(;;) {
            int n = r.read(buf);
            if (-1 == n) {
                return s.toString();
            }

            s.write(buf, 0, n);
        }
    }

    public Object parseResponse(Object response) {
        JSONObject json = null;
        try {
            // On invalid JSON the stack trace is printed and json stays null.
            json = new JSONObject(String.valueOf(response));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // If json is null or has no "data" object, the catch builds UserInfo from the whole
        // object; a null json then gives id 0 and email null.
        try {
            // this is used for reqres.in api
            return new UserInfo(json.getJSONObject("data"));
        } catch (JSONException | NullPointerException e) {
            // this is used for everything else (for a well formed JSON)
            return new UserInfo(json);
        }
    }

}
