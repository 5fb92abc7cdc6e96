package com.galsafen.imlibrary.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the chat fragments: inflates getLayout() as mContentView, hands it to initView, and keeps the hosting
 * activity as mContext.
 */
public abstract class BaseFragment extends RxFragment {
    protected final String TAG = getClass().getSimpleName();
    protected Activity mContext;
    protected View mContentView;

    protected abstract int getLayout();

    protected void initView(View view, Bundle savedInstanceState) {
    }

    protected void loadData() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContentView = inflater.inflate(getLayout(), container, false);
        initView(mContentView, savedInstanceState);
        return mContentView;
    }
}
