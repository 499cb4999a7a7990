/*
 * Sends a JSON POST through Volley and turns the reply into either an instance of the given
 * response class or an ApiError2 error. getBody, getBodyContentType and getHeaders shape the
 * outgoing request. parseNetworkResponse first reads the reply's code through ApiError, then picks
 * a branch by that code. deliverResponse hands successes to the listener. Cache parameters and the
 * cache duration feed getCacheKey and the soft expiry set in parseNetworkResponse, so they should
 * be set before the request is queued.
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

/**
 * The app's API call: a POST with a JSON body whose reply is parsed with Gson into the given
 * response class; the reply codes in that body map to success or ApiError2 results. Extra
 * parameters (api name, request json) join the cache key, and a cache duration sets the soft
 * expiry of cached replies.
 */
public class JsonRequest<T> extends Request<T> {
    /**
     * A null body is sent as an empty body by getBody.
     */
    public final String body;
    public final Class<T> responseClass;
    /**
     * Not final because getHeaders replaces a null or empty map; a non-empty map passed in gets
     * the device headers written into it.
     */
    public Map headers;
    public final Response.Listener<T> listener;
    public final Context context;
    public final String contentType;
    public final Gson gson = new Gson();
    /**
     * Keys and values are appended to Volley's cache key, so two requests to one URL with
     * different entries get separate cache slots.
     */
    public final HashMap cacheParams = new HashMap();
    /**
     * Milliseconds added to the time a reply is parsed to give the entry's softTtl; it is read
     * only while softCacheEnabled is true.
     */
    public long softTtlOffset = 0;
    public boolean softCacheEnabled = false;

    public JsonRequest(String url, String body, Class<T> responseClass, Map headers, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // Method 1 is Volley's Request.Method.POST.
        super(1, url, errorListener);
        this.body = body;
        this.responseClass = responseClass;
        this.headers = headers;
        this.listener = listener;
        // May be null, in which case getHeaders sends a null package name and passes null to
        // ActivityUtils.getAppVersion.
        this.context = TypedHolder.sAppContext;
        this.contentType = "application/json";
    }

    /** Adds a parameter to the cache key, so replies to different requests are cached apart. */
    public void addParam(String key, String value) {
        // A repeated key overwrites its earlier value rather than adding a second pair.
        this.cacheParams.put(key, value);
    }

    /**
     * This and the following add or put methods only forward to addParam and share its map.
     */
    public void putParam(String key, String value) {
        addParam(key, value);
    }

    public void addParameter(String key, String value) {
        addParam(key, value);
    }

    public void addRequestInfo(String key, String value) {
        addParam(key, value);
    }

    public void putExtra(String key, String value) {
        addParam(key, value);
    }

    public void addExtra(String key, String value) {
        addParam(key, value);
    }

    public void addRequestParam(String key, String value) {
        addParam(key, value);
    }

    /** Keeps a cached reply fresh for durationMs after it was received. */
    public void setCacheExpiry(long durationMs) {
        // A duration of 0 makes softTtl equal the parse time, so Volley treats the cached reply as
        // needing a refresh at once.
        this.softCacheEnabled = true;
        this.softTtlOffset = durationMs;
    }

    /**
     * This and the following setters only forward to setCacheExpiry.
     */
    public void setCacheDuration(long durationMs) {
        setCacheExpiry(durationMs);
    }

    public void setCacheTtl(long durationMs) {
        setCacheExpiry(durationMs);
    }

    public void setCacheExpiryMillis(long durationMs) {
        setCacheExpiry(durationMs);
    }

    @Override // com.android.volley.Request
    public void deliverResponse(T obj) {
        // Volley calls this only with the result of a Response.success built in
        // parseNetworkResponse.
        this.listener.onResponse(obj);
    }

    @Override // com.android.volley.Request
    public byte[] getBody() {
        String body = this.body;
        if (body == null) {
            body = "";
        }
        // String.getBytes uses the platform default charset.
        return body.getBytes();
    }

    @Override // com.android.volley.Request
    public String getBodyContentType() {
        String type = this.contentType;
        return type != null ? type : "application/json";
    }

    @Override // com.android.volley.Request
    public String getCacheKey() {
        // The pairs follow the base key with no separator, in HashMap order; for example, params
        // api=a and json=b give base key + "api=a" + "json=b" in either order.
        StringBuilder sb = new StringBuilder(super.getCacheKey());
        HashMap hashMap = this.cacheParams;
        if (hashMap != null && hashMap.size() > 0) {
            for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                sb.append((String) entry.getKey());
                sb.append("=");
                sb.append((String) entry.getValue());
            }
        }
        return sb.toString();
    }

    @Override // com.android.volley.Request
    public Map getHeaders() {
        Map map = this.headers;
        // Swapping in a fresh HashMap also lets the puts below work when Collections.emptyMap,
        // which is immutable, was passed.
        if (map == null || map.equals(Collections.emptyMap())) {
            this.headers = new HashMap();
        }
        // These five headers are rewritten on every call, overriding any same-named values the
        // caller supplied.
        this.headers.put("device_platform", "Android");
        this.headers.put("device_os_version", Build.VERSION.RELEASE);
        this.headers.put("project_package_name", this.context != null ? this.context.getApplicationContext().getPackageName() : null);
        this.headers.put("device_application_version", String.valueOf(ActivityUtils.getAppVersion(this.context)));
        this.headers.put("Accept", "application/json");
        return this.headers;
    }

    @Override // com.android.volley.Request
    public Response<T> parseNetworkResponse(NetworkResponse networkResponse) {
        ApiError error;
        AccountStatusResponse accountResponse;
        Gson gson = this.gson;
        try {
            int i = networkResponse.statusCode;
            // The charset comes from the Content-Type header, with UTF-8 when none is given.
            String json = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers, "UTF-8"));
            Log.i("JsonRequest", "Response:\n" + json);
            // This first parse only reads the code and message; the body is parsed again below
            // into the class the chosen branch needs.
            error = gson.fromJson(json, ApiError.class);

            if (error != null) {
                try {
                    // A reply with no code fails at intValue and reaches the catch below, which
                    // turns it into a ParseError.
                    if (error.getCode().intValue() == 200) {
                        T fromJson = gson.fromJson(json, this.responseClass);
                        Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(networkResponse);
                        if (shouldCache() && entry != null) {
                            long currentTimeMillis = System.currentTimeMillis();
                            if (this.softCacheEnabled) {
                                // With softTtlOffset 60000 and now 1000000, softTtl becomes
                                // 1060000; a header ttl of 1030000 is raised to 1060000 so the
                                // hard expiry never comes before the soft one.
                                entry.softTtl = softTtlOffset + currentTimeMillis;
                                entry.ttl = Math.max(entry.ttl, entry.softTtl);
                            }
                        }
                        return Response.success(fromJson, entry);
                    }
                } catch (JsonSyntaxException e2) {
                    return Response.error(new ParseError(e2));
                } catch (Throwable th) {
                    return Response.error(new ParseError(th));
                }
            }
            // Code 427 is parsed and cached just like 200; errors thrown here go to the outer
            // catches.
            if (error != null && error.getCode().intValue() == 427) {
                T parsed = gson.fromJson(json, this.responseClass);

                Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(networkResponse);

                if (shouldCache() && cacheEntry != null) {
                    long now = System.currentTimeMillis();
                    if (this.softCacheEnabled) {
                        cacheEntry.softTtl = softTtlOffset + now;
                        cacheEntry.ttl = Math.max(cacheEntry.ttl, cacheEntry.softTtl);
                    }
                }
                return Response.success(parsed, cacheEntry);
            }

            // For an expired token, the new session token travels in ApiError2's third field so
            // the caller can retry.
            if (error != null && error.getCode().intValue() == 401 && error.isTokenExpire()) {
                SessionTokenResponse tokenResponse = gson.fromJson(json, SessionTokenResponse.class);
                if (tokenResponse == null || tokenResponse.getResponse() == null || tokenResponse.getResponse().getSessionToken() == null) {
                    // Without a token in the reply, the third field is empty.
                    return Response.error(new ApiError2(401, "Application is unable to communicate with server", ""));
                }
                String sessionToken = tokenResponse.getResponse().getSessionToken();
                Log.i("JsonRequest", "New_Token received");
                return Response.error(new ApiError2(401, "Application is unable to communicate with server", sessionToken));
            }
            else if (error != null && error.getCode().intValue() == 440) {
                // For 440, the account status from the body, as text, goes in the third field.
                AccountStatusResponse sessionResponse = gson.fromJson(json, AccountStatusResponse.class);
                if (sessionResponse != null && sessionResponse.getResponse() != null && sessionResponse.getResponse().getStatus() != null) {
                    Log.e("JsonRequest", "clearSessionResponse: " + sessionResponse.getResponse().getStatus());
                    int intValue = sessionResponse.getResponse().getStatus().intValue();
                    return Response.error(new ApiError2(440, error.getMessage(), String.valueOf(intValue)));
                }
                return Response.error(new ApiError2(error.getCode(), error.getMessage(), ""));
            }
            else {
                // Any other code, or a body that Gson reads as null, falls through to here.
                accountResponse = gson.fromJson(json, AccountStatusResponse.class);
                if (accountResponse != null && accountResponse.getResponse() != null && accountResponse.getResponse().getAccountType() != null && accountResponse.getResponse().getAccountType().equals("user")) {
                    Log.e("JsonRequest", "activateAccResponse: " + accountResponse.getResponse().getAccountType());
                    int status = accountResponse.getResponse().getStatus().intValue();
                    // A "user" account type is reported as 427 with its status, whatever code the
                    // reply carried.
                    return Response.error(new ApiError2(427, error != null ? error.getMessage() : "", String.valueOf(status)));
                }
                // When the body parsed to null, the error carries code 0 and an empty message.
                return Response.error(new ApiError2(error != null ? error.getCode().intValue() : 0, error != null ? error.getMessage() : "", ""));
            }
        }  catch (UnsupportedEncodingException e) {
            // Raised by new String when the header names a charset the platform does not support.
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e2) {
            return Response.error(new ParseError(e2));
        } catch (Throwable th) {
           return Response.error(new ParseError(th));
        }
    }
}
