/*
 * Collects static helpers for an Android app: liveness checks on contexts and activities, color
 * string parsing and normalization, intent builders for sharing files, mail and links, text
 * builders for Crashlytics reports, stream and bitmap helpers, and a converter for encoded
 * recipient-info sets. Many UI helpers first call isContextValid or isActivityActive and return
 * silently when the activity is finishing or destroyed. Color text flows from normalizeColorCode
 * into parseColorString, which falls back to white and reports through logInvalidColor. Every
 * share helper turns a path into a content URI, opens a chooser only when an exported activity
 * resolves, and otherwise shows a toast. The only mutable static state is canCallPlatformApi.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.versionedparcelable.ParcelImpl;
import androidx.versionedparcelable.VersionedParcelable;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nra.productmarketingmaker.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import org.xmlpull.v1.XmlPullParser;

public abstract class AppUtils {

    public static final int INITIAL_VALUE = 0;
    /**
     * Shared singletons created once when the class loads; being static final, every reference
     * yields the same instance, so code comparing against them by identity sees exactly one object
     * per name or index.
     */
    public static final NamedSymbol RESUME_TOKEN = new NamedSymbol("RESUME_TOKEN");
    public static final IndexedMarker MARKER_TWO = new IndexedMarker(2);
    public static final IndexedMarker MARKER_THREE = new IndexedMarker(3);
    public static final NamedSymbol NO_OWNER = new NamedSymbol("NO_OWNER");
    public static final NamedSymbol NONE = new NamedSymbol("NONE");
    public static final NamedSymbol PENDING = new NamedSymbol("PENDING");

    /**
     * Reports true only when an active network exists and is connected; a null context, a
     * finishing or destroyed activity, or any exception while reaching the service yields false.
     */
    public static boolean isNetworkConnected(Context context) {
        if (isContextValid(context)) {
            try {
                ConnectivityManager connectivityManager;
                NetworkInfo networkInfo;
                connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                networkInfo = connectivityManager.getActiveNetworkInfo();
                // getActiveNetworkInfo returns null when there is no default network, and the null
                // test turns that case into false.
                return networkInfo != null && networkInfo.isConnected();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Two floats count as near when Float.compare reports them equal or their absolute difference
     * is within persision. Float.compare treats two NaNs as equal, so they pass the first test;
     * 1.0 and 1.05 with persision 0.1 pass the second, since the difference is about 0.05.
     */
    public static boolean isFloatNear(float a, float b, float persision) {
        return Float.compare(a, b) == 0 || Math.abs(a - b) <= persision;


    }

    /**
     * Looks up the high-contrast query by name at runtime and invokes it reflectively. The result
     * stays false when the activity is not valid, the service is missing, the method is not found,
     * invoking it throws, or it returns something other than a Boolean.
     */
    public static boolean isHighTextContrast(Activity activity) {
        boolean result = false;
         if (isContextValid(activity)) {
             AccessibilityManager mAccessibilityManager = (AccessibilityManager) activity.getSystemService(Context.ACCESSIBILITY_SERVICE);
            Method method = null;
            if (mAccessibilityManager != null) {
                try {
                    method = mAccessibilityManager.getClass().getMethod("isHighTextContrastEnabled");
                } catch (NoSuchMethodException e) {
                    // ignore if the method is not found
                }
            }
            if(method != null) {
                try {
                    Object highContrastEnabled = method.invoke(mAccessibilityManager);
                    if (highContrastEnabled instanceof Boolean) {
                        result = (Boolean) highContrastEnabled;
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }
        return result;
    }

    /**
     * Returns the enabled flag from the installed application's info; a package that is not
     * installed raises NameNotFoundException and counts as disabled. openUrlInBrowser uses this to
     * pick the app that handles a link.
     */
    public static boolean isPackageEnabled(PackageManager mPackageManager, String packageName) {
        boolean isEnabled = false;
        try {
            ApplicationInfo appInfo = mPackageManager.getApplicationInfo(
                    packageName, 0);
            isEnabled = appInfo.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            isEnabled = false;
        }
        return isEnabled;
    }



    /**
     * An activity is active only when it is non-null and neither destroyed nor finishing; the
     * purchase logging methods use this to skip reports from dead screens.
     */
    public static boolean isActivityActive(Activity activity) {
        if (activity == null) {
            return false;
        } else {
            if (!activity.isDestroyed() && !(activity.isFinishing())) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Null is rejected; a context that is not an activity, such as the application context, is
     * always accepted; an activity is accepted only while it is neither finishing nor destroyed.
     * Several intent and UI helpers return silently when this is false.
     */
    public static boolean isContextValid(Context context) {
        if (context == null) {
            return false;
        } else {
            if (context instanceof Activity) {
                if (!((Activity) context).isDestroyed() && !(((Activity) context).isFinishing())) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }
    }

    /**
     * Applies the same acceptance rule as isContextValid: null fails, a plain context passes, and
     * an activity passes only while alive. isValidHexColor relies on this variant.
     */
    public static boolean isContextUsable(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            if (!((Activity) context).isDestroyed() && !(((Activity) context).isFinishing())) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Converts the int to lowercase hex with Integer.toHexString, left-pads results shorter than
     * six digits with 'f', adds '#' and matches against the 3, 6 or 8 digit pattern. For example
     * 0xff00 becomes "ff00", then "ffff00", then "#ffff00", which matches; a value with exactly
     * seven hex digits such as 0x1234567 stays at seven and fails, and negative ints give eight
     * digits and pass.
     */
    public static boolean isValidHexColor(int color, Context context) {
        if (isContextUsable(context)) {
            String regex_valid_hex_color = "#([0-9a-f]{3}|[0-9a-f]{6}|[0-9a-f]{8})";
            Pattern pattern = Pattern.compile(regex_valid_hex_color);
            String color_code = Integer.toHexString(color);
            if (color_code == null || color_code.isEmpty()) {
                color_code = "#ffffff";
            }
            if (color_code.startsWith("#")) {
                color_code = color_code.substring(1);
            }
            if (color_code.length() < 6) {
                StringBuilder sb = new StringBuilder(color_code);
                while (sb.length() < 6) {
                    sb.insert(0, "f"); // Pad with leading 'f' characters
                }
                color_code = sb.toString();
            }
            if (!color_code.startsWith("#")) {
                color_code = "#" + color_code;
            }
            return pattern.matcher(color_code).matches();
        } else {
            return false;
        }
    }

    public static boolean isValidUrl(String url) {
        String regex_url = "((http|https)://)(www.)?[a-zA-Z0-9@:%._\\+~#?&//=]{2,256}\\.[a-z]{2,6}\\b([-a-zA-Z0-9@:%._\\+~#?&//,=]*)";
        Pattern pattern = Pattern.compile(regex_url);
        if (url == null) {
            return false;
        } else {
            return pattern.matcher(url).matches();
        }
    }

    /**
     * Without a theme the attributes are read straight from the resources, so theme references
     * stay unresolved; with a theme they are resolved against it, using 0 for both the default
     * style attribute and the default style resource. The caller owns the returned TypedArray and
     * must recycle it.
     */
    public static TypedArray obtainAttributes(@NonNull Resources res, @Nullable Resources.Theme theme, @NonNull AttributeSet set, @NonNull int[] attrs) {
        if (theme == null) {
            return res.obtainAttributes(set, attrs);
        }
        return theme.obtainStyledAttributes(set, attrs, 0, 0);
    }

    /**
     * Normalizes a throwable and hands it straight to the current thread's uncaught exception
     * handler. Null is replaced by a NullPointerException with an explanatory message; the six
     * listed types pass through unchanged, and any other throwable is wrapped in WrappedError
     * before dispatch.
     */
    public static void reportError(@Nullable Throwable throwable) {
        if (throwable == null) {
            throwable = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else if (!(throwable instanceof CheckedError)
                && !(throwable instanceof MissingError)
                && !(throwable instanceof IllegalStateException)
                && !(throwable instanceof NullPointerException)
                && !(throwable instanceof IllegalArgumentException)
                && !(throwable instanceof CompositeThrowable)) {
            throwable = new WrappedError(throwable);
        }
        throwable.printStackTrace();
        Thread thread = Thread.currentThread();
        // Thread.getUncaughtExceptionHandler returns the thread's own handler or, when none is
        // set, its thread group, so the throwable is delivered without being thrown from this
        // method.
        thread.getUncaughtExceptionHandler().uncaughtException(thread, throwable);
    }

    /**
     * Tries a market: scheme intent for the given package id first; when no app handles it,
     * startActivity throws ActivityNotFoundException and the same id is opened as a store web page
     * through openUrlInBrowser. There is no liveness check before the first startActivity.
     */
    public static void openPlayStore( Activity activity, String mainDomain) {
        try {
            Uri uri = Uri.parse("market://details?id=" + mainDomain);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            openUrlInBrowser( activity, "http://play.google.com/store/apps/details?id=" + mainDomain);
        }
    }

    /**
     * Builds a mail intent to the fixed support address with the topic as subject, limited to one
     * mail app package. The body is the message when non-empty, then the getDeviceInfo block; an
     * id other than -1 appends a support id line, so id 7 with message "Hi" gives "Hi", the device
     * block and then "Support id: 7" on its own line.
     */
    public static void sendFeedbackEmail( Activity activity, String topic, String message, int  id) {
        if (isContextValid(activity)) {
            Intent intent_service_feedBack_send = new Intent(Intent.ACTION_SEND);
            intent_service_feedBack_send.setType("message/rfc822");
            intent_service_feedBack_send.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@vendor.example"});
            intent_service_feedBack_send.putExtra(Intent.EXTRA_SUBJECT, topic);
            intent_service_feedBack_send.setPackage("com.google.android.gm");
            if (id != -1) {
                if (message != null && !message.isEmpty()) {
                    intent_service_feedBack_send.putExtra(Intent.EXTRA_TEXT, message + "" + getDeviceInfo(activity) + "\nSupport id: " + id);
                } else {
                    intent_service_feedBack_send.putExtra(Intent.EXTRA_TEXT, "" + getDeviceInfo(activity) + "\nSupport id: " + id);
                }
            } else if (message != null && !message.isEmpty()) {
                intent_service_feedBack_send.putExtra(Intent.EXTRA_TEXT, message + "" + getDeviceInfo(activity));
            } else {
                intent_service_feedBack_send.putExtra(Intent.EXTRA_TEXT, "" + getDeviceInfo(activity));
            }
            // resolveActivity returns null when the restricted package is not installed, so the
            // toast is shown instead of letting startActivity throw ActivityNotFoundException.
            if (intent_service_feedBack_send.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent_service_feedBack_send);
            } else {
                Toast.makeText(activity, "No application found to perform this action.", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Assembles the device block appended to support mails: app name, package name, app version
     * followed by a country and plan tag, device model and OS version from DeviceInfo2. The tag is
     * the uppercased network country then P for ad-free purchasers or F otherwise, for example "[
     * US ][ P ]". The text starts with two newlines so it sits apart from any preceding message.
     */
    public static String getDeviceInfo(Context context){
        String simCountryIso = "" ;

        TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        if(telephonyManager!=null){
            // getNetworkCountryIso returns an empty string when the country is unavailable, which
            // yields a tag like "[  ][ F ]"; without a telephony service the country is a single
            // space.
            simCountryIso = telephonyManager.getNetworkCountryIso().toUpperCase() ;
        }else{
            simCountryIso = " ";
        }

        boolean isPaidUser = SessionManager.getInstance().isPurchasedAdFree();
        String deviceInfo = "";
        String userTypeString = "";
        String appName = context.getString(R.string.display_name);
        String appPackageName = DeviceInfo2.getInstance().getPackageName();
        String appVersion = DeviceInfo2.getInstance().getAppVersion();
        String deviceName = DeviceInfo2.getInstance().getDeviceModelName();
        String deviceOSVersion = DeviceInfo2.getInstance().getOSVersion();

        if(isPaidUser){
            userTypeString =  "[ "+simCountryIso+" ][ P ]";
        }else {
            userTypeString =  "[ "+simCountryIso+" ][ F ]";
        }
        deviceInfo = "\n\nApp Name: " + appName + "\n" +
                "App Package Name: "+  appPackageName  + "\n" +
                "App Version: "+ appVersion + "  " + userTypeString+"\n" +
                "Device Platform: Android("+deviceName+")\n" +
                "Device OS: "+ deviceOSVersion ;
        return deviceInfo ;
    }


    /**
     * Opens a link in a custom tab whose toolbar uses the app's start color, forced opaque by
     * OR-ing in 0xff000000, so 0x00336699 becomes 0xff336699. Store web links go to the store app
     * package when it is enabled, other links to the browser package named below when enabled, and
     * otherwise to whatever app handles the intent.
     */
    public static void openUrlInBrowser( Activity activity, String url) {
        if (isContextValid(activity)) {
            CustomTabsBuilder builder = new CustomTabsBuilder();
            builder.applyDefaultOptions();
            builder.applyDefaultFlags();
            int customTabsColor = ColorUtils2.getColor(activity, R.color.colorStart) | 0xff000000;
            Bundle params = new Bundle();
            params.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", customTabsColor);

            builder.defaultColorSchemeParams = params;

            ChildFontSelectListener customTabsIntent = builder.build();
            Log.i("AppUtils", "openBrowserUsingCustomTab:link " + Uri.parse(url));


            // Both the http and https store prefixes are accepted; the store package is chosen
            // only when isPackageEnabled confirms it is installed and enabled.
            if ((url.startsWith("http://play.google.com/") || url.startsWith("https://play.google.com/"))
                    && isPackageEnabled(activity.getPackageManager(), "com.android.vending")) {
                // Setting the package on the tab's intent forces the launch into that app; the
                // last branch leaves the choice to the system.
                customTabsIntent.intent.setPackage("com.android.vending");
                customTabsIntent.launchUrl(activity, Uri.parse(url));
            } else if (isPackageEnabled(activity.getPackageManager(), "com.android.chrome")) {
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.launchUrl(activity, Uri.parse(url));
            } else {
                customTabsIntent.launchUrl(activity, Uri.parse(url));
            }
        }

    }



    /**
     * Same mail flow as sendFeedbackEmail but builds the device block inline rather than calling
     * getDeviceInfo; the resulting text follows getDeviceInfo's layout with the message first. A
     * null message is concatenated as the text "null".
     */
    public static void sendEmailWithDeviceInfo(final Activity activity, String topic, final String message) {
        // Send Contact Us email
        if (isContextValid(activity)) {
            Intent intent_contact_us_send = new Intent(Intent.ACTION_SEND);
            intent_contact_us_send.setType("message/rfc822");
            intent_contact_us_send.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@vendor.example"});
            intent_contact_us_send.putExtra(Intent.EXTRA_SUBJECT, topic);
            intent_contact_us_send.setPackage("com.google.android.gm");
            String simCountryIso = "" ;
            final TelephonyManager telephonyManager = ((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE));
            if(telephonyManager!=null){
                simCountryIso = telephonyManager.getNetworkCountryIso().toUpperCase() ;
            }else{
                simCountryIso = " ";
            }

            boolean isPro = SessionManager.getInstance().isPurchasedAdFree();
            String splitter = "";
            String userTypeString = "";
            String appName = activity.getString(R.string.display_name);
            String appPackageName = DeviceInfo2.getInstance().getPackageName();
            String appVersion = DeviceInfo2.getInstance().getAppVersion();
            String deviceName = DeviceInfo2.getInstance().getDeviceModelName();
            String deviceOSVersion = DeviceInfo2.getInstance().getOSVersion();

            if(isPro){
                userTypeString = splitter + "[ "+simCountryIso+" ][ P ]";
            }else {
                userTypeString = splitter + "[ "+simCountryIso+" ][ F ]";
            }
            intent_contact_us_send.putExtra(Intent.EXTRA_TEXT, message + "" + "\n\nApp Name: " + appName + "\n" +
                    "App Package Name: "+  appPackageName  + "\n" +
                    "App Version: "+ appVersion + "  " + userTypeString+"\n" +
                    "Device Platform: Android("+deviceName+")\n" +
                    "Device OS: "+ deviceOSVersion );
            if (intent_contact_us_send.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent_contact_us_send);
            } else {
                Toast.makeText(activity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
            }
        }
    }



    /**
     * Mails body followed by getDeviceInfo to the support address through the restricted mail
     * package; when no app resolves it does nothing visible, unlike the other mail helpers which
     * show a toast.
     */
    public static void sendEmail(Activity activity, String topic, String body) {
        // Send Contact Us email
        if (isContextValid(activity)) {
            Intent intent_contact_us_send = new Intent(Intent.ACTION_SEND);
            intent_contact_us_send.setType("message/rfc822");
            intent_contact_us_send.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@vendor.example"});
            intent_contact_us_send.putExtra(Intent.EXTRA_SUBJECT, topic);
            intent_contact_us_send.setPackage("com.google.android.gm");
            intent_contact_us_send.putExtra(Intent.EXTRA_TEXT, body + "" + getDeviceInfo(activity));
            if (intent_contact_us_send.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent_contact_us_send);
            }
        }
    }



    /**
     * Formats each color as '#' plus six uppercase hex digits, dropping alpha by masking with
     * 0xffffff, so 0xff112233 becomes "#112233". The output has the same length and order as the
     * input.
     */
    public static String[] toColorStrings(int[] intArray) {
        String[] result = new String[intArray.length];
        int i = 0;
        for (int intNumber : intArray) {
            try {
                result[i] = String.format("#%06X", 0xffffff & intNumber);
                i++;
            } catch (NumberFormatException nfe) {
                throw new IllegalArgumentException("Not a number: "
                        + intNumber + " at index " + i, nfe);
            }
        }
        return result;
    }

    /**
     * Turns color strings into ints, one per input slot and in the same order. Each string is
     * normalized by normalizeColorCode and parsed by parseColorString; null, empty or unparseable
     * entries become opaque white and are reported to Crashlytics. For example {"ff0000", null}
     * gives red and white.
     */
    public static int[] parseColorArray(String[] s) {
        int[] intArray = new int[s.length];

        int i = 0;
        for (String colorText : s) {

            // normalizeColorCode returns an empty string only for null or empty input, so these
            // tests reject exactly the null and empty entries.
            if (colorText == null || colorText.isEmpty() || (normalizeColorCode(colorText) == null) || normalizeColorCode(colorText).isEmpty()) {
                // Set default color "#ffffff" if the string is null or empty.
                intArray[i++] = Color.parseColor("#ffffff");
                String error_msg = AppUtils.buildErrorMessage("parseStringColorArrayToIntArray()","Color is not valid : "+ "color code = " + colorText);
                if(FirebaseCrashlytics.getInstance()!= null) {
                    FirebaseCrashlytics.getInstance().recordException(new Throwable(error_msg));
                }
                continue;
            }
            // parseColorString can throw NumberFormatException from Integer.parseInt on
            // numeric-looking text, which also falls back to white here. The index advances in
            // every branch, keeping output positions aligned with input positions.
            try {
                String colorCode = normalizeColorCode(colorText);
                intArray[i] = parseColorString(colorCode);
                i++;
            } catch (NumberFormatException nfe) {
                // Set default color "#ffffff" if the string isn't a valid integer or hexadecimal color code.
                intArray[i++] = Color.parseColor("#ffffff");
                String error_msg = AppUtils.buildErrorMessage("parseStringColorArrayToIntArray()","Color is not valid : "+ "color code = " + colorText);
                if(FirebaseCrashlytics.getInstance()!= null) {
                    FirebaseCrashlytics.getInstance().recordException(new Throwable(error_msg));
                }
            }
        }
        return intArray;
    }

    /**
     * Reads 4096-byte chunks until read returns -1 and returns all bytes collected; the stream is
     * left open for the caller to close. A read that returns 0 simply loops again.
     */
    public static byte[] readAllBytes(InputStream input) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int bytesRead;
        while ((bytesRead = input.read(buffer, 0, buffer.length)) >= 0) {
            outputStream.write(buffer, 0, bytesRead);
        }
        return outputStream.toByteArray();
    }

    /**
     * Keeps reading into buffer from offset until length bytes have arrived or the stream ends,
     * and returns the count read. A result below length therefore means end of stream: asking for
     * 10 bytes from a stream with 6 left returns 6. The buffer must have room for offset plus
     * length bytes.
     */
    public static int readFully(InputStream input, byte[] buffer, int offset, int length)
            throws IOException {
        int bytesRead = 0;
        while (bytesRead < length) {
            int count = input.read(buffer, offset + bytesRead, length - bytesRead);
            if (count < 0) {
                break;
            }
            bytesRead += count;
        }
        return bytesRead;
    }

    /**
     * Fills the PDF document information dictionary of the callback's document: creator and
     * producer set to the app name, title taken from the image file name, and creation and
     * modification dates set to now. The information writer is created lazily and cached on the
     * callback, reusing the trailer's info dictionary or adding a new one. Any failure, including
     * a null path or callback, is printed and ignored.
     */
    public static void applyDocumentMetadata(final Activity activity, ImageSaveCallback callback, final String imagePath) {
        try {
            if (!isContextValid(activity)) {
                return;
            }

            if (imagePath.isEmpty()) {
                return;
            }

            if (callback.documentInformation == null) {
                PdfDictionary needInfoDict = callback.document.trailer;

                PdfDictionary originalInfoDict = needInfoDict.getDictionary(PdfName.INFO);
                if (originalInfoDict == null) {
                    originalInfoDict = new PdfDictionary();
                    needInfoDict.setItem(PdfName.INFO, originalInfoDict);
                }

                callback.documentInformation = new MetadataWriter(originalInfoDict, 1);
            }

            MetadataWriter metadataWriter = callback.documentInformation;


            PdfDictionary infoDict = metadataWriter.dictionary;
            infoDict.setString(PdfName.CREATOR, activity.getString(R.string.app_name));
            infoDict.setString(PdfName.PRODUCER, activity.getString(R.string.app_name));

            // Strips only the last extension: "/a/poster.final.png" gives "poster.final", and a
            // name without a dot is kept whole.
            String title = new File(imagePath).getName().replaceFirst("[.][^.]+$", "");
            infoDict.setString(PdfName.TITLE, title);


            // Calendar.set with year, month and date leaves hour, minute and second untouched, so
            // both dates also carry the current time of day.
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int date = calendar.get(Calendar.DATE);
            calendar.set(year, month, date);
            infoDict.setDate(PdfName.CREATION_DATE, calendar);
            infoDict.setDate(PdfName.MODIFICATION_DATE, calendar);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void shareImage( Activity activity, String path, String packageName) {
        if (path != null && path.startsWith("content://")) {
            Uri contentUri = Uri.parse(path);
            if (AppFileUtils.isUriAvailable(activity, contentUri)) {
                Intent shareIntent;
                try {
                    contentUri.toString();
                    shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                    shareIntent.setType("image/*");
                    // A null packageName throws here inside the try, so the exception is only
                    // printed and nothing is shown.
                    if (packageName.length() > 0) {
                        shareIntent.setPackage(packageName);
                    }
                    String message = String.format(activity.getString(R.string.share_email_body), activity.getString(R.string.app_name));
                    shareIntent.putExtra(Intent.EXTRA_TEXT, message + " http://play.google.com/store/apps/details?id=" + activity.getPackageName());
                    // resolveActivityInfo returns the activity the intent would reach; requiring
                    // it to be exported keeps startActivity from hitting a SecurityException for a
                    // non-exported target.
                    ActivityInfo resolved = shareIntent.resolveActivityInfo(activity.getPackageManager(), shareIntent.getFlags());
                    if (resolved != null && resolved.exported) {
                        activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
                    } else {
                        Toast.makeText(activity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(activity, R.string.err_no_img, Toast.LENGTH_LONG).show();
            }
        } else {
            // A null result from ensureFileScheme is treated the same as a missing file and shows
            // the no-image toast.
            String filePath = AppFileUtils.ensureFileScheme(path);
            if (filePath != null && AppFileUtils.fileExists(filePath)) {
                try {
                    File sharingFile = new File(filePath.replace("file://", "").trim());
                    Uri uri = FileProvider.getUriForFile(activity, "com.nra.productmarketingmaker.provider", sharingFile);
                    uri.toString();
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    shareIntent.setType("image/*");
                    if (packageName.length() > 0) {
                        shareIntent.setPackage(packageName);
                    }
                    String message = String.format(activity.getString(R.string.share_email_body), activity.getString(R.string.app_name));
                    shareIntent.putExtra(Intent.EXTRA_TEXT, message + " http://play.google.com/store/apps/details?id=" + activity.getPackageName());
                    ActivityInfo resolved = shareIntent.resolveActivityInfo(activity.getPackageManager(), shareIntent.getFlags());
                    if (resolved != null && resolved.exported) {
                        activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
                    } else {
                        Toast.makeText(activity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(activity, R.string.err_no_img, Toast.LENGTH_LONG).show();
            }
        }
    }

    public static void shareImages(Activity activity, ArrayList okImageList, String shareTo) {

        if (isContextValid(activity) && okImageList != null && okImageList.size() > 0) {

            ArrayList<Uri> uris = new ArrayList();
            for (String path : (ArrayList<String>) okImageList) {
                Uri uri = null;
                if (path != null && !path.isEmpty()) {

                    if (path.startsWith("content://")) {
                        uri = Uri.parse(path);
                    } else {
                        String filePath = AppFileUtils.ensureFileScheme(path);
                        File sharingFile = new File(filePath.replace("file://", "").trim());
                        // getUriForFile sits outside the try, so a path outside the provider's
                        // configured roots throws IllegalArgumentException to the caller.
                        uri = FileProvider.getUriForFile(activity, "com.nra.productmarketingmaker.provider", sharingFile);
                    }

                    if (uri != null && AppFileUtils.isUriAvailable(activity, uri)) {
                        uris.add(uri);
                    }
                }
            }

            if (uris.size() <= 0) {
                Toast.makeText(activity, R.string.err_no_img, Toast.LENGTH_LONG).show();
            } else {
                try {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    shareIntent.setType("*/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uris);
                    if (shareTo.length() > 0) {
                        shareIntent.setPackage(shareTo);
                    }
                    String message = String.format(activity.getString(R.string.share_email_body), activity.getString(R.string.app_name));
                    shareIntent.putExtra(Intent.EXTRA_TEXT, message + " http://play.google.com/store/apps/details?id=" + activity.getPackageName());
                    ActivityInfo resolved = shareIntent.resolveActivityInfo(activity.getPackageManager(), shareIntent.getFlags());
                    if (resolved != null && resolved.exported) {
                        activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
                    } else {
                        Toast.makeText(activity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            Toast.makeText(activity, R.string.err_no_img, Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Shares a PDF the same way shareImage shares an image, with type application/pdf. For
     * non-content paths the raw path goes to fileExists without passing through ensureFileScheme,
     * and the stripped path is then turned into a FileProvider URI. A missing file shows the
     * no-image toast.
     */
    public static void sharePdf(Activity activity, String path, String packageName) {
        if (path != null && path.startsWith("content://")) {
            Uri contentUri = Uri.parse(path);
            if (AppFileUtils.isUriAvailable(activity, contentUri)) {
                Intent shareIntent;
                try {
                    contentUri.toString();
                    shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                    shareIntent.setType("application/pdf");
                    if (packageName.length() > 0) {
                        shareIntent.setPackage(packageName);
                    }
                    String message = String.format(activity.getString(R.string.share_email_body), activity.getString(R.string.app_name));
                    shareIntent.putExtra(Intent.EXTRA_TEXT, message + " http://play.google.com/store/apps/details?id=" + activity.getPackageName());
                    ActivityInfo resolved = shareIntent.resolveActivityInfo(activity.getPackageManager(), shareIntent.getFlags());
                    if (resolved != null && resolved.exported) {
                        activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
                    } else {
                        Toast.makeText(activity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(activity, R.string.err_no_img, Toast.LENGTH_LONG).show();
            }
        } else {
            String filePath = path;
            if (AppFileUtils.fileExists(filePath)) {
                try {
                    File sharingFile = new File(filePath.replace("file://", "").trim());
                    Uri uri = FileProvider.getUriForFile(activity, "com.nra.productmarketingmaker.provider", sharingFile);
                    uri.toString();
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    shareIntent.setType("application/pdf");
                    if (packageName.length() > 0) {
                        shareIntent.setPackage(packageName);
                    }
                    String message = String.format(activity.getString(R.string.share_email_body), activity.getString(R.string.app_name));
                    shareIntent.putExtra(Intent.EXTRA_TEXT, message + " http://play.google.com/store/apps/details?id=" + activity.getPackageName());
                    ActivityInfo resolved = shareIntent.resolveActivityInfo(activity.getPackageManager(), shareIntent.getFlags());
                    if (resolved != null && resolved.exported) {
                        activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
                    } else {
                        Toast.makeText(activity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(activity, R.string.err_no_img, Toast.LENGTH_LONG).show();
            }
        }
    }


    public static void shareSingleImage(Activity activity, String filePath, String shareTo){


        if (isContextValid(activity) && filePath != null && !filePath.isEmpty()) {
            Uri uri = null;

            if (filePath.startsWith("content://")) {
                uri = Uri.parse(filePath);
            } else {
                String ImagePathURI = AppFileUtils.ensureFileScheme(filePath);
                File sharingFile = new File(ImagePathURI.replace("file://", "").trim());
                uri = FileProvider.getUriForFile(activity, "com.nra.productmarketingmaker.provider", sharingFile);
            }

            if (uri != null && AppFileUtils.isUriAvailable(activity, uri)) {

                try {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    if (shareTo.length() > 0) {
                        shareIntent.setPackage(shareTo);
                    }
                    String message = String.format(activity.getString(R.string.share_email_body), activity.getString(R.string.app_name));
                    shareIntent.putExtra(Intent.EXTRA_TEXT, message + " http://play.google.com/store/apps/details?id=" + activity.getPackageName());
                    ActivityInfo resolved = shareIntent.resolveActivityInfo(activity.getPackageManager(), shareIntent.getFlags());
                    if (resolved != null && resolved.exported) {
                        activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
                    } else {
                        Toast.makeText(activity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(activity, R.string.err_no_img, Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(activity, R.string.err_no_img, Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Shows a long snackbar only when the activity is alive and both view and message are present;
     * any error while building or showing it is printed rather than thrown.
     */
    public static void showSnackbar(Activity activity, View view, String msg) {
        try {
            if (isContextValid(activity) && view != null && msg != null && !msg.isEmpty()) {
                Snackbar.make(view, msg, Snackbar.LENGTH_LONG).show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Same as showSnackbar but places the bar above anchorView, which must also be non-null for
     * anything to show.
     */
    public static void showAnchoredSnackbar(Activity activity, View view, ViewGroup anchorView, String msg) {
        try {
            if (isContextValid(activity) && view != null && anchorView != null && msg != null && !msg.isEmpty()) {
                Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_LONG);
                snackbar.setAnchorView(anchorView);
                snackbar.show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Calculates the right number of constraint bits to represent sizes
     */
    public static int constraintBitsForSize(int size) {
        // Picks the smallest width among 13, 15, 16 and 18 bits whose maximum, 2^bits minus 1, is
        // strictly greater than size. For example 10000 is not below 8191 but is below 32767,
        // giving 15; sizes of 262143 or more throw IllegalArgumentException, and negative sizes
        // fall into the first case.
        int bit;
        if (size < (1 << 13) - 1) {
            bit = 13; // 8k - 1
        } else if (size < (1 << 15) - 1) {
            bit = 15; // 32k - 1
        } else if (size < (1 << 16) - 1) {
            bit = 16; // 64k - 1
        } else if (size < (1 << 18) - 1) {
            bit = 18; // 256k - 1
        } else {
            throw new IllegalArgumentException("Can't represent a size of " + size + " in Constraints");
        }
        return bit;
    }


    /**
     * Static flag shared by every caller; it turns false after the first NoSuchMethodError so
     * later calls on older systems skip the attempt entirely.
     */
    public static boolean canCallPlatformApi = true;
    /**
     * Sets the suppress status using platform API
     */
    public static void setSuppressLayout(ViewGroup viewGroup, boolean suppress) {
        // From Android Q suppressLayout is public and called directly; on older versions it is
        // tried until a missing method clears canCallPlatformApi.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            viewGroup.suppressLayout(suppress);
        } else if (canCallPlatformApi) {
            try {
                viewGroup.suppressLayout(suppress);
            } catch (NoSuchMethodError e) {
                canCallPlatformApi = false;
            }
        }
    }


    /**
     * Returns a blurred bitmap built from sentBitmap with the RenderScript intrinsic blur, or null
     * when sentBitmap is null. Input and output allocations wrap the source and the new bitmap;
     * after forEach the result is copied back and every RenderScript object is destroyed.
     * setRadius accepts values above 0 up to 25 and throws otherwise, and the U8_4 element matches
     * four-channel 8-bit bitmaps.
     */
    public static Bitmap blurBitmap(Context context, Bitmap sentBitmap, float radious) {
        Bitmap bitmap = null;

        if (sentBitmap != null) {
            RenderScript rs = RenderScript.create(context);
            bitmap = Bitmap.createBitmap(sentBitmap);
            Allocation input = Allocation.createFromBitmap(rs, sentBitmap);
            Allocation output = Allocation.createFromBitmap(rs, bitmap);
            ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            scriptIntrinsicBlur.setRadius(radious);
            scriptIntrinsicBlur.setInput(input);
            scriptIntrinsicBlur.forEach(output);
            output.copyTo(bitmap);
            input.destroy();
            output.destroy();
            scriptIntrinsicBlur.destroy();
            rs.destroy();
        }
        return bitmap;
    }



    /**
     * Reports an invalid color code to Crashlytics as a non-fatal exception formatted by
     * buildErrorMessage; parseColorString calls this before each of its white fallbacks.
     */
    public static void logInvalidColor(String colorCode) {
        String error_msg = AppUtils.buildErrorMessage("getValidColorCode()","Color code is not valid, color code: "+colorCode);
        if(FirebaseCrashlytics.getInstance()!= null) {
            FirebaseCrashlytics.getInstance().recordException(new Throwable(error_msg));
        }
    }


    /** Joins the parts of a parsed signed message: signers, digest algorithms and content. */
    public static SignedMessage createContent(SignerSet signers, DigestData digest, TaggedContent content) {
        return new SignedMessage(signers, digest, content);
    }

    /**
     * Converts each element of an encoded recipient-info set into a recipient object. Each element
     * is first wrapped in a DelegatingWrapper; a tagged delegate is decoded by tag number (1 key
     * agreement, 2 PasswordInfo, 3 OriginatorRecipient, 4 ReferenceInfo) and an untagged one as a
     * four-field ProcessingPipeline. The decoded form becomes KeyTransRecipientInfo,
     * KeyTransBuilder, one KeyAgreeRecipientInfo per encrypted key, or PasswordRecipientInfo;
     * ReferenceInfo entries add nothing. Unknown tags or element types throw.
     */
    public static RecipientInfoList buildRecipientInfos(EncodedSet recipSet, AlgorithmIdentifier contentEncAlgID, ChildFontSelectListener CMSEnv) {
        List recipInfoList = new ArrayList();

        for (int i = 0; i != recipSet.elements.length; i++) {
            DelegatingWrapper recipObj;
            Loader2 recip = recipSet.elements[i];
            // Elements already wrapped are reused; EncodedValue and tagged objects get a new
            // wrapper, and any other non-null type is rejected with IllegalArgumentException.
            if (recip != null && !(recip instanceof DelegatingWrapper)) {
                if (recip instanceof EncodedValue) {
                    recipObj = new DelegatingWrapper((EncodedValue) recip);
                } else if (recip instanceof Asn1TaggedObject) {
                    recipObj = new DelegatingWrapper((Asn1TaggedObject) recip);
                } else {
                    throw new IllegalArgumentException("unknown object in factory: " + recip.getClass().getName());
                }
            } else {
                recipObj = (DelegatingWrapper) recip;
            }

            SerializableKey recipInfo = recipObj.delegate;
            // The context-instance lookups below read the tagged content as a sequence with the
            // explicit flag false, that is, as implicitly tagged.
            SequenceType sequenceType = EncodedValue.TYPE;
            SerializableKey ristag;
            if (recipInfo instanceof Asn1TaggedObject) {
                Asn1TaggedObject taggedRecip = (Asn1TaggedObject) recipInfo;
                switch (taggedRecip.tagNo) {
                    case 1: {
                        EncodedValue seq = (EncodedValue) sequenceType.getContextInstance(taggedRecip, false);
                        // Each tag case accepts an already decoded object directly, maps a null
                        // sequence to null, and otherwise decodes the sequence fields by position.
                        if ((Object) seq instanceof KeyAgreeRecipient) {
                            ristag = (KeyAgreeRecipient) (Object) seq;
                        } else if (seq == null) {
                            ristag = null;
                        } else {
                            EncodedValue fields = EncodedValue.getInstance(seq);
                            KeyAgreeRecipient agree = new KeyAgreeRecipient();
                            ristag = agree;
                            agree.version = (TaggedInteger) fields.getObjectAt(0);
                            Asn1Primitive originatorObj = ((Asn1TaggedObject) fields.getObjectAt(1)).getBaseObject();
                            OriginatorChoice originator;
                            // The originator takes one of three forms: an issuer-and-serial
                            // sequence, tag 0 holding a key identifier, or tag 1 holding an
                            // originator public key; the tagged forms are stored re-tagged
                            // implicitly inside the OriginatorChoice.
                            if (originatorObj == null || (Object) originatorObj instanceof OriginatorChoice) {
                                originator = (OriginatorChoice) (Object) originatorObj;
                            } else if ((Object) originatorObj instanceof IssuerSerial || originatorObj instanceof EncodedValue) {
                                IssuerSerial issuerSerial = IssuerSerial.getInstance(originatorObj);
                                originator = new OriginatorChoice();
                                originator.value = issuerSerial;
                            } else if (originatorObj instanceof Asn1TaggedObject && ((Asn1TaggedObject) originatorObj).tagNo == 0) {
                                Asn1TaggedObject taggedOriginator = (Asn1TaggedObject) originatorObj;
                                PipelineStageD keyIdOctets = PipelineStageD.fromTagged(taggedOriginator, false);
                                KeyIdentifierValue keyIdentifier;
                                if ((Object) keyIdOctets instanceof KeyIdentifierValue) {
                                    keyIdentifier = (KeyIdentifierValue) (Object) keyIdOctets;
                                } else if (keyIdOctets != null) {
                                    byte[] octets = PipelineStageD.getInstance(keyIdOctets).octets;
                                    keyIdentifier = new KeyIdentifierValue();
                                    keyIdentifier.keyId = ByteArrays.copyOf(octets);
                                } else {
                                    keyIdentifier = null;
                                }
                                originator = new OriginatorChoice();
                                originator.value = new Asn1TaggedObject(false, 0, keyIdentifier, 1);
                            } else if (originatorObj instanceof Asn1TaggedObject && ((Asn1TaggedObject) originatorObj).tagNo == 1) {
                                Asn1TaggedObject taggedOriginator = (Asn1TaggedObject) originatorObj;
                                EncodedValue keySeq = EncodedValue.fromTagged(taggedOriginator, false);
                                OriginatorKey originatorKey;
                                if ((Object) keySeq instanceof OriginatorKey) {
                                    originatorKey = (OriginatorKey) (Object) keySeq;
                                } else if (keySeq != null) {
                                    EncodedValue keyFields = EncodedValue.getInstance(keySeq);
                                    originatorKey = new OriginatorKey();
                                    // The originator key sequence holds the algorithm at position
                                    // 0 and the public key bit string at position 1.
                                    originatorKey.algorithm = AlgorithmIdentifier.getInstance(keyFields.getObjectAt(0));
                                    originatorKey.publicKey = (BitStringValue) keyFields.getObjectAt(1);
                                } else {
                                    originatorKey = null;
                                }
                                originator = new OriginatorChoice();
                                originator.value = new Asn1TaggedObject(false, 1, originatorKey, 1);
                            } else {
                                throw new IllegalArgumentException("Invalid OriginatorIdentifierOrKey: " + originatorObj.getClass().getName());
                            }
                            agree.originator = originator;
                            // Fields are positional: 0 version, 1 originator, an optional tagged
                            // user keying material at 2, then the key-encryption algorithm and the
                            // encrypted-keys sequence. With keying material present they sit at 3
                            // and 4; without it at 2 and 3.
                            int index;
                            if (fields.getObjectAt(2) instanceof Asn1TaggedObject) {
                                agree.userKeyingMaterial = PipelineStageD.fromTagged((Asn1TaggedObject) fields.getObjectAt(2), true);
                                index = 3;
                            } else {
                                index = 2;
                            }
                            int nextIndex = index + 1;
                            agree.keyEncryptionAlgorithm = AlgorithmIdentifier.getInstance(fields.getObjectAt(index));
                            agree.recipientEncryptedKeys = (EncodedValue) fields.getObjectAt(nextIndex);
                        }
                        break;
                    }
                    case 2:
                        if (taggedRecip.isExplicit()) {
                            // Tag 2 is read with the tag's own explicit flag, while the other
                            // cases always read implicitly.
                            ristag = PasswordInfo.fromTagged(taggedRecip, true);
                        } else {
                            ristag = PasswordInfo.fromTagged(taggedRecip, false);
                        }
                        break;
                    case 3: {
                        EncodedValue seq = (EncodedValue) sequenceType.getContextInstance(taggedRecip, false);
                        if ((Object) seq instanceof OriginatorRecipient) {
                            ristag = (OriginatorRecipient) (Object) seq;
                        } else if (seq == null) {
                            ristag = null;
                        } else {
                            EncodedValue fields = EncodedValue.getInstance(seq);
                            OriginatorRecipient password = new OriginatorRecipient();
                            ristag = password;
                            password.version = (TaggedInteger) fields.getObjectAt(0);
                            Loader2 encryptedKeyObj;
                            // A tagged second field marks the optional key-derivation algorithm,
                            // shifting the key-encryption algorithm and encrypted key from
                            // positions 1 and 2 to positions 2 and 3.
                            if (fields.getObjectAt(1) instanceof Asn1TaggedObject) {
                                password.keyDerivationAlgorithm = AlgorithmIdentifier.getInstance(EncodedValue.fromTagged((Asn1TaggedObject) fields.getObjectAt(1), false));
                                password.keyEncryptionAlgorithm = AlgorithmIdentifier.getInstance(fields.getObjectAt(2));
                                encryptedKeyObj = fields.getObjectAt(3);
                            } else {
                                password.keyEncryptionAlgorithm = AlgorithmIdentifier.getInstance(fields.getObjectAt(1));
                                encryptedKeyObj = fields.getObjectAt(2);
                            }
                            password.encryptedKey = (PipelineStageD) encryptedKeyObj;
                        }
                        break;
                    }
                    case 4: {
                        EncodedValue seq = (EncodedValue) sequenceType.getContextInstance(taggedRecip, false);
                        if ((Object) seq instanceof ReferenceInfo) {
                            ristag = (ReferenceInfo) (Object) seq;
                        } else if (seq == null) {
                            ristag = null;
                        } else {
                            EncodedValue fields = EncodedValue.getInstance(seq);
                            ReferenceInfo other = new ReferenceInfo();
                            ristag = other;
                            // Holds a type identifier at 0 and its value at 1; this form gets no
                            // converted entry further down, so it is dropped from the result.
                            other.type = ObjectIdentifier.getInstance(fields.getObjectAt(0));
                            other.value = fields.getObjectAt(1);
                        }
                        break;
                    }
                    default:
                        throw new IllegalStateException("unknown tag");
                }
            } else if (recipInfo instanceof ProcessingPipeline) {
                ristag = (ProcessingPipeline) recipInfo;
            } else if (recipInfo == null) {
                ristag = null;
            } else {
                // An untagged entry is a four-field sequence of version, recipient identifier,
                // key-encryption algorithm and encrypted key, stored in the first to fourth stages
                // in that order.
                EncodedValue fields = EncodedValue.getInstance(recipInfo);
                ProcessingPipeline transInfo = new ProcessingPipeline();
                ristag = transInfo;
                transInfo.firstStage = (TaggedInteger) fields.getObjectAt(0);
                Loader2 idObj = fields.getObjectAt(1);
                RecipientIdChoice rid;
                // The identifier may be an issuer-and-serial, a bare key-identifier octet string
                // that is wrapped under implicit tag 0, or another primitive kept as is; any other
                // type throws.
                if (idObj != null && !(idObj instanceof RecipientIdChoice)) {
                    if (idObj instanceof IssuerSerial) {
                        rid = new RecipientIdChoice();
                        rid.id = (IssuerSerial) idObj;
                    } else if (idObj instanceof PipelineStageD) {
                        rid = new RecipientIdChoice();
                        rid.id = new Asn1TaggedObject(false, 0, (PipelineStageD) idObj, 1);
                    } else if (idObj instanceof Asn1Primitive) {
                        rid = new RecipientIdChoice();
                        rid.id = (Asn1Primitive) idObj;
                    } else {
                        throw new IllegalArgumentException("Illegal object in RecipientIdentifier: " + idObj.getClass().getName());
                    }
                } else {
                    rid = (RecipientIdChoice) idObj;
                }
                transInfo.secondStage = rid;
                transInfo.thirdStage = AlgorithmIdentifier.getInstance(fields.getObjectAt(2));
                transInfo.fourthStage = (PipelineStageD) fields.getObjectAt(3);
            }

            if (ristag instanceof ProcessingPipeline) {
                ProcessingPipeline info = (ProcessingPipeline) ristag;
                KeyTransRecipientInfo trans = new KeyTransRecipientInfo(info.thirdStage, contentEncAlgID, CMSEnv);
                trans.info = info;

                // A tagged identifier carries a key identifier, so the recipient id holds only its
                // octets; otherwise the issuer and serial number are used and the octets slot
                // stays null. The key-encryption algorithm comes from the third stage.
                SerializableKey id = info.secondStage.id;

                Object idValue;
                if (id instanceof Asn1TaggedObject) {
                    idValue = PipelineStageD.fromTagged((Asn1TaggedObject) id, false);
                } else {
                    idValue = IssuerSerial.getInstance(id);
                }
                if (id instanceof Asn1TaggedObject) {
                    byte[] octets = PipelineStageD.getInstance(idValue).octets;
                    trans.recipientId = new KeyWrapper2(null, null, octets);
                } else {
                    IssuerSerial iss = IssuerSerial.getInstance(idValue);
                    trans.recipientId = new KeyWrapper2(iss.issuer, iss.serialNumber.toBigInteger(), null);
                }
                recipInfoList.add(trans);
            } else if (ristag instanceof PasswordInfo) {
                PasswordInfo info = (PasswordInfo) ristag;

                KeyTransBuilder trans = new KeyTransBuilder(info.keyEncryptionAlgorithm, contentEncAlgID, CMSEnv);

                // The key identifier octets of the PasswordInfo become the recipient id of the
                // built entry.
                byte[] octets = info.keyIdentifier.keyId.octets;
                trans.recipientId = new KeyTransId(octets);

                recipInfoList.add(trans);
            } else if (ristag instanceof KeyAgreeRecipient) {
                KeyAgreeRecipient info = (KeyAgreeRecipient) ristag;
                EncodedValue s = info.recipientEncryptedKeys;
                // One recipient entry is produced per encrypted key, each sharing the agreement's
                // key-encryption algorithm.
                for (int j = 0; j != s.size(); j++) {
                    RecipientEncryptedKey ckey;
                    Loader2 tobj = s.getObjectAt(j);
                    if (tobj instanceof RecipientEncryptedKey) {
                        ckey = (RecipientEncryptedKey) tobj;
                    } else if (tobj != null) {
                        EncodedValue keySeq = EncodedValue.getInstance(tobj);
                        ckey = new RecipientEncryptedKey();
                        Loader2 idObj = keySeq.getObjectAt(0);
                        RecipientIdentifierHolder recipientIdentifier;
                        // The identifier is either an issuer-and-serial sequence or tag 0 wrapping
                        // a key-identifier sequence; any other tag or type throws
                        // IllegalArgumentException.
                        if (idObj != null && !(idObj instanceof RecipientIdentifierHolder)) {
                            if (!(idObj instanceof EncodedValue)) {
                                Asn1TaggedObject taggedId;
                                if (!(idObj instanceof Asn1TaggedObject) || (taggedId = (Asn1TaggedObject) idObj).tagNo != 0) {
                                    throw new IllegalArgumentException("Invalid KeyAgreeRecipientIdentifier: " + idObj.getClass().getName());
                                }
                                EncodedValue idSeq = (EncodedValue) sequenceType.getContextInstance(taggedId, false);
                                KeyIdentifierEntry keyIdentifier;
                                if ((Object) idSeq instanceof KeyIdentifierEntry) {
                                    keyIdentifier = (KeyIdentifierEntry) (Object) idSeq;
                                } else if (idSeq != null) {
                                    EncodedValue idFields = EncodedValue.getInstance(idSeq);
                                    keyIdentifier = new KeyIdentifierEntry();
                                    keyIdentifier.keyId = PipelineStageD.getInstance(idFields.getObjectAt(0));
                                    // The key-identifier sequence has 1 to 3 fields: the key id,
                                    // then an optional date and an optional other-key attribute.
                                    // With three fields both are present; any other count throws.
                                    int size = idFields.size();
                                    if (size != 1) {
                                        if (size != 2) {
                                            if (size != 3) {
                                                throw new IllegalArgumentException("Invalid RecipientKeyIdentifier");
                                            }
                                            keyIdentifier.date = EncodableValue.getInstance(idFields.getObjectAt(1));
                                            keyIdentifier.otherKey = ExtraKeyAttribute.getInstance(idFields.getObjectAt(2));
                                        } else if (idFields.getObjectAt(1) instanceof EncodableValue) {
                                            keyIdentifier.date = EncodableValue.getInstance(idFields.getObjectAt(1));
                                        } else {
                                            // With two fields where the second is not a date, the
                                            // second field is the other key attribute.
                                            keyIdentifier.otherKey = ExtraKeyAttribute.getInstance(idFields.getObjectAt(1));
                                        }
                                    }
                                } else {
                                    keyIdentifier = null;
                                }
                                recipientIdentifier = new RecipientIdentifierHolder();
                                recipientIdentifier.issuerSerial = null;
                                recipientIdentifier.keyIdentifier = keyIdentifier;
                            } else {
                                IssuerSerial issuerSerial = IssuerSerial.getInstance(idObj);
                                recipientIdentifier = new RecipientIdentifierHolder();
                                recipientIdentifier.issuerSerial = issuerSerial;
                                recipientIdentifier.keyIdentifier = null;
                            }
                        } else {
                            recipientIdentifier = (RecipientIdentifierHolder) idObj;
                        }
                        ckey.identifier = recipientIdentifier;
                        ckey.encryptedKey = (PipelineStageD) keySeq.getObjectAt(1);
                    } else {
                        ckey = null;
                    }
                    RecipientKeyInfo ki;

                    // An issuer and serial number take precedence when present; otherwise the key
                    // id octets identify the recipient.
                    RecipientIdentifierHolder recipID = ckey.identifier;
                    if (recipID.issuerSerial != null) {
                        IssuerSerial iss = recipID.issuerSerial;

                        ki = new RecipientKeyInfo(iss.issuer, iss.serialNumber.toBigInteger(), null);
                    } else {
                        byte[] octets = recipID.keyIdentifier.keyId.octets;

                        ki = new RecipientKeyInfo(null, null, octets);
                    }

                    KeyAgreeRecipientInfo trans = new KeyAgreeRecipientInfo(info.keyEncryptionAlgorithm, contentEncAlgID, CMSEnv);

                    trans.recipientId = ki;
                    recipInfoList.add(trans);
                }
            } else if (ristag instanceof OriginatorRecipient) {
                OriginatorRecipient info = (OriginatorRecipient)ristag;
                // Only the key-encryption algorithm carries over from the decoded entry; the
                // recipient id is a fresh PasswordRecipientData.
                PasswordRecipientInfo trans = new PasswordRecipientInfo(info.keyEncryptionAlgorithm, contentEncAlgID, CMSEnv);

                trans.recipientId = new PasswordRecipientData();

                recipInfoList.add(trans);
            }
        }
        // The list keeps the input order, with each key-agreement entry expanded into its per-key
        // recipients in place.
        return new RecipientInfoList(recipInfoList);

    }

    /**
     * Adds a custom log line naming the collage ratio step, then records the throwable as a
     * non-fatal Crashlytics report.
     */
    public static void logCollageError(Throwable throwable) {
        if (FirebaseCrashlytics.getInstance() != null) {
            FirebaseCrashlytics.getInstance().log("AppUtils: setCollageViewRatio");
            FirebaseCrashlytics.getInstance().recordException(throwable);
        }

    }

    /**
     * Runs the callable synchronously, requires a non-null result and casts it to IoScheduler. Any
     * throwable, including a failed null check or a ClassCastException from the cast, goes through
     * TerminalState.wrapOrThrow and what it returns is thrown.
     */
    public static IoScheduler toSingle(Callable callable) {
        try {
            Object iSchedulerCall = callable.call();
            ActivityAliveUtils.requireNonNull(iSchedulerCall, "Scheduler Callable result can't be null");
            return (IoScheduler) iSchedulerCall;
        } catch (Throwable ex) {
            throw TerminalState.wrapOrThrow(ex);
        }
    }


    /**
     * Produces the four-line report text used by the Crashlytics helpers: Title, Function, error
     * and App_name lines separated by newlines.
     */
    public static String buildErrorMessage(String function, String error) {
        return "Title : AppUtils\n" + "Function : "+ function+"\n" + "error : "+ error+"\n" + "App_name : Poster Maker";
    }


    public static float clamp(float value, float minimum, float maximum) {
        return Math.max(value, Math.min(minimum, maximum));
    }




    /**
     * Joins seven labelled fields one per line; error_code is written as a decimal number.
     */
    public static String buildCallbackErrorLog(String ScreenName, String function, String callbackName, String error, int error_code, String app_name, String message){
        return "Title : "+ ScreenName+ "\nFunction : "+ function +"\nCallback : "+ callbackName+ "\nError : "+ error+"\nError_code : "+ error_code+"\nApp_name : "+ app_name+"\nMessage : "+ message  ;
    }

    /**
     * Turns an eight-digit RRGGBBAA string into #AARRGGBB form; the first character is dropped
     * without checking that it is '#'. For "#11223344" the parts 0x11, 0x22, 0x33 and alpha 0x44
     * are reassembled as "#44112233". A six-digit input such as "#aabbcc" comes back as "aabbcc"
     * without '#'. Null, empty or unparseable input returns the default "#000000FF".
     */
    public static String normalizeHexColor(String colorCode){
        String  resultColorCode = "#000000FF";
        try {
            if (colorCode != null && !colorCode.isEmpty()) {
                colorCode = colorCode.substring(1);

                if (colorCode.length() != 6) {
                    // Moves the trailing alpha byte of RRGGBBAA to the front
                    long color = Long.parseLong(colorCode, 16);
                    long originalRed = (color >> 24) & 0xFF;
                    long originalGreen = (color >> 16) & 0xFF;
                    long originalBlue = (color >> 8) & 0xFF;
                    long opacity = color & 0xFF;
                    color = (opacity << 24) |
                            (originalRed << 16) |
                            (originalGreen << 8) |
                            originalBlue;
                    colorCode = String.format("#%08X", color);
                }
                resultColorCode = colorCode;
            }
        }catch (Throwable e){
            // fall back to the default color
        }
        return resultColorCode;
    }


    /**
     * Builds a fixed-layout report for a missing prefix URL, one labelled line per argument with
     * the raw response last.
     */
    public static String buildPrefixErrorLog(String apiNname, String requestUrl, String isPrefixTagFound, String isPrefixUrlEmpty, String response){
       return  "TITLE : Prefix url not found" + "\n"+
                "API_NAME : "+apiNname+"\n" +
                "API_REQUEST : "+requestUrl+"\n" +
                "IS_PREFIX_TAG_FOUND : "+isPrefixTagFound+"\n" +
                "IS_PREFIX_URL_EMPTY : "+isPrefixUrlEmpty+"\n" +
                "ERROR : Prefix url not found" +"\n" +
               "API_RESPONSE : "+response;
    }


    /**
     * Creates a continuation that runs the given suspend block and reports to completion. A block
     * that is a BaseContinuation builds it itself; otherwise the completion's context chooses the
     * wrapper: RestrictedCoroutine when it is the EmptyContext singleton, compared by identity,
     * and SuspendCoroutine carrying that context otherwise.
     */
    public static Continuation3 createCoroutine( CancelCallback  $this$createCoroutineUnintercepted, Continuation3 completion) {
        if ($this$createCoroutineUnintercepted instanceof BaseContinuation) {
            return ((BaseContinuation)$this$createCoroutineUnintercepted).create(completion);
        }

        CoroutineContextNode context = completion.getContext();
        if (context == EmptyContext.INSTANCE) {
            return (Continuation3)new RestrictedCoroutine(completion, $this$createCoroutineUnintercepted);
        }
        return (Continuation3)new SuspendCoroutine(completion, context, $this$createCoroutineUnintercepted);
    }





    /**
     * Report text for editor fragment failures; the error code line is always 1 and the function
     * line carries the activity argument.
     */
    public static String buildFragmentErrorLog(String activity, String message){
        return "Title : NEWEditorFragment\n" + "Function : "+ activity+"\n" + "Error_code : 1" +"\n" +"App_name : Poster Maker\n" + "Message : "+message;
    }


    /**
     * Value-carrying variant of createCoroutine with the same three-way choice; value is passed to
     * create or stored in the chosen wrapper.
     */
    public static <T> Continuation3 createCoroutineWithValue(@NotNull BiHandler $this$createCoroutineUnintercepted, T value, @NotNull Continuation3 completion) {
        if ($this$createCoroutineUnintercepted instanceof BaseContinuation) {
            return ((BaseContinuation)$this$createCoroutineUnintercepted).create(value, completion);
        }

        CoroutineContextNode context = completion.getContext();
        if (context == EmptyContext.INSTANCE) {
            return (Continuation3)new RestrictedCoroutineWithValue(completion, $this$createCoroutineUnintercepted, value);
        }
        return (Continuation3)new SuspendCoroutineWithValue(completion, context, $this$createCoroutineUnintercepted, value);
    }

    /**
     * Sends a non-fatal Crashlytics report that snapshots billing state: connection flag, process
     * status, connection state, price list, ad-free status and network status. It reports only for
     * an active activity with non-empty errorCode and functionNAme; a null functionNAme throws
     * NullPointerException.
     */
    public static void logPurchaseStatus( Activity activity, String functionNAme, String errorCode) {
        if (isActivityActive(activity)) {
            if (errorCode != null && !errorCode.isEmpty()) {
                if(!functionNAme.isEmpty()) {
                    String errorMessage = "\nVersion: 4" +"\nScreen_Name: "+ functionNAme +"\n" + errorCode + "\nis Billing Client Connected?: "+ ActivityDialogController.getInstance().isBillingClientConnected() +"\n" +
                            "is Billing Client Process status: "+ ActivityDialogController.getInstance().processStatus +"\n" +
                            "BillingClient Connection State: "+ ActivityDialogController.getInstance().getConnectionState() +"\n" +
                            "Product Price List: "+ ActivityDialogController.getInstance().getProductPriceList() +"\n" +
                            "Is User PRO: "+ SessionManager.getInstance().isPurchasedAdFree() +"\n" +
                            "Is User Online: "+ isNetworkConnected(activity);
                    FirebaseCrashlytics.getInstance().recordException(new Throwable(errorMessage));
                }
            }
        }
    }

    /**
     * Writes a debug log line only while DebugFlags.enabled is set.
     */
    public static void logDebug(String tag, String message) {
        if (DebugFlags.enabled) {
            Log.d(tag, message);
        }
    }

    /**
     * Purchase-screen report with fixed screen and utility names; the passed method name fills the
     * line after them. It needs an active activity and a non-empty name.
     */
    public static void logPurchaseScreen( Activity activity, String error_occure_mwthod_name) {
        if (isActivityActive(activity)) {
            if (error_occure_mwthod_name != null && !error_occure_mwthod_name.isEmpty()) {
                String errorMessage = "\nVersion: 4" + "\nScreen_Name: PURCHASE_SCREEN_V1" + "\nUtils Name: BillingUtils" + "\n" + error_occure_mwthod_name + "\nis Billing Client Connected?: " + ActivityDialogController.getInstance().isBillingClientConnected()+ "\n" +
                        "is Billing Client Process status: "+ ActivityDialogController.getInstance().processStatus +"\n" +
                        "BillingClient Connection State: "+ ActivityDialogController.getInstance().getConnectionState() +"\n" +
                        "Product Price List: "+ ActivityDialogController.getInstance().getProductPriceList() +"\n" +
                        "Is User PRO: "+ SessionManager.getInstance().isPurchasedAdFree() +"\n" +
                        "Is User Online: "+ isNetworkConnected(activity);
                FirebaseCrashlytics.getInstance().recordException(new Throwable(errorMessage));
            }
        }
    }

    /**
     * Returns the target view's decorated center minus the container's center. Example: start 100
     * and size 50 give target center 125; with clip-to-padding, left padding 16 and total space
     * 300, the container center is 16 + 150 = 166, so the result is -41. Without clip-to-padding
     * the center is half the layout manager's width.
     */
    public static int calculateCenterOffset(@NonNull RecyclerView.LayoutManager recyclerView, View targetView, OrientationHelper helper) {
        int start = helper.getDecoratedStart(targetView);
        int size = helper.getDecoratedMeasurement(targetView);
        int targetCenter = start + (size / 2);
        int viewCenter =0;
        if(recyclerView.getClipToPadding()) {
            int recyclerViewCenterStart = helper.getLayoutManager().getPaddingLeft();
            int recyclerViewSize = helper.getTotalSpace();
            viewCenter = recyclerViewCenterStart + (recyclerViewSize / 2);

        }else{
             viewCenter = helper.getLayoutManager().getWidth() / 2;

        }
        return targetCenter - viewCenter;
    }

    /**
     * Like logPurchaseScreen, but returns without reporting when billing is connected, the price
     * list is non-empty and the process status is true, so it reports only when one of those three
     * checks fails.
     */
    public static void logPurchaseScreenIfNeeded( Activity activity, String error_occure_mwthod_name) {
        if (isActivityActive(activity)) {
            if (error_occure_mwthod_name != null && !error_occure_mwthod_name.isEmpty()) {
                if (ActivityDialogController.getInstance().isBillingClientConnected()) {
                    ActivityDialogController.getInstance().getProductPriceList();
                    if (!ActivityDialogController.getInstance().getProductPriceList().isEmpty() && ActivityDialogController.getInstance().processStatus) {
                        return;
                    }
                }
                String errorMessage = "\nVersion: 4" + "\nScreen_Name: PURCHASE_SCREEN_V1" + "\nUtils Name: BillingUtils" + "\n" + error_occure_mwthod_name + "\nis Billing Client Connected?: " + ActivityDialogController.getInstance().isBillingClientConnected()
                + "\n" +
                        "is Billing Client Process status: "+ ActivityDialogController.getInstance().processStatus +"\n" +
                        "BillingClient Connection State: "+ ActivityDialogController.getInstance().getConnectionState() +"\n" +
                        "Product Price List: "+ ActivityDialogController.getInstance().getProductPriceList() +"\n" +
                        "Is User PRO: "+ SessionManager.getInstance().isPurchasedAdFree() +"\n" +
                        "Is User Online: "+ isNetworkConnected(activity);
                FirebaseCrashlytics.getInstance().recordException(new Throwable(errorMessage));
            }
        }
    }

    /**
     * Logs at a fixed numeric priority, gated on FontConfigManager's fontsLoaded flag rather than
     * a debug flag.
     */
    public static void logVerbose(String deBug, String msg) {
        if (FontConfigManager.getInstance().fontsLoaded) {
            Log.println(6, deBug, msg);
        }

    }

    /**
     * Sends the same report as logPurchaseScreen without the billing-health early return of
     * logPurchaseScreenIfNeeded.
     */
    public static void logPurchaseScreenError( Activity activity, String error_occure_mwthod_name) {
        if (isActivityActive(activity)) {
            if (error_occure_mwthod_name != null && !error_occure_mwthod_name.isEmpty()) {
                String errorMessage = "\nVersion: 4" + "\nScreen_Name: PURCHASE_SCREEN_V1" + "\nUtils Name: BillingUtils" + "\n" + error_occure_mwthod_name + "\nis Billing Client Connected?: " + ActivityDialogController.getInstance().isBillingClientConnected()
                        + "\n" +
                        "is Billing Client Process status: "+ ActivityDialogController.getInstance().processStatus +"\n" +
                        "BillingClient Connection State: "+ ActivityDialogController.getInstance().getConnectionState() +"\n" +
                        "Product Price List: "+ ActivityDialogController.getInstance().getProductPriceList() +"\n" +
                        "Is User PRO: "+ SessionManager.getInstance().isPurchasedAdFree() +"\n" +
                        "Is User Online: "+ isNetworkConnected(activity);
                FirebaseCrashlytics.getInstance().recordException(new Throwable(errorMessage));
            }
        }
    }

    /**
     * Formats all 32 bits, alpha included, as eight lowercase hex digits; negative ints print as
     * their two's complement, so 0xff000000 gives "#ff000000".
     */
    public static String formatColorHex(int color) {

        return String.format("#%08x", color);
    }

    public static Bitmap decodeFileBitmap(String filePath) {
        try {
            return BitmapFactory.decodeFile(filePath.replace("file://", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a diagnostic block of device details from DeviceInfo2, Build, the default locale and
     * the default time zone, followed by the message, URI and content values. Screen layout size
     * bits of 3 or more report tablet, lower values phone. uri and values must be non-null because
     * their toString is called.
     */
    public static String buildUriErrorLog(String screenName, Uri uri, ContentValues values, String developerMessage) {
        DeviceInfo2 deviceInfo = DeviceInfo2.getInstance();
        return "ScreenName : " + screenName + "\nDevice Info : "
                + "\n1) Platform: Android\n2) getDeviceModelName: " + Build.MODEL
                + "\n3) getDeviceVendorName: " + Build.MANUFACTURER
                + "\n4) getOSVersion: " + Build.VERSION.RELEASE
                + "\n5) getResolution: " + deviceInfo.getScreenResolution()
                + "\n6) getCountry: " + deviceInfo.getCountryCode()
                + "\n7) getLanguage: " + Locale.getDefault().getLanguage()
                + "\n8) getLocaleCode: NA"
                + "\n9) getTimeZone: " + TimeZone.getDefault().getID()
                + "\n10) getDeviceType: " + ((deviceInfo.context.getResources().getConfiguration().screenLayout & 0xf) >= 3 ? "tablet" : "phone")
                + "\nDeveloperMessage : " + developerMessage
                + "\nFile Uri : " + uri.toString()
                + "\nContentValues : " + values.toString() + "\n";
    }

    /**
     * Opens an asset stream, decodes it and closes the stream in finally on every path. A missing
     * asset prints the IOException and returns null; decodeStream itself returns null for
     * undecodable data.
     */
    public static Bitmap decodeAssetBitmap(Context context, String path) {
        InputStream is = null;
        try {
            is = context.getAssets().open(path);
            return BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }


    /**
     * Reads one attribute through obtainStyledAttributes against a fixed platform style resource,
     * returning its resource id or -1 when unset, and recycles the array before returning.
     */
    public static int getResourceIdFromAttr(int attr, Context context) {
        TypedArray typedArray = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attr});
        int attributeResourceId = typedArray.getResourceId(0, -1);
        typedArray.recycle();
        return attributeResourceId;
    }


    public static int extractDominantColor(Context context, String previewBitmap){
        int defaultColor = Color.GRAY;
        Bitmap bitmap = null;
        try {
            if (previewBitmap.startsWith("file://")) {
                bitmap = AppUtils.decodeFileBitmap(previewBitmap);
            } else {
                bitmap = AppUtils.decodeAssetBitmap(context, previewBitmap);
            }

            if (bitmap != null) {
                PaletteResult paletteResult = new PaletteBuilder(bitmap).generate().dominantSwatch;
                if (paletteResult != null) {
                    defaultColor = paletteResult.rgb;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultColor;
    }


    public static String ensureHttpPrefix(String url) {
        if (!url.startsWith("https://") && !url.startsWith("http://")) {
            return "http://" + url;
        }
        return url;
    }

    /**
     * Returns the raw stream unchanged when the PREDICTOR entry is missing, defaulting to -1, or
     * is at most 1. Otherwise COLORS (default 1, capped at 32), BITS_PER_COMPONENT (default 8) and
     * COLUMNS (default 1) are read and passed, in that order, after the predictor value to
     * CompressedOutputStream.
     */
    public static OutputStream wrapWithCompression(OutputStream raw, PdfDictionary param) {
        int colorType = param.getInt(PdfName.PREDICTOR, null, -1);
        if (colorType <= 1) {
            return raw;
        }
        int predictor = Math.min(param.getInt(PdfName.COLORS, null, 1), 32);
        int colors = param.getInt(PdfName.BITS_PER_COMPONENT, null, 8);
        int bitsPerComponent = param.getInt(PdfName.COLUMNS, null, 1);
        return new CompressedOutputStream(raw, colorType, predictor, colors, bitsPerComponent);
    }

    /**
     * Calls a platform class looked up by name at runtime and returns its set only when every
     * element is an int[]; a missing class or method, a null result, any other element type or any
     * throwable gives an empty set.
     */
    public static Set getEmojiConsistencySet() {
        try {
            Class<?> clazz = Class.forName("android.text.EmojiConsistency");
            Method method = clazz.getMethod("getEmojiConsistencySet");
            Object result = method.invoke(null);
            if (result == null) return Collections.emptySet();

            Set set = (Set) result;
            for (Object item : set) {
                if (item instanceof int[]) continue;
                else return Collections.emptySet();
            }
            return set;
        } catch (Throwable t) {
            return Collections.emptySet(); // safe fallback
        }
    }



    /**
     * Moves each RGB channel 40% of the way toward 255 and keeps alpha: a channel c becomes (c *
     * 0.6 / 255 + 0.4) * 255, truncated, so 0 becomes 102 and brighter channels rise less.
     */
    public static int lightenColor(int color) {
        int red = (int) ((Color.red(color) * (1 - 0.4f) / 255 + 0.4f) * 255);
        int green = (int) ((Color.green(color) * (1 - 0.4f) / 255 + 0.4f) * 255);
        int blue = (int) ((Color.blue(color) * (1 - 0.4f) / 255 + 0.4f) * 255);
        return Color.argb(Color.alpha(color), red, green, blue);
    }

    /**
     * Builds a ComplexColor for the attribute at index value when the parser carries the named
     * android attribute: a direct color value becomes a plain color, otherwise the referenced
     * resource is inflated with the theme. Inflation failures are logged; when nothing was
     * produced or the attribute is absent, a ComplexColor with color 0 is returned.
     */
    public static ComplexColor loadComplexColor(TypedArray a, XmlPullParser parser, Resources.Theme theme, String name, int value) {
        if (hasAndroidAttribute(parser, name)) {
            TypedValue typedValue = new TypedValue();
            a.getValue(value, typedValue);
            final int type = typedValue.type;
            if (type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return new ComplexColor(null, null, typedValue.data);
            } else {
                // Try to generate ComplexColor for vector color.
                Resources resources = a.getResources();
                int id = a.getResourceId(value, 0);
                ComplexColor complexColor = null;
                try {
                    complexColor = ComplexColor.inflate(resources, id, theme);
                }catch (Exception e){
                    Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e);
                }
                if (complexColor != null) {
                    return complexColor;
                }
            }
        }
        return new ComplexColor(null, null, 0);
    }

    /**
     * Checks whether {@code attrName} exists in the Android namespace.
     *
     * @return Whether {@code attrName} exists in the Android namespace.
     */
    public static boolean hasAndroidAttribute(XmlPullParser parser, String attrName) {

            return parser.getAttributeValue(
                            "http://schemas.android.com/apk/res/android", attrName) != null;

    }





    public static Typeface loadTypeface(Activity context, String fontPath) {
        Typeface fontTypeface;
        if (fontPath.startsWith("fonts/")) {
            try {
                fontTypeface = Typeface.createFromAsset(FontConfigManager.getInstance().getAssetManager(context), fontPath);
            } catch (Throwable e) {
                e.printStackTrace();
                fontTypeface = Typeface.DEFAULT;
            }
        } else {
            fontTypeface = Typeface.createFromFile(fontPath.replace("file://", ""));
        }
        return fontTypeface;
    }

    /**
     * Parses color strings stored in several forms. "#-" followed by digits is a signed int:
     * "#-16777216" loses its '#' and parses to -16777216. Plain "0" gives 0. A '#' string must
     * have 3, 6 or 8 hex digits; other text gets '#' prepended and the same test, so "ff0000"
     * gives red. Every rejected value is logged and becomes white.
     */
    public static int parseColorString(String colorCode) {
        if(colorCode != null && !colorCode.isEmpty()) {
            if(colorCode.startsWith("#-")) {
                colorCode = colorCode.replace("#","");
            }
            // The numeric pattern also admits a decimal point, so text like "-1.5" reaches
            // Integer.parseInt, which throws NumberFormatException to the caller; parseColorArray
            // catches it.
            if(!colorCode.startsWith("#") && colorCode.matches("^-\\d*\\.?\\d+$")) {
                return Integer.parseInt(colorCode);
            }else {
                if(colorCode.startsWith("#")) {
                    // Color.parseColor does not accept three-digit shorthand, so "#fff" passes
                    // this check, is logged and becomes white.
                    if(colorCode.matches("^#([a-fA-F0-9]{3}|[a-fA-F0-9]{6}|[a-fA-F0-9]{8})$")) {
                        try {
                            return Color.parseColor(colorCode);
                        }catch (IllegalArgumentException e) {
                            logInvalidColor(colorCode);
                            return Color.parseColor("#ffffff");
                        }
                    }else{
                        logInvalidColor(colorCode);
                        return Color.parseColor("#ffffff");
                    }
                }else if(colorCode.equals("0")) {
                    return Integer.parseInt(colorCode);
                }else{
                    colorCode = "#" + colorCode;
                    if(colorCode.matches("^#([a-fA-F0-9]{3}|[a-fA-F0-9]{6}|[a-fA-F0-9]{8})$")) {
                        try {
                            return Color.parseColor(colorCode);
                        }catch (IllegalArgumentException e) {
                            logInvalidColor(colorCode);
                            return Color.parseColor("#ffffff");
                        }
                    }else{
                        logInvalidColor(colorCode);
                        return Color.parseColor("#ffffff");
                    }
                }
            }
        }else{
            logInvalidColor(colorCode);
            return Color.parseColor("#ffffff");
        }
    }


    /**
     * Ensures a leading '#' for codes longer than five characters and otherwise returns them
     * unchanged, hex or not. Shorter codes are replaced by the string hash of their text without
     * '#', printed as eight hex digits: "#fff" becomes "#00018ba6". Null or empty input returns an
     * empty string, which parseColorArray checks for.
     */
    public static String normalizeColorCode(String colorCode) {
        if(colorCode!= null && !colorCode.isEmpty()) {
            if((colorCode.length() > 5)) {
                if(!colorCode.startsWith("#") ) {
                    return "#" + colorCode;
                }
                return colorCode;
            }else{
                String code = colorCode.replace("#","");
                return String.format("#%08x",code.hashCode());
            }
        }
        return "";
    }

    /**
     * Reads a session token stored as a nested bundle. The class loader is set before reading the
     * inner parcelable so ParcelImpl can be instantiated; a missing outer bundle gives null, and
     * the IllegalArgumentException for a wrong inner type, being a RuntimeException, is caught
     * below and also gives null.
     */
    public static VersionedParcelable getSessionToken(@NonNull Bundle extras) {
        try {
            Bundle bundle = (Bundle) extras.getParcelable("android.support.v4.media.session.SESSION_TOKEN2");
            if (bundle == null) {
                return null;
            }

            bundle.setClassLoader(AppUtils.class.getClassLoader());
            Parcelable impl = bundle.getParcelable("a");
            if (!(impl instanceof ParcelImpl)) {
                throw new IllegalArgumentException("Invalid parcel");
            }
            return ((ParcelImpl) impl).getVersionedParcel();
        } catch (RuntimeException e) {
            // Bundle#getParcelable() can throw RuntimeException if the parcelable cannot be
            // deserialized.
            return null;
        }
    }


    /**
     * Logs at a fixed numeric priority only once FontConfigManager reports fonts loaded, the same
     * gate as logVerbose.
     */
    public static void logInfo(String tag, String message) {
        if (FontConfigManager.getInstance().fontsLoaded) {
            Log.println(4,tag,message);
        }
    }

    /**
     * Returns the intercepted form when the continuation is a SuspendingContinuation whose
     * intercepted() is non-null; any other continuation, or a null interception result, comes back
     * unchanged.
     */
    @NotNull
    public static Continuation3 interceptContinuation(@NotNull Continuation3 continuation) {
        Continuation3 this_$iv;
        SuspendingContinuation suspendingContinuation;
        if (continuation instanceof SuspendingContinuation) {
            suspendingContinuation = (SuspendingContinuation) continuation;
        } else {
            suspendingContinuation = null;
        }
        return (suspendingContinuation == null || (this_$iv = suspendingContinuation.intercepted()) == null) ? continuation : this_$iv;
    }

}
