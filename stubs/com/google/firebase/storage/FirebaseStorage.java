// Stand-in for Firebase Storage: the bucket is a folder in the app's files dir. Download URLs are
// http addresses on loopback, answered from that folder by a small server started on first use.
package com.google.firebase.storage;

import android.app.ActivityThread;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class FirebaseStorage {
    private static HttpServer server;
    private final File bucket;

    private FirebaseStorage(File bucket) {
        this.bucket = bucket;
    }

    public static FirebaseStorage getInstance() {
        // Gives a new object on each call, where Firebase returns one shared instance for the
        // default app.
        return new FirebaseStorage(bucket());
    }

    public StorageReference getReference() {
        return new StorageReference(bucket);
    }

    static File bucket() {
        return new File(ActivityThread.currentApplication().getFilesDir(), "storage");
    }

    /** The address of an object, "http://127.0.0.1:<port>/<path in the bucket>". */
    static synchronized String downloadUrl(File object) throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", FirebaseStorage::answer);
            server.start();
        }
        // The address carries no access token, unlike a Firebase download URL, and stops answering
        // when the process ends.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + bucket().toURI().relativize(object.toURI()).getRawPath();
    }

    private static void answer(HttpExchange exchange) throws IOException {
        File object = new File(bucket(), exchange.getRequestURI().getPath());
        byte[] body = object.isFile() ? Files.readAllBytes(object.toPath()) : new byte[0];
        exchange.sendResponseHeaders(object.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
