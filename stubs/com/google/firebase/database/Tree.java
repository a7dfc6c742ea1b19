// Part of the stand-in for the Firebase Realtime Database: the JSON-like tree itself, its
// orderings, and the mapping between plain values and beans.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Tree {
    /** Keys that are integers come first in numeric order, then the others as text. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        // Any key of up to ten digits counts as an integer here, while Firebase uses the 32-bit
        // range, so a key such as 3000000000 sorts among the numbers here but among the text keys
        // there.
        Long x = asIndex(a), y = asIndex(b);
        if (x != null && y != null) return Long.compare(x, y);
        if (x != null) return -1;
        if (y != null) return 1;
        return a.compareTo(b);
    };

    private Tree() {
    }

    private static Long asIndex(String key) {
        try {
            return key.matches("-?\\d{1,10}") ? Long.parseLong(key) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String normalize(String path) {
        return path.replaceAll("/+", "/").replaceAll("^/|/$", "");
    }

    static String join(String parent, String child) {
        return normalize(parent + "/" + child);
    }

    /** True when one path lies under the other, so a write at one changes what the other holds. */
    static boolean related(String a, String b) {
        return a.isEmpty() || b.isEmpty() || a.equals(b) || a.startsWith(b + "/") || b.startsWith(a + "/");
    }

    static Object get(Map<String, Object> root, String path) {
        Object node = root;
        for (String part : path.isEmpty() ? new String[0] : path.split("/")) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(part);
        }
        return node;
    }

    /** Sets the node at path, or removes it (and parents left empty) when value is null. */
    @SuppressWarnings("unchecked")
    static void put(Map<String, Object> root, String path, Object value) {
        if (path.isEmpty()) {
            root.clear();
            if (value instanceof Map) root.putAll((Map<String, Object>) value);
            return;
        }
        String[] parts = path.split("/");
        List<Map<String, Object>> chain = new ArrayList<>();
        Map<String, Object> node = root;
        for (int i = 0; i < parts.length - 1; i++) {
            chain.add(node);
            Object next = node.get(parts[i]);
            if (!(next instanceof Map)) {
                if (value == null) return;
                next = new TreeMap<String, Object>(KEY_ORDER);
                node.put(parts[i], next);
            }
            node = (Map<String, Object>) next;
        }
        if (value != null) {
            node.put(parts[parts.length - 1], value);
            return;
        }
        node.remove(parts[parts.length - 1]);
        for (int i = chain.size() - 1; i >= 0 && node.isEmpty(); i--) {
            chain.get(i).remove(parts[i]);
            node = chain.get(i);
        }
    }

    /** Turns a value the app writes into tree form: text, Long, Double, Boolean or a map. */
    static Object plain(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Character || value instanceof Enum) return value.toString();
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            boolean whole = !(value instanceof Double || value instanceof Float) || d == Math.rint(d) && !Double.isInfinite(d);
            return whole ? (Object) ((Number) value).longValue() : (Object) d;
        }
        Map<String, Object> map = new TreeMap<>(KEY_ORDER);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                putPlain(map, String.valueOf(e.getKey()), e.getValue());
            }
        } else if (value instanceof Collection) {
            int i = 0;
            for (Object item : (Collection<?>) value) {
                putPlain(map, String.valueOf(i++), item);
            }
        } else {
            // Every non-static, non-transient field is written, private ones too, and getters are
            // never used; Firebase writes only public fields and getters, and throws on arrays,
            // which become nothing here.
            for (Class<?> c = value.getClass(); c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers())
                            || f.isSynthetic() || f.isAnnotationPresent(Exclude.class)) continue;
                    f.setAccessible(true);
                    try {
                        putPlain(map, f.getName(), f.get(value));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return map.isEmpty() ? null : map;
    }

    private static void putPlain(Map<String, Object> map, String key, Object value) {
        Object v = plain(value);
        if (v != null) map.put(key, v);
    }

    @SuppressWarnings("unchecked")
    static Object copy(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> map = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) {
            map.put(e.getKey(), copy(e.getValue()));
        }
        return map;
    }

    /** Query order of values: none, false, true, numbers, text, then objects. */
    static int compareValues(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return (Boolean) v ? 2 : 1;
        if (v instanceof Number) return 3;
        if (v instanceof String) return 4;
        return 5;
    }

    /** Reads a tree value into the given type; a map fills a bean's fields by name. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object toType(Object value, Type type) {
        Class<?> cls = type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
        if (value == null) {
            if (cls == boolean.class) return false;
            if (cls.isPrimitive()) return toType(0L, cls);
            return null;
        }
        if (cls == Object.class) return value;
        // A number or boolean read as String is turned into text here; Firebase throws instead.
        if (cls == String.class) return String.valueOf(value);
        if (cls == Boolean.class || cls == boolean.class) return value;
        if (cls == Long.class || cls == long.class) return ((Number) value).longValue();
        if (cls == Integer.class || cls == int.class) return ((Number) value).intValue();
        if (cls == Double.class || cls == double.class) return ((Number) value).doubleValue();
        if (cls == Float.class || cls == float.class) return ((Number) value).floatValue();
        // An enum target is not handled here and fails on this cast; Firebase reads enums by name.
        Map<String, Object> map = (Map<String, Object>) value;
        if (Map.class.isAssignableFrom(cls)) return copy(map);
        if (Collection.class.isAssignableFrom(cls)) {
            Type item = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            List list = new ArrayList();
            for (Object v : map.values()) list.add(toType(v, item));
            return list;
        }
        // Beans are filled through their fields, private ones too, never through setters, and
        // Exclude is not checked on read, unlike Firebase.
        try {
            Constructor<?> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Map.Entry<String, Object> e : map.entrySet()) {
                Field f = field(cls, e.getKey());
                if (f != null) f.set(bean, toType(e.getValue(), f.getGenericType()));
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't read " + cls.getName() + " from the database", e);
        }
    }

    private static Field field(Class<?> cls, String name) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                if (Modifier.isStatic(f.getModifiers())) return null;
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }
}
