// Stand-in for Firebase Remote Config (a_2), one per application. It keeps defaults per
// namespace; no config server answers here, so fetch d() completes successfully at once with the
// values a run or test handed over as the server's with serverValues(...) (none by default);
// activate b() promotes them, and a(key, namespace) reads a boolean from the activated values,
// then the defaults. Like the real one it finds the application itself: d is taken from
// android.app.ActivityThread.currentApplication() by reflection.
package com.google.firebase.b;

import android.content.Context;

import com.google.android.gms.c.e;
import com.google.android.gms.internal.akz;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.regex.Pattern;

public class a_2 {

    // The namespace that fetched values belong to.
    private static final String DEFAULT_NAMESPACE = "configns:firebase";
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    private static a_2 instance;

    public final ReadWriteLock e = new ReentrantReadWriteLock();
    public final Applied c = new Applied();
    public final Context d;

    private final Map<String, Map<String, Object>> defaults = new HashMap<>();
    private Map<String, String> server = new HashMap<>();
    private Map<String, String> fetched;
    private Map<String, String> activated = new HashMap<>();

    private a_2(Context context) {
        d = context;
    }

    // The instance of the running application (a new application gets a new one).
    public static synchronized a_2 a() {
        Context application = currentApplication();
        if (instance == null || instance.d != application) {
            instance = new a_2(application);
        }
        return instance;
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    // Run/test hook: the values the config server answers the next fetches with.
    public static void serverValues(Map<String, String> values) {
        a_2 config = a();
        config.e.writeLock().lock();
        try {
            config.server = values == null ? new HashMap<String, String>() : new HashMap<>(values);
        } finally {
            config.e.writeLock().unlock();
        }
    }

    // Set defaults of a namespace.
    public void a(Map<String, Object> values, String namespace) {
        e.writeLock().lock();
        try {
            defaults.put(namespace, new HashMap<>(values));
        } finally {
            e.writeLock().unlock();
        }
    }

    // Fetch.
    public e<Void> d() {
        e.writeLock().lock();
        try {
            fetched = new HashMap<>(server);
        } finally {
            e.writeLock().unlock();
        }
        return new e<Void>(true);
    }

    // Activate fetched: true if the activated values changed.
    public boolean b() {
        e.writeLock().lock();
        try {
            if (fetched == null) {
                return false;
            }
            boolean changed = !fetched.equals(activated);
            activated = fetched;
            fetched = null;
            return changed;
        } finally {
            e.writeLock().unlock();
        }
    }

    // Get boolean.
    public boolean a(String key, String namespace) {
        e.readLock().lock();
        try {
            Object value = null;
            if (DEFAULT_NAMESPACE.equals(namespace)) {
                value = activated.get(key);
            }
            if (value == null && defaults.get(namespace) != null) {
                value = defaults.get(namespace).get(key);
            }
            return value != null && TRUE.matcher(String.valueOf(value).trim()).matches();
        } finally {
            e.readLock().unlock();
        }
    }

    // Which defaults resource was applied to each namespace (c), and the config's stamp (b).
    public static class Applied {

        public final Map<String, akz> c = new HashMap<>();
        public long b;
    }
}
