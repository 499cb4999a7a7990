/*
 * Sends a Volley POST that uploads an optional JPEG and a JSON request string as a multipart form,
 * then turns the JSON reply into an ImageResponse or an ApiError2. The constructor fills a
 * MultipartBuilder once. getBody and getBodyContentType each build the form from it, and
 * getHeaders adds device details to the stored header map. parseNetworkResponse reads the reply's
 * code first and picks the result; deliverResponse passes a success to the listener.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MultipartRequest extends Request {

    public final Gson gson = new Gson();
    public Map headers;
    public final Response.Listener listener;
    public final Class responseClass;
    public final MultipartBuilder multipartBuilder;
    public final Context context;

    public MultipartRequest(File file, String requestString, HashMap headers, BgRemoverResponseListener listener,
                            CallbackDispatcher errorListener) {
        // The background remover's upload, its only user: the app backend's removeBg endpoint.
        super(Method.POST, AssetUtils.apiBaseUrl + "removeBg", errorListener);
        // The builder starts in strict mode with no boundary, charset or parts; the final settings
        // below are applied only after both parts are added.
        multipartBuilder = new MultipartBuilder();
        multipartBuilder.mode = MultipartMode.STRICT;
        multipartBuilder.boundary = null;
        multipartBuilder.charset = null;
        multipartBuilder.parts = null;
        this.listener = listener;
        this.responseClass = ImageResponse.class;
        this.headers = headers;
        // May be null, in which case getHeaders sends a null package name.
        context = TypedHolder.sAppContext;


        // With a null file, only the request_data part is sent.
        if (file !=null) {
            multipartBuilder.addFormDataPart("image", new
                    FileBody(file, ContentType.create("image/jpeg"), file.getName()));
        }
        multipartBuilder.addFormDataPart("request_data", new TextBody(requestString, ContentType.APPLICATION_JSON));

        // These are the settings that later build() calls see; the boundary is the fixed string
        // xx.
        multipartBuilder.mode = MultipartMode.BROWSER_COMPATIBLE;
        multipartBuilder.boundary = "xx";
        multipartBuilder.charset = Charset.forName("UTF-8");
    }

    @Override
    public final byte[] getBody() {
        // The form is rebuilt on each call. On IOException the error is logged and the request
        // fails instead of sending a partial body.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        try {
            ((BodyWriter) multipartBuilder.build().primary).writeTo(bos, true);
        } catch (IOException e) {
            VolleyLog.e("IOException writing to ByteArrayOutputStream bos, building the multipart request.");
            throw new IllegalStateException("Unable to build the multipart request body", e);
        }
        return bos.toByteArray();
    }


    @Override
    public final String getBodyContentType() {
        // Builds the form again and reads the content type header value from its secondary slot.
        Analytics buildBody = multipartBuilder.build();
        NameValuePair2 contentType = (NameValuePair2) buildBody.secondary;
        return contentType.getValue();
    }

    @Override
    public final Map getHeaders() {
        // A null or empty map is replaced, so an immutable empty map never receives put. A
        // non-empty caller map is changed in place, and repeated calls overwrite the same keys.
        if (headers == null
                || headers.equals(Collections.emptyMap())) {
            headers = new HashMap();

        }

        headers.put("device_platform", "Android");
        headers.put("device_os_version", Build.VERSION.RELEASE);
        headers.put("project_package_name", ((context != null) ? context.getApplicationContext().getPackageName() : null));
        // The version code is sent as a decimal string.
        headers.put("device_application_version", (String.valueOf(AppVersionUtils.getVersionCode(context))));
        headers.put("Accept", "application/json");
        return headers;

    }

    @Override
    public final void deliverResponse(Object response) {
        listener.onResponse(response);
    }

    @Override
    public final Response parseNetworkResponse(NetworkResponse response) {
        Response responseObj = null;
        String jsonString;
        try {
            // Uses the charset from the Content-Type header, falling back to UTF-8.
            jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            android.util.Log.i("PhotoMultipartRequest", "Response:\n" + jsonString);
            // An empty body becomes error 5001 before any JSON parsing.
            if (jsonString.equalsIgnoreCase("") || jsonString.length() <= 0) {
                responseObj = Response.error(new ApiError2(5001, "Server is unable to upload image. Please try again later.", ""));
                return responseObj;
            }
             // The reply is parsed twice: first as ApiError to read the code, then into the type
             // that the code selects.
             ApiError apiError = gson.fromJson(jsonString, ApiError.class);
            if (apiError.getCode() == 200) {
                responseObj = Response.success(gson.fromJson(jsonString, responseClass),
                        HttpHeaderParser.parseCacheHeaders(response));
                return responseObj;
            } else if (apiError.getCode() == 401 && apiError.isTokenExpire()) {
                CatalogModel sessionResponse = gson.fromJson(jsonString, CatalogModel.class);
                String x = sessionResponse.getResponse().getSessionToken();
                android.util.Log.i("PhotoMultipartRequest", "New_Token received");
                // The new session token travels in the error's third argument.
                responseObj = Response.error(new ApiError2(401, "Application is unable to communicate with server", x));
                return responseObj;
            } else if (apiError.getCode() == 440) {

                ClearSessionResponse clearSessionResponse = gson.fromJson(jsonString, ClearSessionResponse.class);
                // If the response or its session time is missing, the 440 case falls through to
                // the generic error.
                if (clearSessionResponse.getResponse() != null) {
                    if (clearSessionResponse.getResponse().getSessionTime() != null) {
                        Log.e("PhotoMultipartRequest", "clearSessionResponse: " + clearSessionResponse.getResponse().getSessionTime());
                        int sessiontime = clearSessionResponse.getResponse().getSessionTime();
                        responseObj = Response.error(new ApiError2(440, apiError.getMessage(), String.valueOf(sessiontime)));
                        return responseObj;
                    }
                }
            }

            // Any other code yields an error carrying the server's code and message with an empty
            // third argument.
            responseObj = Response.error(new ApiError2(apiError.getCode(), apiError.getMessage(), ""));

        } catch (UnsupportedEncodingException e) {
            responseObj = Response.error(new ParseError(e));
        } catch (JsonSyntaxException je) {
            responseObj = Response.error(new ParseError(je));
        }
        return responseObj;
    }
}
