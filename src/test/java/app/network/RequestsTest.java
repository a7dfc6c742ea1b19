/*
 * Runs the sample request screens under Robolectric against a users API stub, whose address is
 * passed through the chatinsite.usersApi system property. It also drives RequestHelper.sendRequest
 * against a local echo server. Both servers start once for the class and stop at the end, when the
 * property is also cleared. Network calls finish on other threads, so each test polls through
 * waitFor, which advances the main looper between real sleeps until the awaited result appears.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.chatinsite.qro.R;
import com.sun.net.httpserver.HttpServer;
import com.valratro.michael.gonzalez.managermodule.clean.presentation.ui.activitys.MainActivityClean;
import com.valratro.michael.gonzalez.managermodule.test.owner.activitys.SampleRequestActivity;

import app.data.provider.NetworkProvider;
import app.network.request.RequestContext;
import app.network.response.ResponseHandlers.HandlerResponseCallback;
import app.network.volley.ApiCallback;
import app.network.volley.RequestHelper;
import demoapi.UsersApiServer;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The sample request screens against the demo users API stand-in, and RequestHelper's requests. */
@RunWith(RobolectricTestRunner.class)
public class RequestsTest {
    private static UsersApiServer users;
    /** Answers every request with its method, address and body as JSON. */
    private static HttpServer echo;

    @BeforeClass
    public static void startServers() throws Exception {
        users = new UsersApiServer("stubs/demoapi/users.properties");
        // Binding to port 0 on loopback lets the system pick a free port; send reads it back from
        // getAddress.
        echo = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        echo.createContext("/", exchange -> {
            JSONObject seen = new JSONObject();
            try {
                seen.put("method", exchange.getRequestMethod());
                seen.put("uri", exchange.getRequestURI().toString());
                // String.valueOf turns a missing Content-Type header into the text null instead of
                // failing.
                seen.put("type", String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")));
                seen.put("body", new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
            byte[] body = seen.toString().getBytes(StandardCharsets.UTF_8);
            // Any path containing fail gets status 500, which serverErrorsReachTheCallback relies
            // on; passing the body length sends the response with a fixed length.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().contains("fail") ? 500 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        echo.start();
    }

    @AfterClass
    public static void stopServers() {
        users.stop();
        echo.stop(0);
        System.clearProperty("chatinsite.usersApi");
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds, each idling the main looper by 10 ms and sleeping 50 ms. A result
        // therefore gets roughly 10 seconds of real time before the assertion fails with timed
        // out.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(50);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static String text(android.app.Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_test)).getText().toString();
    }

    @Test
    public void sampleRequestShowsTheEmailOfUserTwo() throws Exception {
        // Set before the activity is built so its request uses the stub's address.
        System.setProperty("chatinsite.usersApi", users.url());
        SampleRequestActivity sample = Robolectric.buildActivity(SampleRequestActivity.class).setup().get();
        waitFor(() -> !text(sample).isEmpty());
        assertEquals("luis.garcia@demo.example", text(sample));
    }

    @Test
    public void aFailedSampleRequestIsShownAsAnError() throws Exception {
        System.setProperty("chatinsite.usersApi", users.url() + "/missing");
        SampleRequestActivity sample = Robolectric.buildActivity(SampleRequestActivity.class).setup().get();
        waitFor(() -> ShadowAlertDialog.getLatestDialog() != null);
        // On failure the text view stays empty and the error dialog shows the error's class name.
        assertEquals("", text(sample));
        TextView message = ShadowAlertDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("com.android.volley.ClientError", message.getText().toString());
    }

    @Test
    public void cleanSampleShowsTheEmailOfUserTwo() throws Exception {
        System.setProperty("chatinsite.usersApi", users.url());
        MainActivityClean clean = Robolectric.buildActivity(MainActivityClean.class).setup().get();
        waitFor(() -> !text(clean).isEmpty());
        assertEquals("luis.garcia@demo.example", text(clean));

        // Pointing at a path the stub does not serve makes the next provider call fail.
        System.setProperty("chatinsite.usersApi", users.url() + "/missing");
        Exception[] failed = new Exception[1];
        java.util.HashMap<String, String> params = new java.util.HashMap<>();
        params.put("algo", "2");
        NetworkProvider.provide().execute(new HandlerResponseCallback() {
            public void onSuccess(Object result, RequestContext requestContext) {
            }

            public void onError(Exception exception, RequestContext requestContext) {
                failed[0] = exception;
            }
        }, null, null, params);
        // The check follows execute directly, so the error callback must have run before execute
        // returns.
        assertTrue(failed[0] instanceof java.io.FileNotFoundException);
    }

    /** Sends one request through RequestHelper and returns what the callback got. */
    private static Object send(int method, String path, Map<String, String> params) throws Exception {
        // A one-element array lets the anonymous callback store the outcome; it holds either the
        // success object or the VolleyError.
        Object[] outcome = new Object[1];
        RequestHelper.sendRequest(RuntimeEnvironment.getApplication(), method,
                "http://127.0.0.1:" + echo.getAddress().getPort() + path, params, new ApiCallback() {
                    public void onSuccess(Object object) {
                        outcome[0] = object;
                    }

                    public void onError(VolleyError error) {
                        outcome[0] = error;
                    }
                });
        waitFor(() -> outcome[0] != null);
        return outcome[0];
    }

    @Test
    public void getPutsTheParametersInTheAddress() throws Exception {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("a", "1");
        params.put("b", "Ana Sofía");
        // Method 0 is Volley's GET and 1 is POST.
        JSONObject seen = (JSONObject) send(0, "/x", params);
        assertEquals("GET", seen.getString("method"));
        // The expected address shows a slash added before the query, spaces encoded as plus and
        // non-ASCII characters UTF-8 percent-encoded, with parameters in insertion order.
        assertEquals("/x/?a=1&b=Ana+Sof%C3%ADa", seen.getString("uri"));
    }

    @Test
    public void postSendsAFormOrJson() throws Exception {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("a", "1");
        params.put("b", "pan & café");
        JSONObject form = (JSONObject) send(1, "/x", params);
        assertEquals("POST", form.getString("method"));
        assertEquals("a=1&b=pan+%26+caf%C3%A9", form.getString("body"));
        assertTrue(form.getString("type").startsWith("application/x-www-form-urlencoded"));

        // The same map with isjson added switches the body to JSON, with every parameter, isjson
        // included, under a data object.
        params.put("isjson", "1");
        JSONObject json = new JSONObject(((JSONObject) send(1, "/x", params)).getString("body"));
        assertEquals("pan & café", json.getJSONObject("data").getString("b"));
        assertEquals("1", json.getJSONObject("data").getString("isjson"));
    }

    @Test
    public void serverErrorsReachTheCallback() throws Exception {
        // No parameters are sent; the 500 status must arrive in the error's networkResponse.
        VolleyError error = (VolleyError) send(0, "/fail", null);
        assertEquals(500, error.networkResponse.statusCode);
    }
}
