/*
 * Handles a card data response for the edit screen. When the data carries a non-empty prefix URL,
 * the prefix is saved, the resource and font base URLs are rebuilt from it, and the data becomes a
 * single card page that triggers font loading and saving. A missing or empty prefix is reported to
 * Crashlytics instead. Any failure in the handler is printed and swallowed, and nothing happens
 * once the activity's context is no longer valid.
 */
package unnamed;

import com.android.volley.Response;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.ui.activity.EditActivity;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONObject;

public final class PrefixUrlResponseListener implements Response.Listener {
    public final EditActivity activity;
    public final String tag;
    public final String url;

    public PrefixUrlResponseListener(EditActivity editActivity, String tag, String url) {
        this.activity = editActivity;
        this.tag = tag;
        this.url = url;
    }

    @Override
    public final void onResponse(Object result) {
        CardDataResponse cardDataResponse = (CardDataResponse) result;
        EditActivity editActivity = this.activity;
        try {
            if (AppUtils.isContextValid(editActivity)) {
                if (cardDataResponse.getData() != null) {
                    if (cardDataResponse.getData().getPrefixUrl() != null && !cardDataResponse.getData().getPrefixUrl().isEmpty()) {
                        int i = EditActivity.DEFAULT_STATE;
                        Objects.toString(cardDataResponse.getData());
                        SessionManager sessionManager = SessionManager.getInstance();
                        String prefixUrl = cardDataResponse.getData().getPrefixUrl();
                        // The prefix is committed before the base URLs are rebuilt, since those
                        // read it back through the session manager.
                        sessionManager.editor.putString("prefix_url", prefixUrl);
                        sessionManager.editor.commit();
                        ApiEndpoints.resourceBaseUrl = SessionManager.getInstance().getPrefixUrl() + "resource/";
                        ApiEndpoints.fontBaseUrl = SessionManager.getInstance().getPrefixUrl() + "fonts/";
                        // Marks the data online before it is serialized, so the parsed page
                        // carries that flag.
                        cardDataResponse.getData().setIsOffline(0);
                        String json = editActivity.getGson().toJson(cardDataResponse.getData());
                        ArrayList arrayList = new ArrayList();
                        if (json != null && !json.isEmpty()) {
                            // The data goes through Gson, then JSONObject, and back to
                            // JsonListObj. A parse failure is printed and leaves the page list
                            // empty.
                            try {
                                JSONObject jSONObject = new JSONObject(json);
                                JsonListObj jsonListObj = editActivity.getGson().fromJson(jSONObject.toString(), JsonListObj.class);
                                EditActivity.normalizeCardJson(jsonListObj);
                                arrayList.add(jsonListObj);
                            } catch (Throwable th) {
                                th.printStackTrace();
                            }
                        }
                        // The page list is replaced even when it is empty, but font loading and
                        // saving start only when a page was parsed.
                        editActivity.cardPages = arrayList;
                        if (arrayList.size() > 0) {
                            editActivity.loadFontsAndSaveCard();
                        }
                    } else {
                        String requestTag = this.tag;
                        // Flags for the error log: a null prefix gives false and false, and an
                        // empty one gives true and true.
                        String prefixSet = cardDataResponse.getData().getPrefixUrl() != null ? "true" : "false";
                        String prefixEmpty = (cardDataResponse.getData().getPrefixUrl() == null || !cardDataResponse.getData().getPrefixUrl().isEmpty()) ? "false" : "true";
                        String json2 = new Gson().toJson(cardDataResponse, CardDataResponse.class);
                        String message = AppUtils.buildPrefixErrorLog(this.url, requestTag, prefixSet, prefixEmpty, json2);
                        if (FirebaseCrashlytics.getInstance() != null) {
                            FirebaseCrashlytics.getInstance().recordException(new Exception(message));
                        }
                    }
                } else {
                    int i2 = EditActivity.DEFAULT_STATE;
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
