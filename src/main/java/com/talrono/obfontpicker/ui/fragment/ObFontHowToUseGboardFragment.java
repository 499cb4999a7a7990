/*
 * Shows a help page about the Gboard keyboard in an embedded WebView, with a progress bar until
 * the page finishes and an error panel if loading fails. onCreateView inflates the shared keyboard
 * layout, looks up the WebView, error panel and label, and takes the session callbacks from the
 * FontConfigManager singleton. onViewCreated then configures the WebView, installs a client and
 * starts the load, so it relies on onCreateView having filled those fields first. The client
 * callbacks share the isShowErrorWiew flag: an error sets it, and the finish handler then leaves
 * the error panel showing.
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

public class ObFontHowToUseGboardFragment extends BaseProgressFragment {

    /*
     * ATTRIBUTES
     * */
    private String TAG = ObFontHowToUseGboardFragment.class.getSimpleName();
    private RelativeLayout errorView;
    public WebView webView;
    /**
     * Set to true on a load error and never reset in this class, so every later finish callback
     * keeps the error panel visible.
     */
    public boolean isShowErrorWiew = false;
    private boolean isPurchase = false;

    /**
     * Read from FontConfigManager in onCreateView; when it is null, load errors are only shown on
     * screen and not reported.
     */
    private SessionCallbacks obFontCallbacks;


    /*
     * LIFE CYCLE
     * */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title is set here and again in onResume, so it is put back whenever the fragment
        // returns to the foreground.
        setToolbarTitle(getString(StringIds.ob_font_gboard_keybord));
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
            // destroy() releases the WebView's internal resources; the field is then nulled so
            // this fragment holds no reference to the destroyed instance.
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
        // Forwarded so the page's processing pauses and resumes together with the fragment.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        setToolbarTitle(getString(StringIds.ob_font_gboard_keybord));
        webView.onResume();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // The progress bar stays up until onPageFinished calls hideProgressBar.
        showProgressBarWithoutHide();

        // Taps on the error panel go to ClickDispatcher3 with this fragment and the value 3; each
        // help fragment in this package passes its own value here.
        errorView.setOnClickListener(new ClickDispatcher3(this, 3));


        try {
            // The client is installed before loadUrl so that the callbacks below already apply to
            // the first load.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    AppUtils.logInfo(TAG, "Finished loading URL: " + url);
                    // onPageFinished also runs after a failed load; the flag check keeps the error
                    // panel visible in that case, and the null check covers a panel already
                    // cleared by onDestroyView.
                    if (isShowErrorWiew == false && errorView != null) {
                        errorView.setVisibility(View.GONE);
                    }

                    hideProgressBar();
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    AppUtils.logVerbose(TAG, "Error: " + errorCode);
                    AppUtils.logVerbose(TAG, "Description: " + description);
                    AppUtils.logVerbose(TAG, "FailingUrl: " + failingUrl);
                    isShowErrorWiew = true;
                    errorView.setVisibility(View.VISIBLE);
                    // Offline failures only show the panel; for any other description the error
                    // code, text and URL are also passed to the session callbacks when they are
                    // set.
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
                    // Loads the clicked link in this same WebView and returns true, so navigation
                    // stays inside the fragment.
                    view.loadUrl(url);
                    return true;
                }
            });
            webView.loadUrl("https://support.google.com/gboard/answer/7068494?co=GENIE.Platform%3DAndroid&hl=en");

        } catch (Throwable e) {
            // A failure while installing the client or starting the load is only printed, and the
            // progress bar then stays on screen.
            e.printStackTrace();
        }

    }


    /**
     * This method will be used to remove the string(null) of the TAG.
     */
    private void removeString() {
        // Called from both onDetach and onDestroy; whichever runs second finds TAG already null
        // and does nothing.
        if (TAG != null) {
            TAG = null;
        }
    }

}
