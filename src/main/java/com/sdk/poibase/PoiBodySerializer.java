/*
 * Turns a request entity into a body stream by converting it to a Gson tree and writing the JSON
 * text of each top-level value back to back, in the tree's field order, with no keys or
 * separators. For an entity with fields a = "x" and b = 2 the body is "x"2, quotes included. The
 * entity must serialize to a JSON object, because getAsJsonObject throws for anything else, a null
 * entity included.
 */
package com.sdk.poibase;

import com.didichuxing.foundation.gson.GsonAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class PoiBodySerializer
        extends com.didichuxing.foundation.hundredfiftyfournfcehi.hundredfiftyfourihkhs_2<Object> {
    @Override
    public InputStream serialize(Object entity) throws IOException {
        Gson gson = new GsonAdapter().hundredfiftyfournfcehi();
        JsonElement jsonElement = gson.toJsonTree(entity);
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        Set<Map.Entry<String, JsonElement>> set = jsonObject.entrySet();
        Iterator<Map.Entry<String, JsonElement>> iterator = set.iterator();

        StringBuilder desSb = new StringBuilder();
        while (iterator.hasNext()) {
            Map.Entry<String, JsonElement> entry = iterator.next();
            JsonElement je = entry.getValue();
            desSb.append(je.toString());
        }
        String descSrc = desSb.toString();
        return new ByteArrayInputStream(descSrc.getBytes());
    }

}
