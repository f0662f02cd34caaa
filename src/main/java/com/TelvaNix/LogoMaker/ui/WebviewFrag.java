/*
 * Shows a web page in a WebView created in code. The page is the one given by the url argument
 * that createArgs stores.
 */
package com.TelvaNix.LogoMaker.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Shows the page at the url of its arguments.
 */
public class WebviewFrag extends Fragment {

    /**
     * createArgs and onCreateView share the "url" key, so a bundle built any other way loads
     * nothing.
     */
    public static Bundle createArgs(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        return args;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created in code without a layout; the WebView fills the fragment's container.
        WebView webView = new WebView(getActivity());
        webView.loadUrl(getArguments().getString("url"));
        return webView;
    }
}
