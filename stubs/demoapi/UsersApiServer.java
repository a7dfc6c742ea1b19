// Stand-in for the demo users API that the sample request screens call (its public host can't be
// reached here). It answers GET <base>/users/<id> on loopback from users.properties beside it;
// point the app at it with the system property chatinsite.usersApi = url().
package demoapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public final class UsersApiServer {
    private final HttpServer server;
    private final Properties users = new Properties();

    /** Starts on a free loopback port, serving the users of the given id=email file. */
    public UsersApiServer(String usersFile) throws IOException {
        try (InputStream in = new FileInputStream(usersFile)) {
            users.load(in);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/users/", this::answer);
        server.start();
    }

    /** The base address the app's handlers append "/users/<id>" to. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String id = exchange.getRequestURI().getPath().substring("/api/users/".length());
        String email = "GET".equals(exchange.getRequestMethod()) && id.matches("\\d+") ? users.getProperty(id) : null;
        byte[] body = (email == null ? "{}" : "{\"data\":{\"id\":" + id + ",\"email\":\"" + email + "\"}}")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(email == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
