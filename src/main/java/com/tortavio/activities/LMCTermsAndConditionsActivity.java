/*
 * Shows the privacy policy document inside a WebView, through a hosted viewer URL, with
 * JavaScript, DOM storage, wide viewport and pinch zoom enabled. The back-button layout finishes
 * the screen, and the system back key is disabled by an empty onBackPressed. Links clicked inside
 * the page load in the same WebView through AppWebViewClients.
 */
package com.tortavio.activities;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.tortavio.R;
import com.tortavio.logger.LMCLogger;
import com.tortavio.utils.LMCUtils;

public class LMCTermsAndConditionsActivity extends LMCParentActivity {
    private static final String TAG = LMCTermsAndConditionsActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_conditions);
        setLayoutRef();
    }

    private void setLayoutRef() {
        WebView wb = (WebView) findViewById(R.id.termsConditionWebView);
        LinearLayout backButtonLinear = (LinearLayout) findViewById(R.id.backButtonLinear);
        backButtonLinear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
        LMCTermsAndConditionsActivity.this.finish();
        LMCUtils.moveBack(LMCTermsAndConditionsActivity.this);
		}
    });
        // The back handler is attached before loading starts, so the screen can be closed even
        // while the document loads.
        showDoc(wb);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void showDoc(WebView wb)
    {
        try
        {
            wb.setWebViewClient(new AppWebViewClients());
            wb.getSettings().setJavaScriptEnabled(true);
            wb.getSettings().setUseWideViewPort(true);
            wb.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            // The WebView API takes this value as a percentage scale.
            wb.setInitialScale(2);
            wb.getSettings().setBuiltInZoomControls(true);
            // Pinch zoom stays enabled, but the on-screen zoom buttons are hidden.
            wb.getSettings().setDisplayZoomControls(false);
            wb.getSettings().setLoadWithOverviewMode(true);
            wb.getSettings().setDomStorageEnabled(true);
            // KitKat and later render the WebView on a hardware layer; older versions fall back to
            // a software layer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                wb.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            } else {
                wb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }

            String url = "https://docs.google.com/viewerng/viewer?url=http://portal.example/Resources/PivacyPolicy/PRIVACY%20POLICY%20-%20SampleTeam.pdf";

            wb.loadUrl(url);
        }
        catch (Exception e)
        {
            LMCLogger.e(TAG, e.getMessage());
        }

    }


    @Override
    public void onBackPressed() {
    }

	  private class AppWebViewClients extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads every followed link in this same WebView; returning true tells the WebView the
            // host handled the navigation.
            view.loadUrl(url);
            return true;
        }
    }
}
