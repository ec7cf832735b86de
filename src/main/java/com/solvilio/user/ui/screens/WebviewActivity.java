/*
 * A screen that loads the web page given in the "url" intent extra. It titles the page with one of
 * two fixed headings and plays the reverse transition when closed with back.
 */
package com.solvilio.user.ui.screens;

import app.util.Logger;

import app.ui.binding.RelativeWebViewBinding;

import android.os.Bundle;

import app.activity.BaseActivity2;

import resources.AnimRes;

public class WebviewActivity extends BaseActivity2 {

    private final String tag = this.getClass().getSimpleName();

    private RelativeWebViewBinding binding;

    private String url;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so this animation replaces the default transition for the finishing
        // activity.
        overridePendingTransition(AnimRes.backEnter, AnimRes.backExit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.logEvent("screenview", this.getClass().getSimpleName());

        url = getIntent().getStringExtra("url");

        binding = RelativeWebViewBinding.inflate(this.getLayoutInflater());
        setContentView(binding.getRoot());

        // The heading depends only on whether the address contains "terms-app"; every other
        // address gets the second heading.
        if(url.contains("terms-app")){
            binding.titleView.setText("תנאי שימוש");
        }else{
            binding.titleView.setText("מדיניות פרטיות");
        }

        binding.webView.loadUrl(url);
    }
}
