/*
 * Volley POST request that sends a JSON string body and adds fixed device and app headers. It
 * turns the reply into either a success holding a Gson-parsed ImagesResponse or an ApiError2
 * failure. parseNetworkResponse decodes the body once, reads it as an ApiError envelope and
 * branches on the code: 200 and 427 become successes with an optional soft-TTL cache entry. 401,
 * 440 and other codes become errors whose third argument holds a session token, a status number or
 * an empty string. deliverResponse passes each success to the listener given at construction.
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

public final class GsonRequest extends Request {
    public final String body;
    public final Class responseClass;
    public Map headers;
    public final Response.Listener listener;
    public final Context context;
    public final String contentType;
    public final Gson gson = new Gson();
    /**
     * Extra pairs appended to the cache key; keys and values are cast to String, so both must be
     * strings.
     */
    public final HashMap cacheParams = new HashMap();
    /**
     * Milliseconds added to the current time to form the soft TTL; used only while
     * softCacheEnabled is true.
     */
    public long softTtlOffset = 0;
    public boolean softCacheEnabled = false;

    public GsonRequest(String url, String body, HashMap header, ImagesSuccessListener listener, ImagesErrorListener errorListener) {
        // Method 1 is Volley's POST; every Response.error returned by parseNetworkResponse goes to
        // the error listener.
        super(1, url, errorListener);
        this.body = body;
        this.responseClass = ImagesResponse.class;
        this.headers = header;
        this.listener = listener;
        // The app context is read from TypedHolder once, at construction; if it is null,
        // getHeaders sends a null package name.
        this.context = TypedHolder.sAppContext;
        this.contentType = "application/json";
    }

    @Override // com.android.volley.Request
    public final void deliverResponse(Object response) {
        this.listener.onResponse(response);
    }

    @Override // com.android.volley.Request
    public final byte[] getBody() {
        String body = this.body;
        if (body == null) {
            body = "";
        }
        return body.getBytes();
    }

    @Override // com.android.volley.Request
    public final String getBodyContentType() {
        String type = this.contentType;
        return type != null ? type : "application/json";
    }

    @Override // com.android.volley.Request
    public final String getCacheKey() {
        // Each entry is appended to the base key as key=value with no separator, in HashMap
        // iteration order: {page=2, lang=en} adds page=2lang=en. An empty map leaves the base key
        // unchanged.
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
    public final Map getHeaders() {
        Map map = this.headers;
        // Any empty map, including Collections.emptyMap(), is replaced with a new HashMap so the
        // puts below never reach an immutable map. A non-empty map from the caller is written into
        // directly and keeps these headers.
        if (map == null || map.equals(Collections.emptyMap())) {
            this.headers = new HashMap();
        }
        this.headers.put("device_platform", "Android");
        this.headers.put("device_os_version", Build.VERSION.RELEASE);
        this.headers.put("project_package_name", this.context != null ? this.context.getApplicationContext().getPackageName() : null);
        this.headers.put("device_application_version", String.valueOf(ActivityUtils.getAppVersion(this.context)));
        this.headers.put("Accept", "application/json");
        return this.headers;
    }

    @Override // com.android.volley.Request
    public final Response parseNetworkResponse(NetworkResponse networkResponse) {
        ApiError error;
        AccountStatusResponse accountResponse;
        Gson gson = this.gson;
        try {
            int i = networkResponse.statusCode;
            // Uses the charset named in the Content-Type header, or UTF-8 if none is given; an
            // unknown charset ends in the UnsupportedEncodingException branch.
            String json = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers, "UTF-8"));
            Log.i("GsonRequest", "Response:\n" + json);
            // Every reply is first read as an ApiError only for its code and message; each branch
            // then parses the same JSON again into the type it needs.
            error = gson.fromJson(json, ApiError.class);

            if (error != null) {
                try {
                    // A null code makes intValue throw, and the inner Throwable catch turns that
                    // into a ParseError.
                    if (error.getCode().intValue() == 200) {
                        Object fromJson = gson.fromJson(json, this.responseClass);
                        Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(networkResponse);
                        if (shouldCache() && entry != null) {
                            long currentTimeMillis = System.currentTimeMillis();
                            // With soft caching on, the entry goes stale after softTtlOffset ms,
                            // and ttl is raised so that it never expires before that point.
                            // Example: now=1000, offset=500 and ttl=1200 give softTtl=1500 and
                            // ttl=1500.
                            if (this.softCacheEnabled) {
                                entry.softTtl = softTtlOffset + currentTimeMillis;
                                entry.ttl = Math.max(entry.ttl, entry.softTtl);
                            }
                        }
                        return Response.success(fromJson, entry);
                    }
                } catch (JsonSyntaxException e2) {
                    Response.error(new ApiError2(201, "Application is unable to communicate with server", ""));
                    return Response.error(new ParseError(e2));
                } catch (Throwable th) {
                    Response.error(new ApiError2(201, "Application is unable to communicate with server", ""));
                    return Response.error(new ParseError(th));
                }
            }
            // Code 427 is treated as a success, parsed and cached the same way as 200.
            if (error != null && error.getCode().intValue() == 427) {
                Object parsed = gson.fromJson(json, this.responseClass);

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

            if (error != null && error.getCode().intValue() == 401 && error.isTokenExpire()) {
                SessionTokenResponse tokenResponse = gson.fromJson(json, SessionTokenResponse.class);
                if (tokenResponse == null || tokenResponse.getResponse() == null || tokenResponse.getResponse().getSessionToken() == null) {
                    // A 401 payload with no session token still fails with 401, but the third
                    // argument is empty instead of holding a token.
                    return Response.error(new ApiError2(401, "Application is unable to communicate with server", ""));
                }
                String sessionToken = tokenResponse.getResponse().getSessionToken();
                Log.i("GsonRequest", "New_Token received");
                return Response.error(new ApiError2(401, "Application is unable to communicate with server", sessionToken));
            }
            else if (error != null && error.getCode().intValue() == 440) {
                AccountStatusResponse sessionResponse = gson.fromJson(json, AccountStatusResponse.class);
                if (sessionResponse != null && sessionResponse.getResponse() != null && sessionResponse.getResponse().getStatus() != null) {
                    Log.e("GsonRequest", "clearSessionResponse: " + sessionResponse.getResponse().getStatus());
                    int intValue = sessionResponse.getResponse().getStatus().intValue();
                    // The account status is passed as text; without a status the error keeps the
                    // envelope's own code and message.
                    return Response.error(new ApiError2(440, error.getMessage(), String.valueOf(intValue)));
                }
                return Response.error(new ApiError2(error.getCode(), error.getMessage(), ""));
            }
            else {
                // Any other code, or a null envelope, arrives here; an account type of exactly
                // "user" is reported as 427 with its status as text.
                accountResponse = gson.fromJson(json, AccountStatusResponse.class);
                if (accountResponse != null && accountResponse.getResponse() != null && accountResponse.getResponse().getAccountType() != null && accountResponse.getResponse().getAccountType().equals("user")) {
                    Log.e("GsonRequest", "activateAccResponse: " + accountResponse.getResponse().getAccountType());
                    // A null status makes intValue throw, and the outer Throwable catch turns that
                    // into a ParseError.
                    int status = accountResponse.getResponse().getStatus().intValue();
                    return Response.error(new ApiError2(427, error != null ? error.getMessage() : "", String.valueOf(status)));
                }
                // A null envelope gives code 0 and an empty message.
                return Response.error(new ApiError2(error != null ? error.getCode().intValue() : 0, error != null ? error.getMessage() : "", ""));
            }
        }  catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e2) {
            Response.error(new ApiError2(201, "Application is unable to communicate with server", ""));
            return Response.error(new ParseError(e2));
        } catch (Throwable th) {
           Response.error(new ApiError2(201, "Application is unable to communicate with server", ""));
           return Response.error(new ParseError(th));
        }
    }
}
