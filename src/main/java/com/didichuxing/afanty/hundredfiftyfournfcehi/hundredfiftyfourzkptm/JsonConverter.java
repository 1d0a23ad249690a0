/*
 * Turns a String-keyed map into JSON text, recursing into nested maps and lists, and also holds
 * the reverse walk from JSONObject and JSONArray back to HashMap and LinkedList. Only strings,
 * Integer, Long, Float, Double, maps and lists are carried over. Any other value, such as a
 * Boolean or null, is left out without error. toJson is the only public entry and reports every
 * failure as an empty string.
 */
package com.didichuxing.afanty.hundredfiftyfournfcehi.hundredfiftyfourzkptm;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonConverter {

    public static String toJson(Map<String, Object> data) {
        // The two early returns tell the cases apart: null gives "" and an empty map gives "{}".
        if (data == null) {
            return "";
        }

        if (data.size() == 0) {
            return "{}";
        }

        try {
            JSONObject jsonObject = toJSONObject(data);
            return jsonObject.toString();
        } catch (Throwable ignored) {
        }
        return "";
    }

    private static JSONObject toJSONObject(Map<String, Object> data) {
        JSONObject json = new JSONObject();
        Set<String> keySet = data.keySet();
        // The cast of each key to String happens in the loop header, outside the inner try. A
        // non-String key therefore aborts the whole conversion instead of skipping one entry.
        for (String key : keySet) {
            // The try covers one key at a time. If put throws, for example on a Double NaN, only
            // that key is lost. For {"a":true,"b":1} the result is {"b":1}.
            try {
                Object value = data.get(key);
                if (value instanceof String) {
                    json.put(key, value);
                } else if (value instanceof Integer) {
                    json.put(key, value);
                } else if (value instanceof Long) {
                    json.put(key, value);
                } else if (value instanceof Float) {
                    json.put(key, value);
                } else if (value instanceof Double) {
                    json.put(key, value);
                } else if (value instanceof Map) {
                    JSONObject jsonValue = toJSONObject((Map<String, Object>) value);
                    json.put(key, jsonValue);
                } else if (value instanceof List) {
                    JSONArray jsonArray = toJSONArray((List<Object>) value);
                    json.put(key, jsonArray);
                }
            } catch (Exception ignored) {
            }
        }
        return json;
    }

    private static JSONArray toJSONArray(List<Object> list) {
        JSONArray jsonArray = new JSONArray();
        // Unsupported elements are skipped instead of stored as placeholders, so later items move
        // up. For [1, true, "x"] the result is [1,"x"].
        for (Object object : list) {
            if (object instanceof String) {
                jsonArray.put(object);
            } else if (object instanceof Integer) {
                jsonArray.put(object);
            } else if (object instanceof Long) {
                jsonArray.put(object);
            } else if (object instanceof Float) {
                jsonArray.put(object);
            } else if (object instanceof Double) {
                jsonArray.put(object);
            } else if (object instanceof Map) {
                jsonArray.put(toJSONObject((Map<String, Object>) object));
            } else if (object instanceof List) {
                jsonArray.put(toJSONArray((List<Object>) object));
            }
        }
        return jsonArray;
    }

    /**
     * Mirrors toJSONObject in reverse. JSONObject.NULL and Boolean values fall through every
     * branch and are dropped.
     */
    private static Map<String, Object> toMap(JSONObject json) {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keysItr = json.keys();
        while (keysItr.hasNext()) {
            // Because the key is read inside the try, a failing get skips only that entry and the
            // loop goes on with the next key.
            try {
                String key = keysItr.next();
                Object value = json.get(key);

                if (value instanceof String) {
                    map.put(key, value);
                } else if (value instanceof Integer) {
                    map.put(key, value);
                } else if (value instanceof Long) {
                    map.put(key, value);
                } else if (value instanceof Float) {
                    map.put(key, value);
                } else if (value instanceof Double) {
                    map.put(key, value);
                } else if (value instanceof JSONObject) {
                    map.put(key, toMap((JSONObject) value));
                } else if (value instanceof JSONArray) {
                    map.put(key, toList((JSONArray) value));
                }
            } catch (Exception ignored) {
            }
        }
        return map;
    }

    private static List<Object> toList(JSONArray array) {
        List<Object> list = new LinkedList<>();
        // Walks by index up to length(), and the per-element try lets one bad element drop without
        // ending the list.
        for (int i = 0; i < array.length(); i++) {
            try {
                Object object = array.get(i);

                if (object instanceof String) {
                    list.add(object);
                } else if (object instanceof Integer) {
                    list.add(object);
                } else if (object instanceof Long) {
                    list.add(object);
                } else if (object instanceof Float) {
                    list.add(object);
                } else if (object instanceof Double) {
                    list.add(object);
                } else if (object instanceof JSONObject) {
                    list.add(toMap((JSONObject) object));
                } else if (object instanceof JSONArray) {
                    list.add(toList((JSONArray) object));
                }
            } catch (Exception ignored) {
            }
        }
        return list;
    }
}
