/*
 * Sends a Volley GET request, parses the JSON response with Gson into a ResultPayload, and passes
 * the result to the success listener. Every request adds platform, OS version, package name, app
 * version and Accept headers to the caller's header map. The cache key extends Volley's default
 * key with the entries of the params map. The body is empty and the content type is JSON.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class GsonRequest2 extends Request {
    public final String contentType;
    /**
     * Because this is null, getBody falls back to the empty string and sends a zero-length body.
     */
    public final String body = null;
    public final Context context;
    public Map headers;
    public final Response.Listener listener;
    /**
     * getCacheKey appends these entries; while the map is empty, the key equals Volley's default.
     */
    public final HashMap params = new HashMap();
    public final Class responseClass = ResultPayload.class;
    public final Gson gson = new Gson();

    @Override
    public final void deliverResponse(Object response) {
        this.listener.onResponse(response);
    }

    @Override
    public final byte[] getBody() {
        String requestBody = this.body;
        if (requestBody == null) {
            requestBody = "";
        }
        // getBytes uses the platform default charset; the empty string gives a zero-length array.
        return requestBody.getBytes();
    }

    @Override
    public final String getBodyContentType() {
        String type = this.contentType;
        // Falls back to application/json when no content type is set, although the constructor
        // always sets one.
        return type == null ? "application/json" : type;
    }

    @Override
    public final String getCacheKey() {
        StringBuilder sb = new StringBuilder(super.getCacheKey());
        HashMap hashMap = this.params;
        if (hashMap != null && hashMap.size() > 0) {
            // Appends each entry as key=value with no separator between pairs; for example, {a=1,
            // b=2} adds a=1b=2 after the base key.
            for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                sb.append((String) entry.getKey());
                sb.append("=");
                sb.append((String) entry.getValue());
            }
        }
        return sb.toString();
    }

    @Override
    public final Map getHeaders() {
        Map map = this.headers;
        // A null or empty map is swapped for a new HashMap, because a map such as
        // Collections.emptyMap() is immutable and the puts below would throw.
        if (map == null || map.equals(Collections.emptyMap())) {
            this.headers = new HashMap();
        }
        // The stored map is changed and returned, so the map passed to the constructor also
        // receives these headers.
        this.headers.put("device_platform", "Android");
        this.headers.put("device_os_version", Build.VERSION.RELEASE);
        Map headers = this.headers;
        Context context = this.context;
        // Without a context, the package name header is stored with a null value.
        String packageName = null;
        if (context != null) {
            packageName = context.getApplicationContext().getPackageName();
        }
        headers.put("project_package_name", packageName);
        this.headers.put("device_application_version", String.valueOf(ActivityUtils.getAppVersion(this.context)));
        this.headers.put("Accept", "application/json");
        return this.headers;
    }

    public GsonRequest2(String url, HashMap hashMap, PlacesSuccessListener placesSuccessListener, PlacesErrorListener placesErrorListener) {
        // Method code 0 is Volley's GET; failures go to the error listener.
        super(0, url, placesErrorListener);
        this.headers = hashMap;
        this.listener = placesSuccessListener;
        // The context is read from a static holder rather than taken as a parameter.
        this.context = TypedHolder.sAppContext;
        this.contentType = "application/json";
    }

    @Override
    public final Response parseNetworkResponse(NetworkResponse networkResponse) {
        // Every failure path ends in Response.error with a ParseError that wraps the thrown
        // exception, so the error listener receives the original cause.
        try {
            int i = networkResponse.statusCode;
            // Decodes the bytes with the charset named in the response headers, or UTF-8 when none
            // is named.
            String json = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers, "UTF-8"));
            Log.i("GsonRequestPlace", "Response:\n".concat(json));
            ResultPayload pluginResponse = (ResultPayload) this.gson.fromJson(json, this.responseClass);
            Cache.Entry parseCacheHeaders = HttpHeaderParser.parseCacheHeaders(networkResponse);
            if (shouldCache() && parseCacheHeaders != null) {
                System.currentTimeMillis();
            }
            // Wraps the parsed payload with the cache entry; Volley does not cache a response
            // whose entry is null.
            return Response.success(pluginResponse, parseCacheHeaders);
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError((Throwable) e));
        } catch (JsonSyntaxException e2) {
            Response.error(new ApiError2(201, "Application is unable to communicate with server", ""));
            return Response.error(new ParseError((Throwable) e2));
        } catch (Throwable th) {
            Response.error(new ApiError2(201, "Application is unable to communicate with server", ""));
            return Response.error(new ParseError(th));
        }
    }
}
