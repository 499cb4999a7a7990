/*
 * Gathers device, app and locale details from an Android context held by one lazily created shared
 * instance. getInstance leaves context unset, so it must be assigned before any method that reads
 * it is called. getDeviceInfo combines the other getters into one numbered, newline-separated
 * report. getCountryCode caches its lookup in countryCode, which getCacheDirectory then uses as a
 * subfolder name.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public final class DeviceInfo2 implements CacheDirProvider {
    public static DeviceInfo2 instance;
    public Context context;
    /**
     * Cached country code; a non-empty value stops getCountryCode from querying again, and a
     * non-null value names the cache subfolder.
     */
    public String countryCode;

    /**
     * Creates the instance on the first call with countryCode set to empty, so the first
     * getCountryCode call performs the lookup.
     */
    public static DeviceInfo2 getInstance() {
        if (instance == null) {
            DeviceInfo2 device_info = new DeviceInfo2();
            device_info.countryCode = "";
            instance = device_info;
        }

        return instance;
    }

    public Integer getVersionCode() {
        Integer ver_code;
        try {
            // Flags 0 requests only the basic package info; a NameNotFoundException for the app's
            // own package is rethrown unchecked, so callers need no handler.
            PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
            ver_code = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }

        return ver_code;
    }

    public String getDeviceInfo() {
        // The nested helper calls are evaluated innermost first, so entries come out in order 1 to
        // 17, each preceded by a newline.
        StringBuilder builder = StringUtils.concatBuilder(StringUtils.concatBuilder(StringUtils.concatBuilder(
                "\n" + "1) Platform:" + "Android" + "\n" + "2) getDeviceModelName:" + Build.MODEL,
                "\n" + "3) getDeviceVendorName:").append(Build.MANUFACTURER).toString(),
                "\n" + "4) getOSVersion:").append(Build.VERSION.RELEASE).toString(),
                "\n" + "5) getUDID:");
        // ANDROID_ID may be null, in which case entry 5 gets an empty value.
        String udid = Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        String device_info;
        // Entry 14 says tablet when the screen layout size bits are at least 3 (large or extra
        // large), else phone; entry 10 is fixed as NA, and entries 16 and 17 carry labels with no
        // value.
        device_info = ListUtils.concat(ListUtils.concat(
                StringUtils.concatBuilder(StringUtils.concatBuilder(StringUtils.concatBuilder(StringUtils.concatBuilder(StringUtils.concatBuilder(
                ListUtils.concat(
                StringUtils.concatBuilder(StringUtils.concatBuilder(StringUtils.concatBuilder(StringUtils.concatBuilder(
                builder.append(udid == null ? "" : udid).toString(),
                "\n" + "6) getResolution:").append(getScreenResolution()).toString(),
                "\n" + "7) getCarrier:").append(((android.telephony.TelephonyManager) context.getSystemService("phone")).getNetworkOperatorName()).toString(),
                "\n" + "8) getCountry:").append(getCountryCode()).toString(),
                "\n" + "9) getLanguage:").append(Locale.getDefault().getLanguage()).toString(),
                "\n" + "10) getLocaleCode:NA"),
                "\n" + "11) getTimeZone:").append(TimeZone.getDefault().getID()).toString(),
                "\n" + "12) setDeviceLibraryVersion:").append(getVersionCode()).toString(),
                "\n" + "13) setDeviceAppVersion:").append(getAppVersion()).toString(),
                "\n" + "14) getDeviceType:").append((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= 3 ? "tablet" : "phone").toString(),
                "\n" + "15) getDeviceDateTime:").append(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss Z", Locale.getDefault()).format(Calendar.getInstance().getTime())).toString(),
                "\n" + "16) getLatitude:"),
                "\n" + "17) getLongitude:");
        return device_info;
    }

    public String getAppVersion() {
        StringBuilder ver = new StringBuilder();
        String pkg;
        try {
            PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
            pkg = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }

        // Builds versionName, a dot, then versionCode; for example versionName 1.4 with code 12
        // gives 1.4.12.
        return ver.append(pkg).append(".").append(getVersionCode().toString()).toString();
    }

    public String getCountryCode() {
        if (countryCode != null && !countryCode.isEmpty()) {
            return countryCode;
        }
        // Lookup order is network country ISO, then the configuration locale's country, then
        // empty; an empty result leaves the cache empty, so the next call tries again.
        if (AppUtils.isContextValid(context)) {
            countryCode = ((TelephonyManager) context.getSystemService("phone")).getNetworkCountryIso();
            if (countryCode == null || countryCode.trim().length() == 0) {
                countryCode = context.getResources().getConfiguration().locale.getCountry();
                if (countryCode == null || countryCode.trim().length() == 0) {
                    countryCode = "";
                }
            }
        } else {
            countryCode = "";
        }
        return countryCode;
    }

    public String getPackageName() {
        return context.getPackageName();
    }

    public String getDeviceModelName() {
        return Build.MODEL;
    }

    public String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getScreenResolution() {
        WindowManager wm = (WindowManager) context.getSystemService("window");
        Display dis = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        dis.getMetrics(dm);
        // Formatted as width x height in pixels, for example 1080x1920.
        return dm.widthPixels + "x" + dm.heightPixels;
    }

    @Override
    public File getCacheDirectory() {
        // Uses the countryCode field as it stands without calling getCountryCode; a null field
        // returns the plain cache directory, and the returned File is not created on disk here.
        File dir = context.getCacheDir();
        if (dir == null) {
            return null;
        } else if (countryCode != null) {
            return new File(dir, countryCode);
        }
        return dir;
    }
}
