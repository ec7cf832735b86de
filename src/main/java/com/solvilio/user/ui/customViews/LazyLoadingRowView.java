package com.solvilio.user.ui.customViews;

import app.ui.binding.LoadingBinding;

import app.popup.BaseFrameView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

public class LazyLoadingRowView extends BaseFrameView
{
    private LoadingBinding binding;


    public LazyLoadingRowView( Context context, AttributeSet attrs )
    {
        super( context, attrs );
        initView( context, attrs, 0 );
    }

    private void initView( Context context, AttributeSet attrs, int defStyleAttr )
    {
        binding = LoadingBinding.inflate( LayoutInflater.from( context ), this, true );
    }

    /**
     * The indicator is made visible before show() is called on it. Nothing in this class hides it
     * again.
     */
    public void show()
    {
        binding.loadingIndicator.setVisibility( View.VISIBLE );
        binding.loadingIndicator.show();
    }

}
