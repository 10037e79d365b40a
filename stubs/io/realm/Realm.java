// Stand-in for Realm: a small working object store. Every instance opened on the same file shares one store of
// live objects, kept in memory and written as JSON (Gson) to a file under the app's files folder after each commit.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public class Realm {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static final Gson GSON = new Gson();
    private static final Map<String, Store> STORES = new HashMap<>();
    private static Context context;
    private static RealmConfiguration defaultConfig;

    private final Store store;
    private final List<RealmChangeListener<Realm>> listeners = new CopyOnWriteArrayList<>();

    private Realm(Store store) {
        this.store = store;
    }

    public static synchronized void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        if (defaultConfig == null) {
            defaultConfig = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration config) {
        defaultConfig = config;
    }

    // Opens the default configuration's instance.
    public static Realm getDefaultInstance() {
        RealmConfiguration config;
        synchronized (Realm.class) {
            if (defaultConfig == null) {
                throw new IllegalStateException("Call Realm.init(context) first");
            }
            config = defaultConfig;
        }
        return getInstance(config);
    }

    // Opens an instance on the configuration's file; instances on the same file share its data.
    public static Realm getInstance(RealmConfiguration config) {
        Store store;
        synchronized (Realm.class) {
            if (context == null) {
                throw new IllegalStateException("Call Realm.init(context) first");
            }
            File file = new File(context.getFilesDir(), config.name);
            store = STORES.get(file.getAbsolutePath());
            if (store == null) {
                store = new Store(file);
                STORES.put(file.getAbsolutePath(), store);
            }
        }
        Realm realm = new Realm(store);
        store.instances.add(realm);
        return realm;
    }

    // Executes a transaction, saves the store and tells every listener on this file.
    public void executeTransaction(Transaction transaction) {
        // A transaction that throws leaves whatever it already changed in memory, unsaved and with
        // no listener told; Realm instead cancels the transaction.
        synchronized (store) {
            transaction.execute(this);
            store.save();
        }
        // Every listener runs on the main looper, whatever thread opened its instance, unlike
        // Realm, which calls each on its own instance's looper thread.
        Handler main = new Handler(Looper.getMainLooper());
        for (Realm realm : store.instances) {
            for (RealmChangeListener<Realm> listener : realm.listeners) {
                main.post(() -> {
                    if (realm.listeners.contains(listener)) {
                        listener.onChange(realm);
                    }
                });
            }
        }
    }

    // By primary key where the class has one, else by the object itself.
    public void insertOrUpdate(Object object) {
        // This stub needs no open write transaction, unlike Realm, which throws outside one. It
        // also stores the argument itself as a live object, whereas Realm copies it and leaves the
        // argument unmanaged.
        store.put(object);
    }

    public <E> RealmQuery<E> where(Class<E> type) {
        return new RealmQuery<>(store, type);
    }

    public void addChangeListener(RealmChangeListener<Realm> listener) {
        // Any thread may register here, unlike Realm, which throws on a thread without a looper.
        listeners.add(listener);
    }

    public void removeChangeListener(RealmChangeListener<Realm> listener) {
        listeners.remove(listener);
    }

    public void close() {
        // A closed instance still works in this stub, unlike Realm, which throws when a closed
        // instance is used.
        listeners.clear();
        store.instances.remove(this);
    }

    static final class Store {
        final File file;
        final Map<String, List<Object>> tables = new LinkedHashMap<>();
        final List<Realm> instances = new CopyOnWriteArrayList<>();

        Store(File file) {
            this.file = file;
            load();
        }

        synchronized List<Object> table(Class<?> type) {
            List<Object> table = tables.get(type.getName());
            if (table == null) {
                table = new ArrayList<>();
                tables.put(type.getName(), table);
            }
            return table;
        }

        synchronized void put(Object object) {
            List<Object> table = table(object.getClass());
            Field key = primaryKey(object.getClass());
            for (Object stored : table) {
                if (stored == object) {
                    return;
                }
                if (key != null && Objects.equals(get(key, stored), get(key, object))) {
                    copy(object, stored);
                    return;
                }
            }
            table.add(object);
            attach(object);
        }

        synchronized void remove(RealmObject object) {
            List<Object> table = table(object.getClass());
            for (int i = 0; i < table.size(); i++) {
                if (table.get(i) == object) {
                    table.remove(i);
                    break;
                }
            }
            object.realmStore = null;
        }

        private void attach(Object object) {
            if (object instanceof RealmObject) {
                ((RealmObject) object).realmStore = this;
            }
        }

        private static Field primaryKey(Class<?> type) {
            for (Class<?> c = type; c != null; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (f.isAnnotationPresent(PrimaryKey.class)) {
                        f.setAccessible(true);
                        return f;
                    }
                }
            }
            return null;
        }

        private static Object get(Field f, Object o) {
            try {
                return f.get(o);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        private static void copy(Object from, Object to) {
            for (Class<?> c = from.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
                        f.setAccessible(true);
                        try {
                            f.set(to, f.get(from));
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
        }

        synchronized void save() {
            JsonObject root = new JsonObject();
            for (Map.Entry<String, List<Object>> entry : tables.entrySet()) {
                JsonArray rows = new JsonArray();
                for (Object o : entry.getValue()) {
                    rows.add(GSON.toJsonTree(o));
                }
                root.add(entry.getKey(), rows);
            }
            try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
                GSON.toJson(root, out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        private void load() {
            if (!file.exists()) {
                return;
            }
            try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                JsonObject root = new JsonParser().parse(in).getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
                    Class<?> type = Class.forName(entry.getKey());
                    List<Object> table = table(type);
                    for (JsonElement row : entry.getValue().getAsJsonArray()) {
                        Object o = GSON.fromJson(row, type);
                        table.add(o);
                        attach(o);
                    }
                }
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
