/*
 * Handles a row click for several list adapters through one class: kind picks which adapter type
 * payload is cast to, and position is the clicked index used to read that adapter's list. Each
 * branch looks up the item at position and forwards it to the adapter's own callback, opens a
 * dialog or screen, or updates selection state. Callers must pair each kind with its matching
 * adapter, since the casts fail otherwise; kinds outside 0 to 8 fall to the default branch.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ui.activity.BaseFragmentActivity;

import java.util.ArrayList;

public final class ItemClickListener4 implements View.OnClickListener {
    public final int kind;
    public final Object payload;
    public final int position;

    /**
     * Position comes first in the argument list but is stored last; swapping position and kind at
     * a call site still compiles because both are int.
     */
    public ItemClickListener4(int position, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int i = this.position;
        switch (this.kind) {
            case 0:
                // Kind 0 reads the Integer at position and, when the adapter's context and the
                // blend fragment's parent both exist, opens a FilterIntensityFragment for that
                // index with mode 6 and the parent's callback; any Throwable from this is printed
                // and swallowed.
                DesignItemAdapter designAdapter = (DesignItemAdapter) this.payload;
                FragmentActionCallback wrapper = (FragmentActionCallback) designAdapter.context;
                if (wrapper != null) {
                    int intValue = ((Integer) designAdapter.items.get(i)).intValue();
                    BackgroundBlendFragment backgroundBlendFragment = (BackgroundBlendFragment) wrapper.owner;
                    FilterHost parentFragment = (FilterHost) backgroundBlendFragment.getParentFragment();
                    if (parentFragment != null) {
                        try {
                            FilterIntensityFragment intensityFragment = new FilterIntensityFragment();
                            intensityFragment.listener = parentFragment.callback;
                            intensityFragment.filterItem = null;
                            intensityFragment.filterKey = null;
                            intensityFragment.intensityMode = 6;
                            intensityFragment.filterIndex = intValue;
                            parentFragment.showSubPanel(intensityFragment);
                            return;
                        } catch (Throwable th) {
                            th.printStackTrace();
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                // Kinds 1 and 6 both report the row as checked with Boolean.TRUE, and do nothing
                // when no listener is set.
                ItemClickListener gradientClickListener = ((GradientListAdapter) this.payload).itemClickListener;
                if (gradientClickListener != null) {
                    gradientClickListener.onItemChecked(i, Boolean.TRUE);
                    return;
                }
                return;
            case 2:
                UriItemAdapter uriAdapter = (UriItemAdapter) this.payload;
                ItemClickListener uriListener = (ItemClickListener) uriAdapter.listener;
                if (uriListener != null) {
                    // Kind 2 passes the position together with the Uri at that position in string
                    // form.
                    uriListener.onItemClick(i, ((Uri) uriAdapter.uris.get(i)).toString());
                    return;
                }
                return;
            case 3:
                AdCardAdapter adAdapter = (AdCardAdapter) this.payload;
                ResultCallback3 resultCallback = adAdapter.callback;
                if (resultCallback != null) {
                    // Kind 3 hands over the AppInfo object stored at the clicked position.
                    resultCallback.onAppAdClicked((AppInfo) adAdapter.ads.get(i));
                    return;
                }
                return;
            case 4:
                SelectedImagesAdapter imagesAdapter = (SelectedImagesAdapter) this.payload;
                // Kind 4 acts at most once while hasChanged stays true: the flag is set before the
                // context and position checks, so a click at position 0, which never opens the
                // delete dialog, also sets it.
                if (!imagesAdapter.hasChanged) {
                    imagesAdapter.hasChanged = true;
                    if (view.getRootView().getContext() != null && i > 0 && ImageFileUtils.isContextValid(imagesAdapter.context)) {
                        // The dialog's title, message and button texts all come from the adapter
                        // context's string resources.
                        ConfirmDialogFragment3 dialog = ConfirmDialogFragment3.newInstance(imagesAdapter.context.getResources().getString(CompressorStringIds.ob_compressor_delete_title), imagesAdapter.context.getResources().getString(CompressorStringIds.ob_compressor_delete_message), imagesAdapter.context.getResources().getString(CompressorStringIds.ob_compressor_delete_ok_button), imagesAdapter.context.getResources().getString(CompressorStringIds.ob_compressor_delete_cancel_button));
                        dialog.listener = new ListenerAdapter(this, 24);
                        ConfirmDialogFragment3.showDialog(dialog, imagesAdapter.context);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                BackgroundAdapter2 inputAdapter = (BackgroundAdapter2) this.payload;
                ((ViewCallbackAdapter) inputAdapter.callback).onInputChanged((String) ((ArrayList) inputAdapter.items).get(i));
                return;
            case 6:
                ItemClickListener nodeListener = ((GradientAdapter) this.payload).gradientListener;
                if (nodeListener != null) {
                    nodeListener.onItemChecked(i, Boolean.TRUE);
                    return;
                }
                return;
            case 7:
                SampleImageAdapter sampleAdapter = (SampleImageAdapter) this.payload;
                ViewHolderRef clickRef = sampleAdapter.clickListener;
                JsonListObj sample = sampleAdapter.items.get(i);
                clickRef.getClass();
                // Kind 7 ignores a null sample. Entries whose isFree is null or not 0 are applied,
                // as is any entry once ad-free is purchased; isFree 0 without the purchase opens
                // the sign-up screen below instead.
                if (sample != null) {
                    if (sample.getIsFree() == null || sample.getIsFree().intValue() != 0 || SessionManager.getInstanceG().isPurchasedAdFree()) {
                        // The first textJson entry, when present, becomes the fragment's theme
                        // before it is returned or an ad is shown.
                        if (!(sample.getTextJson() == null || sample.getTextJson().get(0) == null)) {
                            ((ShadowThemeFragment) clickRef.fragment).theme = sample.getTextJson().get(0);
                        }
                        ((ShadowThemeFragment) clickRef.fragment).getClass();
                        // Purchasers return straight to the editor; others get an interstitial for
                        // the INSIDE_EDITOR placement, and only while the fragment's activity is
                        // usable.
                        if (SessionManager.getInstanceG().isPurchasedAdFree()) {
                            ShadowThemeFragment themeFragment = (ShadowThemeFragment) clickRef.fragment;
                            themeFragment.returnThemeToEditor();
                            return;
                        }
                        ShadowThemeFragment themeFragment2 = (ShadowThemeFragment) clickRef.fragment;
                        if (AppUtils.isContextUsable(themeFragment2.activity)) {
                            ShadowThemeFragment themeFragment3 = (ShadowThemeFragment) clickRef.fragment;
                            AdManager.getInstance().showInterstitialAd(themeFragment3.activity, themeFragment3, AdPlacement.INSIDE_EDITOR, false);
                            return;
                        }
                        return;
                    }
                    // The sign-up screen opens in BaseFragmentActivity with come_from set to
                    // pro_card inside a bundle and EXTRA_FRAGMENT_SIGNUP set to 3.
                    Intent intent = new Intent(((ShadowThemeFragment) clickRef.fragment).baseActivity, BaseFragmentActivity.class);
                    StringUtils.addStringExtra("come_from", "pro_card", intent, "bundle");
                    intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
                    ((ShadowThemeFragment) clickRef.fragment).startActivity(intent);
                    return;
                }
                return;
            case 8:
                ShadowCardAdapter shadowAdapter = (ShadowCardAdapter) this.payload;
                DelegatingCallback delegating = shadowAdapter.listener;
                JsonListObj shadowItem = (JsonListObj) shadowAdapter.items.get(i);
                PlayerHost host = (PlayerHost) delegating.target;
                // Kind 8 keeps the host's previous selectedText when the item has no first
                // textJson entry, so the listener may receive the earlier value.
                if (!(shadowItem == null || shadowItem.getTextJson() == null || shadowItem.getTextJson().get(0) == null)) {
                    host.selectedText = shadowItem.getTextJson().get(0);
                }
                PlayerListener playerListener = host.listener;
                if (playerListener != null) {
                    playerListener.onShadowStyleSelected(host.selectedText);
                }
                // The sample image becomes selectedPattern, and notifyDataSetChanged rebinds every
                // row so they can reflect the new selection.
                shadowAdapter.selectedPattern = ((JsonListObj) shadowAdapter.items.get(i)).getSampleImg();
                shadowAdapter.notifyDataSetChanged();
                return;
            default:
                BackgroundAdapter2 valueAdapter = (BackgroundAdapter2) this.payload;
                ((StringCallback) valueAdapter.callback).onValueChanged((String) valueAdapter.items.get(i));
                return;
        }
    }
}
