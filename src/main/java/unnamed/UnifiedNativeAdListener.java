/*
 * Receives native ads loaded for a NativeAdPopulator and maintains the host's shared ad cache. The
 * first ad to reach an empty cache is stored and shown in the container straight away, and later
 * ads are only stored. Before a later ad is stored, a cache of more than ten ads is pruned down to
 * the entries listed in loadedAds. A new ad whose text and metadata match an older cached ad then
 * replaces it. nativeAds holds the ads, and loadedAds holds the positions in nativeAds that were
 * filled or replaced since the last pruning.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;

public final class UnifiedNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    /**
     * Owner of the nativeAds and loadedAds lists that this listener reads and rewrites; every
     * change made here is seen by the host.
     */
    public final NativeAdPopulator host;
    public final boolean isOnlyRequestNativeAd;
    public final int adStyle;
    public final boolean useDefaultStyle;
    public final FrameLayout container;
    public final View adView;

    public UnifiedNativeAdListener(NativeAdPopulator hostAdPopulator, FrameLayout container) {
        this.host = hostAdPopulator;
        // The only constructor fixes these display settings: the first ad is always shown, with
        // style 2, no default style and no prepared ad view.
        this.isOnlyRequestNativeAd = false;
        this.adStyle = 2;
        this.useDefaultStyle = false;
        this.container = container;
        this.adView = null;
    }

    @Override
    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
        CommonUtils.logDebug("pN", "UnifiedNativeAdView onNativeAdLoaded()");
        int index = 0;
        // A null ad leaves the cache untouched.
        if (unifiedNativeAd != null) {
            if (this.host.nativeAds == null || this.host.nativeAds.isEmpty()) {
                CommonUtils.logVerbose("pN", " First Native Ad Added.");
                this.host.nativeAds.add(unifiedNativeAd);
                // The method returns right after storing and showing the first ad, so pruning and
                // duplicate matching apply only to later arrivals.
                if (!this.isOnlyRequestNativeAd) {
                    CommonUtils.logVerbose("pN", " onUnifiedNativeAdLoaded : isOnlyRequestNativeAd = false");
                    FrameLayout container = this.container;
                    View view = this.adView;
                    this.host.displayLiveNative(container, view, unifiedNativeAd, this.adStyle, this.useDefaultStyle);
                    return;
                }
                return;
            }
            // Pruning runs when loadedAds exists and the cache holds eleven or more ads; it keeps
            // only positions listed in loadedAds and destroys the rest, so an empty loadedAds
            // destroys every cached ad.
            if (!(this.host.loadedAds == null || this.host.nativeAds == null || this.host.nativeAds.size() <= 10)) {
                CommonUtils.logVerbose("pN", " onUnifiedNativeAdLoaded : listUnifiedNativeAds.size() exceed NATIVE_MAX_LIMITS");
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                for (int adIndex = 0; adIndex < this.host.nativeAds.size(); adIndex++) {
                    if (this.host.loadedAds.isEmpty() || !this.host.loadedAds.contains(Integer.valueOf(adIndex))) {
                        if (this.host.nativeAds.get(adIndex) != null) {
                            NativeAd ad2 = (NativeAd) this.host.nativeAds.get(adIndex);
                            CommonUtils.logVerbose("pN", " destroyNativeAds : ");
                            if (ad2 != null) {
                                ad2.destroy();
                                CommonUtils.logDebug("pN", "UnifiedNativeAd: Single Ad Destroy Successfully.");
                            }
                            CommonUtils.logDebug("pN", "UnifiedNativeAd: Native Ad Destroy Successfully >  Index: " + adIndex);
                        }
                    } else {
                        CommonUtils.logVerbose("pN", " onUnifiedNativeAdLoaded : added ListUnifiedNativeAds &  RecentlyUpdated list into TEMP List");
                        arrayList.add((NativeAd) this.host.nativeAds.get(adIndex));
                        // A kept ad's new position is its place in the compacted list, which keeps
                        // the two lists aligned. For example, eleven ads with loadedAds {3, 7}
                        // become two ads at positions 0 and 1 with loadedAds {0, 1}, and the other
                        // nine are destroyed.
                        arrayList2.add(Integer.valueOf(arrayList.size() - 1));
                    }
                }
                // Both lists are cleared and refilled in place rather than replaced, so the host
                // keeps its own list references.
                this.host.nativeAds.clear();
                this.host.loadedAds.clear();
                CommonUtils.logVerbose("pN", " onUnifiedNativeAdLoaded : addALL list from TEMP to Original");
                this.host.nativeAds.addAll(arrayList);
                this.host.loadedAds.addAll(arrayList2);
                CommonUtils.logVerbose("pN", " onUnifiedNativeAdLoaded : Remaining listUnifiedNativeAds : " + this.host.nativeAds.size());
                CommonUtils.logVerbose("pN", " onUnifiedNativeAdLoaded : Remaining recentlyUpdated : " + this.host.loadedAds.size());
            }
            CommonUtils.logVerbose("pN", " Add in to array");
            for (int adIndex = 0; adIndex < this.host.nativeAds.size(); adIndex++) {
                // A cached or incoming ad that lacks a headline, body or call to action can never
                // match, so such an incoming ad is always appended.
                if (this.host.nativeAds.get(adIndex) == null || ((NativeAd) this.host.nativeAds.get(adIndex)).getHeadline() == null || ((NativeAd) this.host.nativeAds.get(adIndex)).getBody() == null || ((NativeAd) this.host.nativeAds.get(adIndex)).getCallToAction() == null || unifiedNativeAd.getHeadline() == null || unifiedNativeAd.getBody() == null || unifiedNativeAd.getCallToAction() == null) {
                    CommonUtils.logVerbose("pN", "UnifiedNativeAd Not Exist in List: ");
                } else {
                    CommonUtils.logVerbose("pN", " onUnifiedNativeAdLoaded : Information not getting NULL");
                    // A match needs equal text and metadata and a position not already in
                    // loadedAds, so an ad refreshed since the last pruning is not replaced again,
                    // and its duplicate is appended unless another entry matches.
                    if (((NativeAd) this.host.nativeAds.get(adIndex)).getHeadline().equals(unifiedNativeAd.getHeadline()) && ((NativeAd) this.host.nativeAds.get(adIndex)).getBody().equals(unifiedNativeAd.getBody()) && ((NativeAd) this.host.nativeAds.get(adIndex)).getCallToAction().equals(unifiedNativeAd.getCallToAction()) && isStarRatingSame((NativeAd) this.host.nativeAds.get(adIndex), unifiedNativeAd) && isPriceSame((NativeAd) this.host.nativeAds.get(adIndex), unifiedNativeAd) && isAdvertiserSame((NativeAd) this.host.nativeAds.get(adIndex), unifiedNativeAd) && isStoreSame((NativeAd) this.host.nativeAds.get(adIndex), unifiedNativeAd) && !this.host.loadedAds.contains(Integer.valueOf(adIndex))) {
                        CommonUtils.logDebug("pN", "UnifiedNativeAd Already Exist in List item no: " + adIndex);
                        CommonUtils.logDebug("pN", "UnifiedNativeAd Already Exist in List item no: contains : " + this.host.loadedAds.contains(Integer.valueOf(adIndex)));
                        NativeAd ad3 = (NativeAd) this.host.nativeAds.get(adIndex);
                        CommonUtils.logVerbose("pN", " destroyNativeAds : ");
                        if (ad3 != null) {
                            ad3.destroy();
                            CommonUtils.logDebug("pN", "UnifiedNativeAd: Single Ad Destroy Successfully.");
                        }
                        // The old ad is destroyed before its slot is reused, and the slot's index
                        // is recorded so that the next pruning keeps the new ad.
                        this.host.nativeAds.set(adIndex, unifiedNativeAd);
                        if (!(this.host.nativeAds == null || this.host.nativeAds.size() <= 0)) {
                            this.host.loadedAds.add(Integer.valueOf(adIndex));
                            CommonUtils.logVerbose("pN", "UnifiedNativeAd recentlyUpdated recently update index : " + this.host.loadedAds.toString());
                        }
                        // index serves here as a found flag, not a position: 1 ends the scan and
                        // skips the append below.
                        index = 1;
                        break;
                    }
                    CommonUtils.logVerbose("pN", "UnifiedNativeAd Not Exist in List: ");
                }
            }
            if (index == 0) {
                CommonUtils.logDebug("pN", "UnifiedNativeAd Add in List ");
                // An unmatched ad goes to the end, and its position (size minus one) joins
                // loadedAds; with four cached ads, for example, it lands at position 4.
                this.host.nativeAds.add(unifiedNativeAd);
                if (!(this.host.nativeAds == null || this.host.nativeAds.size() <= 0)) {
                    this.host.loadedAds.add(Integer.valueOf(this.host.nativeAds.size() - 1));
                    CommonUtils.logVerbose("pN", "UnifiedNativeAd recentlyUpdated recently update index : " + this.host.loadedAds.toString());
                }
            }
        }
    }

    /**
     * Two missing prices count as equal and one missing price as different; otherwise the values
     * are compared with equals. The helpers below apply the same rule to advertiser, store and
     * star rating.
     */
    private boolean isPriceSame(NativeAd ad, NativeAd anotherUnifiedNativeAd) {
        boolean same;
        CommonUtils.logVerbose("pN", " isPriceSame : ");
        if (ad.getPrice() == null && anotherUnifiedNativeAd.getPrice() == null) {
            same = true;
        } else {
            same = (ad.getPrice() == null || anotherUnifiedNativeAd.getPrice() == null) ? false : ad.getPrice().equals(anotherUnifiedNativeAd.getPrice());
        }
        return same;
    }

    private boolean isAdvertiserSame(NativeAd ad, NativeAd anotherUnifiedNativeAd) {
        boolean same;
        CommonUtils.logVerbose("pN", " isAdvertiserSame : ");
        if (ad.getAdvertiser() == null && anotherUnifiedNativeAd.getAdvertiser() == null) {
            same = true;
        } else {
            same = (ad.getAdvertiser() == null || anotherUnifiedNativeAd.getAdvertiser() == null) ? false : ad.getAdvertiser().equals(anotherUnifiedNativeAd.getAdvertiser());
        }
        return same;
    }

    private boolean isStoreSame(NativeAd ad, NativeAd anotherUnifiedNativeAd) {
        boolean same;
        CommonUtils.logVerbose("pN", " isStoreSame : ");
        if (ad.getStore() == null && anotherUnifiedNativeAd.getStore() == null) {
            same = true;
        } else {
            same = (ad.getStore() == null || anotherUnifiedNativeAd.getStore() == null) ? false : ad.getStore().equals(anotherUnifiedNativeAd.getStore());
        }
        return same;
    }

    private boolean isStarRatingSame(NativeAd ad, NativeAd anotherUnifiedNativeAd) {
        boolean same;
        CommonUtils.logVerbose("pN", " isStarRatingSame : ");
        if (ad.getStarRating() == null && anotherUnifiedNativeAd.getStarRating() == null) {
            same = true;
        } else {
            same = (ad.getStarRating() == null || anotherUnifiedNativeAd.getStarRating() == null) ? false : ad.getStarRating().equals(anotherUnifiedNativeAd.getStarRating());
        }
        return same;
    }
}
