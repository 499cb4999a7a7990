/*
 * Plays a tutorial video page in an embedded WebView, with a progress bar until loading ends and
 * an error panel on failure. onCreateView inflates the tutorial layout and stores the WebView and
 * error panel, and onViewCreated then configures the WebView, attaches a client and starts the
 * load. Unlike the keyboard help fragments, it keeps no session callbacks, so load errors are only
 * shown on screen. The error callback sets isShowErrorWiew, which the finish callback checks
 * before hiding the panel, and onDestroyView destroys the WebView.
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
import unnamed.LayoutIds;
import unnamed.StringIds;
import unnamed.ViewIds;
import unnamed.AppUtils;

public class ObFontTutorialVideoFragment extends BaseProgressFragment {
    /*
     * ATTRIBUTES
     * */
    private String TAG = "TutorialVideoFragment";
    public WebView webView;
    private RelativeLayout errorView;
    /**
     * Set true by onReceivedError and never reset here, which keeps the panel visible after later
     * loads finish.
     */
    public boolean isShowErrorWiew = false;


    /*
     * LIFE CYCLE
     * */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses its own tutorial layout, but looks up the same view ids as the keyboard help
        // fragments.
        View view = inflater.inflate(LayoutIds.ob_font_tutorial_video_fragment, container, false);

        webView = (WebView) view.findViewById(ViewIds.webview);
        errorView = view.findViewById(ViewIds.errorView);
        TextView labelError = view.findViewById(ViewIds.labelError);
        labelError.setText(getString(StringIds.ob_font_err_process_webView));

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
            // destroy() frees the WebView's resources; nulling the field afterwards drops the last
            // reference held here.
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
        // Keeps the WebView paused while the fragment is paused, resumed again in onResume.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The title is set only here, passing the string resource id itself instead of a resolved
        // string.
        setToolbarTitle(StringIds.ob_font_tutorial_video);
        webView.onResume();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // Stays visible until onPageFinished hides it.
        showProgressBarWithoutHide();

        // Error panel taps are routed to ClickDispatcher3 with this fragment and the value 9.
        errorView.setOnClickListener(new ClickDispatcher3(this, 9));

        try {
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    AppUtils.logInfo(TAG, "Finished loading URL: " + url);
                    // Runs after failed loads too; the flag keeps the panel showing, and the null
                    // check skips a panel cleared in onDestroyView.
                    if (isShowErrorWiew == false && errorView != null) {
                        errorView.setVisibility(View.GONE);
                    }
                    hideProgressBar();
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    AppUtils.logVerbose(TAG, "Error: " + description);
                    isShowErrorWiew = true;
                    // Every error, offline or not, only shows the panel; nothing is reported
                    // further.
                    errorView.setVisibility(View.VISIBLE);
                }

                // Handle Url Clicks
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    AppUtils.logInfo(TAG, "Processing webview url click...");
                    // Returning true after loading here keeps followed links inside this WebView.
                    view.loadUrl(url);
                    return true;
                }
            });
            webView.loadUrl("https://www.youtube.com/watch?v=a8ShdflDmIc");

        } catch (Throwable e) {
            // A failure during setup or the load call is printed and otherwise ignored.
            e.printStackTrace();
        }

    }


    /**
     * This method will be used to remove the string(null) of the TAG.
     */
    private void removeString() {
        // Called from both onDetach and onDestroy; the second call finds TAG already null.
        if (TAG != null) {
            TAG = null;
        }
    }
}
