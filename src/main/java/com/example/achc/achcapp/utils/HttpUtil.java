package com.example.achc.achcapp.utils;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class HttpUtil {

    private static RequestQueue requestQueue;

    /**
     * The app's one Volley queue, started on first use; its worker threads serve every request.
     */
    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * Builds url?k=v&...; an empty map returns url unchanged. Values are URL-encoded, keys are
     * not, null values give "key=". Example: a="x y", b=null gives url?a=x+y&b=.
     */
    public static String getRequestUrl(String url, Map<String, Object> params) {
        if(params.size()>0){
            StringBuilder sb = new StringBuilder(url+"?");
            for (String key : params.keySet()) {
                sb.append(key + "=");
                if(params.get(key)==null){
                    sb.append("&");
                }else{
                    sb.append(URLEncoder.encode(params.get(key).toString()) + "&");
                }

            }
            // Drops the trailing "&".
            sb.deleteCharAt(sb.length() - 1);
            url=sb.toString();
        }
        return url;
    }

    /**
     * The same pairs as a POST form body, for a request's getParams(), so that passwords and
     * tokens stay out of the URL. Values as strings, null values as "".
     */
    public static Map<String, String> getRequestParams(Map<String, Object> params) {
        Map<String, String> body = new HashMap<String, String>();
        for (String key : params.keySet()) {
            body.put(key, params.get(key) == null ? "" : params.get(key).toString());
        }
        return body;
    }
}
