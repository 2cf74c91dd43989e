// Stand-in for OkGo (com.lzy.okgo): only the members this app calls, handing requests on to OkHttp.
package com.lzy.okgo.model;

import java.io.File;
import java.util.LinkedHashMap;

/**
 * Request parameters: text values and files, in the order put. A put replaces the key's earlier
 * value (the app passes isReplace as true or not at all).
 */
public class HttpParams {

    public LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();
    public LinkedHashMap<String, File> fileParamsMap = new LinkedHashMap<>();

    public void put(String key, String value, boolean... isReplace) {
        if (value != null) urlParamsMap.put(key, value);
    }

    public void put(String key, File file) {
        if (file != null) fileParamsMap.put(key, file);
    }
}
