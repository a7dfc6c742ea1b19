// Stand-in for Firebase Remote Config. Defaults come from the app's XML resource; the server's
// values are a local file, remote_config.properties in the app's files dir, read by fetch and
// put in force by activate.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    /** Reads {@code <entry><key/><value/></entry>} pairs of the XML resource. */
    public synchronized void setDefaults(int xmlResource) {
        try (XmlResourceParser parser = context().getResources().getXml(xmlResource)) {
            String tag = null, key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText().trim();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag) && key != null) {
                    defaults.put(key, parser.getText());
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Can't read remote config defaults", e);
        }
    }

    /** The values of the last fetch come into force. */
    public synchronized boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        active.clear();
        active.putAll(fetched);
        fetched = null;
        return true;
    }

    /** Takes the server's values from the local file; they wait for activate. */
    public synchronized void fetch(long cacheExpirationSeconds) {
        // Runs at once and returns nothing, where Firebase returns a Task. cacheExpirationSeconds
        // is ignored. A missing or unreadable file keeps any earlier fetch and reports no failure.
        File file = new File(context().getFilesDir(), "remote_config.properties");
        if (!file.isFile()) {
            return;
        }
        Properties values = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            values.load(in);
        } catch (IOException e) {
            return;
        }
        fetched = new HashMap<>();
        for (String key : values.stringPropertyNames()) {
            fetched.put(key, values.getProperty(key));
        }
    }

    public synchronized String getString(String key) {
        if (active.containsKey(key)) {
            return active.get(key);
        }
        return defaults.containsKey(key) ? defaults.get(key) : "";
    }

    private static Context context() {
        return ActivityThread.currentApplication();
    }
}
