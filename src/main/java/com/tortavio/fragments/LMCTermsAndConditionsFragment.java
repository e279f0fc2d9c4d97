/*
 * Shows the terms document in a WebView below a back button and a search field. setLayoutRef
 * styles the search field and makes a tap on it open the search screen. It sends back-button taps
 * to this class's onClick, which pops the host activity's back stack, and then hands the WebView
 * to showDoc. showDoc sets the view up for a zoomable, fit-to-width page and loads a fixed remote
 * address through an online document viewer. The nested client keeps any followed link inside the
 * same WebView.
 */
package com.tortavio.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tortavio.R;
import com.tortavio.logger.LMCLogger;
import com.tortavio.utils.LMCUtils;

public class LMCTermsAndConditionsFragment extends LMCParentFragment implements View.OnClickListener {

    private static final String TAG = LMCTermsAndConditionsFragment.class.getSimpleName();
    /**
     * Set in onAttach; setLayoutRef uses it to build the search field background, so the view must
     * be created after attach.
     */
    private Activity mActivity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_terms_conditions_screen, container, false);
        setLayoutRef(rootView);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }
    private void setLayoutRef(View rootView) {
        EditText search = (EditText) rootView.findViewById(R.id.searchBarEt);
        search.setBackground(LMCUtils.getSearchBg(mActivity));
        // The search field only opens the search screen on tap; nothing here reads its text.
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSearchFragment();
            }
        });
        LinearLayout backButton = (LinearLayout) rootView.findViewById(R.id.backButtonLinear);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        WebView termsConditionWebView = (WebView) rootView.findViewById(R.id.termsConditionWebView);
        showDoc(termsConditionWebView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backButtonLinear:
                getActivity().getSupportFragmentManager().popBackStack();
                break;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void showDoc(WebView webView) {
        try {
            webView.setWebViewClient(new AppWebViewClients());
            // JavaScript and DOM storage are turned on because the embedded viewer page is
            // scripted; the lint warning is suppressed on the method.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            webView.setInitialScale(2);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(false);
            // Wide viewport with overview mode fits the page to the screen width, and pinch zoom
            // works without the on-screen zoom buttons.
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setDomStorageEnabled(true);
            // KitKat and later draw the WebView on a hardware layer; older versions fall back to a
            // software layer.
            if(Build.VERSION.SDK_INT  >= Build.VERSION_CODES.KITKAT){
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);}
            else{
                webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);}
            webView.loadUrl("https://docs.google.com/gview?embedded=true&url=https://cdn.example/files/uploaded/PrivacyPolicy.pdf");
        } catch (Exception e) {
            LMCLogger.e(TAG, e.getMessage());
        }
    }

    private class AppWebViewClients extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the link into the same view and returning true keeps navigation inside this
            // screen instead of handing the link to another app.
            view.loadUrl(url);
            return true;
        }
    }
}
