/*
 * Maps each element of a JSON array text to the given class with one shared Gson, giving an empty
 * list for [] and throwing if the top-level value is not an array.
 */
package com.rentatec.supervpnzn.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson 解析 JSON 数组
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    public static <T> List<T> fromJsonList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        JsonArray array = JsonParser.parseString(json).getAsJsonArray();
        for (JsonElement element : array) {
            list.add(GSON.fromJson(element, cls));
        }
        return list;
    }
}
