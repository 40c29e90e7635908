/*
 * Parses the query part of a URL into a key/value map when constructed, then uses that map
 * together with a substring check to append a parameter to a URL only when the key looks absent.
 * The constructor does not throw. An empty URL or a parse error is printed, and the map is left
 * empty or partly filled.
 */
package com.ixdevo.yishoufu.util;

import android.text.TextUtils;

import com.ixdevo.android.network.util.NetworkLogger;

import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;

public class UrlParamParser {
    private String tag = "RequestParam";

    HashMap<String, String> params;

    public UrlParamParser(String url) {

        // Created before the try block, so hasParam still works when parsing fails.
        params = new HashMap<String, String>();

        try {
            if (TextUtils.isEmpty(url)) {
                throw new IllegalArgumentException("url must not be null");
            }
            // The whole URL is decoded before splitting, so an encoded & or = inside a value is
            // then treated as a separator.
            url = URLDecoder.decode(url);
            if (url.contains("?")) {
                // Only the text between the first and second ? is parsed; e.g. a?x=1&y=2 yields
                // x=1 and y=2.
                String[] urlArray = url.split("\\?");
                NetworkLogger.logInfoWithTag(tag, "urlArray=" + Arrays.toString(urlArray));
                if (urlArray.length >= 2) {
                    String paramString = urlArray[1];
                    String array[] = paramString.split("&");
                    NetworkLogger.logInfoWithTag(tag, "params len=" + array.length);
                    for (int i = 0, length = array.length; i < length; i++) {
                        // Items without = are skipped; for a=b=c only b is stored, because item[1]
                        // is taken, and a repeated key keeps its last value.
                        String[] item = array[i].split("=");
                        if(item.length > 1)
                            params.put(item[0], item[1]);
                        NetworkLogger.logInfoWithTag(tag, "param=" + Arrays.toString(item));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Skips adding when the key was parsed by the constructor or appears anywhere in url as text;
     * e.g. key id counts as present in a url containing userid.
     */
    public String appendParam(String url, String key, String value) {

        if (TextUtils.isEmpty(key)) {
            NetworkLogger.logInfoWithTag(tag, "returning because key is null");
            return url;
        }

        NetworkLogger.logInfoWithTag(tag, "r url left to add=" + url);
        if (!hasParam(key) && !url.contains(key)) {
            NetworkLogger.logInfoWithTag(tag, "r not containing key=" + key + "url=" + url);
            StringBuilder append = new StringBuilder();

            // A null value is appended as the text null.
            append.append(key).append("=").append(value);
            StringBuilder resultString = new StringBuilder(url);

            // Chooses the separator: with no ?, url becomes url?k=v; a trailing ? or & takes k=v
            // directly; otherwise &k=v is added.
            if (!url.contains("?")) {
                // 不含有？号的话 不存在参数
                resultString.append("?").append(append);
            } else if (url.endsWith("&") || url.endsWith("?")) {
                resultString.append(append);
            } else {
                resultString.append("&");
                resultString.append(append);
            }

            url = resultString.toString();
        } else {
            NetworkLogger.logInfoWithTag(tag, "r containing key=" + key);
        }
        NetworkLogger.logInfoWithTag(tag, "r returning url=" + url);
        return url;
    }

    public boolean hasParam(String key){
        return params.containsKey(key);
    }

}
