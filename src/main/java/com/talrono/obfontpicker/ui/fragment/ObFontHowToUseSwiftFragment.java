/*
 * Shows a help page about the SwiftKey keyboard inside a WebView, showing a progress bar while it
 * loads and an error panel if the load fails. onCreateView inflates the shared keyboard help
 * layout, stores the WebView and error panel, sets the error label text and takes the session
 * callbacks from FontConfigManager. onViewCreated needs those fields: it enables JavaScript, shows
 * the progress bar, attaches a client and loads the page. The client's error and finish callbacks
 * coordinate through the isShowErrorWiew flag, and onDestroyView destroys the WebView and drops
 * both view references.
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

public class ObFontHowToUseSwiftFragment extends BaseProgressFragment {

    /*
     * ATTRIBUTES
     * */
    private String TAG = ObFontHowToUseSwiftFragment.class.getSimpleName();
    private RelativeLayout errorView;
    public WebView webView;
    /**
     * Once set by an error it is not cleared in this class, so the panel stays up after later page
     * loads finish.
     */
    public boolean isShowErrorWiew = false;
    private boolean isPurchase = false;

    /**
     * Comes from FontConfigManager in onCreateView and may be null, which turns off error
     * reporting.
     */
    private SessionCallbacks obFontCallbacks;


    /*
     * LIFE CYCLE
     * */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set on creation and repeated in onResume, so the title is restored each time the
        // fragment comes back.
        setToolbarTitle(getString(StringIds.ob_font_swift_keybord));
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
            webView.destroy();
            // After destroy() the instance must not be used, so the reference is dropped.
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
        // Pauses the WebView together with the fragment; onResume below restarts it.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        setToolbarTitle(getString(StringIds.ob_font_swift_keybord));
        webView.onResume();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // Hidden again only when onPageFinished runs.
        showProgressBarWithoutHide();

        // Error panel taps go to ClickDispatcher3 with this fragment and the value 5.
        errorView.setOnClickListener(new ClickDispatcher3(this, 5));


        try {
            // Attached before loadUrl so the first load reports to this client.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    AppUtils.logInfo(TAG, "Finished loading URL: " + url);
                    // onPageFinished also fires for a failed load; the flag keeps the panel
                    // visible then, and the null check skips a panel already cleared.
                    if (isShowErrorWiew == false && errorView != null) {
                        errorView.setVisibility(View.GONE);
                    }

                    hideProgressBar();
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    AppUtils.logVerbose(TAG, "Error: " + description);
                    isShowErrorWiew = true;
                    errorView.setVisibility(View.VISIBLE);

                    // Only offline errors are kept local; any other error is forwarded with its
                    // code, description and URL when session callbacks are present.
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
                    // Opens the link in this WebView and returns true to keep navigation inside
                    // the fragment.
                    view.loadUrl(url);
                    return true;
                }
            });
            webView.loadUrl("https://support.swiftkey.com/hc/en-us/articles/201764661-Can-I-use-Microsoft-SwiftKey-with-more-than-one-language-");

        } catch (Throwable e) {
            // Setup or load exceptions are printed only, leaving the progress bar visible.
            e.printStackTrace();
        }

    }


    /**
     * This method will be used to remove the string(null) of the TAG.
     */
    private void removeString() {
        // Shared by onDetach and onDestroy; a second call finds TAG already null.
        if (TAG != null) {
            TAG = null;
        }
    }

}
