/*
 * Shows a help page about the Samsung keyboard in an embedded WebView, covered by a progress bar
 * until loading ends and by an error panel when it fails. onCreateView inflates the same keyboard
 * help layout as the other help fragments, finds the WebView, error panel and label, and reads the
 * session callbacks from the FontConfigManager singleton. onViewCreated uses those fields to
 * enable JavaScript, attach a client and start the load. Errors set the isShowErrorWiew flag,
 * which the finish callback checks before hiding the panel. onDestroyView destroys the WebView and
 * clears both view references.
 */
package com.talrono.obfontpicker.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.BaseProgressFragment;
import unnamed.ClickDispatcher3;
import unnamed.FontConfigManager;
import unnamed.LayoutIds;
import unnamed.SessionCallbacks;
import unnamed.StringIds;
import unnamed.ViewIds;
import unnamed.AppUtils;

public class ObFontHowToUseSamsungFragment extends BaseProgressFragment {

    /*
     * ATTRIBUTES
     * */
    private String TAG = ObFontHowToUseSamsungFragment.class.getSimpleName();
    private RelativeLayout errorView;
    public WebView webView;
    /**
     * Becomes true on the first reported load error and stays true for the life of this instance.
     */
    public boolean isShowErrorWiew = false;
    private boolean isPurchase = false;

    /**
     * Filled in onCreateView; a null value means errors are displayed but not forwarded anywhere.
     */
    private SessionCallbacks obFontCallbacks;


    /*
     * LIFE CYCLE
     * */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title is set only here, not again in onResume as in the Gboard and Swift fragments.
        setToolbarTitle(getString(StringIds.ob_font_samsung_keybord));
        FontConfigManager fontConfigManager = FontConfigManager.getInstance();
        isPurchase = fontConfigManager.isEnabled;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.ob_font_how_to_use_keyboard_fragment, container, false);

        webView = view.findViewById(ViewIds.webview);
        errorView = view.findViewById(ViewIds.errorView);
        TextView labelError = view.findViewById(ViewIds.labelError);
        labelError.setText(getString(StringIds.ob_font_err_process_webView));

        FontConfigManager fontManger = FontConfigManager.getInstance();
        obFontCallbacks = fontManger.sessionCallbacks;


        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.logVerbose(TAG, "onDestroy: ");
        removeString();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppUtils.logVerbose(TAG, "onDestroyView: ");

        if (errorView != null) {
            errorView.removeAllViews();
            errorView = null;
        }

        if (webView != null) {
            webView.removeAllViews();
            // Releases the WebView's resources before the field is nulled; removeAllViews first
            // detaches any child views it holds.
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        AppUtils.logVerbose(TAG, "onDetach: ");
        removeString();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Keeps the WebView's pause and resume state in step with the fragment's.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        webView.onResume();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // Shown now and hidden only by onPageFinished.
        showProgressBarWithoutHide();

        // Error panel taps are routed to ClickDispatcher3 with this fragment and the value 4.
        errorView.setOnClickListener(new ClickDispatcher3(this, 4));


        try {
            // Set before loadUrl so the first page load already reports to these callbacks.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    AppUtils.logInfo(TAG, "Finished loading URL: " + url);
                    // A failed load still ends in onPageFinished; once the flag is true the panel
                    // stays visible, and a null panel after onDestroyView is skipped.
                    if (isShowErrorWiew == false && errorView != null) {
                        errorView.setVisibility(View.GONE);
                    }

                    hideProgressBar();
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    AppUtils.logVerbose(TAG, "errorCode: " + errorCode);
                    AppUtils.logVerbose(TAG, "Error: " + description);
                    AppUtils.logVerbose(TAG, "failingUrl: " + failingUrl);
                    isShowErrorWiew = true;
                    errorView.setVisibility(View.VISIBLE);

                    // A description containing ERR_INTERNET_DISCONNECTED only shows the panel;
                    // every other error is also handed to the session callbacks with its code,
                    // text and URL, if callbacks exist.
                    if (!description.contains("ERR_INTERNET_DISCONNECTED")) {
                        AppUtils.logInfo(TAG, "onReceivedError: IF ");
                        if (obFontCallbacks != null) {
                            obFontCallbacks.throwFatalException(errorCode, description, failingUrl);
                        }
                    }
                }

                // Handle Url Clicks
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    AppUtils.logInfo(TAG, "Processing webview url click...");
                    // Returning true after loading the link here keeps each clicked page in this
                    // WebView.
                    view.loadUrl(url);
                    return true;
                }
            });
            webView.loadUrl("https://www.samsung.com/au/support/mobile-devices/customise-keyboard-layout/");

        } catch (Throwable e) {
            // Exceptions from setting up the client or starting the load are printed and otherwise
            // ignored.
            e.printStackTrace();
        }

    }


    /**
     * This method will be used to remove the string(null) of the TAG.
     */
    private void removeString() {
        // Runs from both onDetach and onDestroy; the second call finds TAG already null.
        if (TAG != null) {
            TAG = null;
        }
    }

}
