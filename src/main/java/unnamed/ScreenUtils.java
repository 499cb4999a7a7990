package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import org.xmlpull.v1.XmlPullParser;
import android.util.Xml;

import java.io.FileInputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

/**
 * Screen metrics, context checks and the shared state of the shape crop background and colour
 * pickers, plus price helpers of the premium screen. Base of the Kotlin-style list helpers.
 */
public abstract class ScreenUtils {

    // ── Shape crop background choice (9999 in color = no background chosen) ─

    public static Integer color;
    public static OS gradientData;
    public static String imagePath = "";
    public static Integer selectedColor;
    public static OS selectedGradient;
    /**
     * Pattern id selected when a pattern list opens with nothing chosen yet.
     */
    public static final String DEFAULT_PATTERN_ID = "";

    /**
     * Marks a dispatched continuation that a resumer has claimed and not yet released.
     */
    public static final Object claimedMarker = new Object();

    // Version headers of the ART baseline profile format, per Android release.
    public static final byte[] VERSION_API_26 = {48, 48, 53, 0};
    public static final byte[] VERSION_API_27 = {48, 48, 57, 0};
    public static final byte[] VERSION_API_28 = {48, 49, 48, 0};
    public static final byte[] VERSION_API_31 = {48, 49, 53, 0};

    // ── Metrics ───────────────────────────────────────────────────────────────

    public static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static float getScreenDensity(Context context) {
        return metrics(context).density;
    }

    public static float getDensity(Context context) {
        return metrics(context).density;
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static float getScreenHeightDp(Context context) {
        DisplayMetrics dm = metrics(context);
        return dm.heightPixels / dm.density;
    }

    /**
     * Pixels per dp: preview thumbnails are sized as boxes of 100 dp.
     */
    public static float getZoomScale(Context context) {
        return metrics(context).density;
    }

    /**
     * Full-screen previews start fitted to the screen width.
     */
    public static float getDefaultZoom(Context context) {
        return metrics(context).widthPixels;
    }

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context));
    }

    public static float dpToPixels(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static float convertDpToPixel(Context context, float dp) {
        return dpToPx(context, dp);
    }

    // ── Context checks ────────────────────────────────────────────────────────

    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isActivityAlive(Activity activity) {
        return isActivityValid(activity);
    }

    public static boolean isContextValid(Context context) {
        if (context == null) {
            return false;
        }
        return !(context instanceof Activity) || isActivityValid((Activity) context);
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    // ── Strings and lists ─────────────────────────────────────────────────────

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }

    /**
     * Two hex digits of alpha for an opacity given in percent (9 -> "17").
     */
    public static String toHexAlpha(int percent) {
        int alpha = Math.round(percent * 255 / 100f);
        String hex = Integer.toHexString(Math.max(0, Math.min(255, alpha)));
        return hex.length() < 2 ? "0" + hex : hex;
    }

    /**
     * The app locale list that AppCompat stored for the app before Android 13, as a tag list.
     */
    public static String getLocaleTag(Context context) {
        String tag = "";
        try (FileInputStream in = context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            int type;
            while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (type == XmlPullParser.START_TAG && "locales".equals(parser.getName())) {
                    tag = parser.getAttributeValue(null, "application_locales");
                    break;
                }
            }
        } catch (Exception e) {
            // No stored locales.
        }
        return tag == null ? "" : tag;
    }

    // ── Premium prices ────────────────────────────────────────────────────────

    /**
     * Price details of a plan from the billing client's loaded list, or null (and a report of the
     * billing state) when it is not there.
     */
    public static PlanPriceDetails findSkuDetails(String planId, String log, Activity activity) {
        List list = ActivityDialogController.getInstance().getProductPriceList();
        if (list != null && planId != null) {
            for (Object item : list) {
                PlanPriceDetails details = (PlanPriceDetails) item;
                if (details != null && planId.equals(details.productId)) {
                    return details;
                }
            }
        }
        AppUtils.logPurchaseScreenIfNeeded(activity, log);
        return null;
    }

    /**
     * The price text put into a label template such as "%s / week".
     */
    public static String formatPrice(String template, String formattedPrice) {
        return String.format(template, formattedPrice);
    }

    /**
     * The currency sign of a plan's price (its formatted price without the amount), put into the
     * currency template.
     */
    public static String formatCurrency(PlanPriceDetails details, String template) {
        String sign = details.formattedPrice == null ? "" : details.formattedPrice.replaceAll("[0-9.,\\s\\u00a0]", "");
        return String.format(template, sign);
    }

    /**
     * Weeks covered by a plan code: 5 weekly, 1 monthly, 2 six-monthly, 3 yearly.
     */
    public static double planWeeks(int planCode) {
        switch (planCode) {
            case 1:
                return 4.34524;
            case 2:
                return 26.07144;
            case 3:
                return 52.14288;
            default:
                return 1.0;
        }
    }

    /**
     * How much cheaper a plan is, in percent, than paying the smallest plan for the same time.
     */
    public static int calculateSavingsPercent(int smallestPlanCode, int planCode, long smallestMicros, long planMicros) {
        double sameTimeCost = smallestMicros * (planWeeks(planCode) / planWeeks(smallestPlanCode));
        if (sameTimeCost <= 0) {
            return 0;
        }
        return (int) Math.round((sameTimeCost - planMicros) * 100.0 / sameTimeCost);
    }

    /**
     * Discount of the actual price against the original one, in percent.
     */
    public static int calculateDiscountPercent(long originalMicros, long actualMicros) {
        if (originalMicros <= 0) {
            return 0;
        }
        return (int) Math.round((originalMicros - actualMicros) * 100.0 / originalMicros);
    }

    // ── Library glue ──────────────────────────────────────────────────────────

    /**
     * The WebView provider's support-library glue factory, reached by reflection in the WebView
     * package's class loader.
     */
    public static InvocationHandler fetchProviderFactoryHandler() throws IllegalAccessException, InvocationTargetException, ClassNotFoundException, NoSuchMethodException {
        Class<?> util = Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, WebView.getWebViewClassLoader());
        Method create = util.getDeclaredMethod("createWebViewProviderFactory");
        return (InvocationHandler) create.invoke(null);
    }

    /**
     * Starts a coroutine by resuming its first continuation with the given result.
     */
    public static void startCoroutine(Continuation3 continuation, Object result, Object onCancellation) {
        continuation.resumeWith(result);
    }

    /**
     * Parses an animatable transform value (keyframes or one static value) of a Lottie layer.
     */
    @SuppressWarnings("unchecked")
    public static <T> T parseAnimatable(JsonReader reader, ItemState composition, boolean isDp) throws java.io.IOException {
        return (T) TransformParser.parseAnimatableValue(reader, composition);
    }
}
