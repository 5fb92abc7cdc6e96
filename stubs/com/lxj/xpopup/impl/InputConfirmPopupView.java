// Stand-in for XPopup (com.lxj.xpopup), not the library itself: a confirm popup with a text field; confirming hands the typed text to the listener.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputConfirmPopupView extends ConfirmPopupView {

    private CharSequence inputContent;
    private CharSequence hint;
    private OnInputConfirmListener inputConfirmListener;
    private EditText editText;

    public InputConfirmPopupView(Context context) {
        super(context);
    }

    public InputConfirmPopupView setInput(CharSequence inputContent, CharSequence hint, OnInputConfirmListener listener) {
        this.inputContent = inputContent;
        this.hint = hint;
        this.inputConfirmListener = listener;
        return this;
    }

    @Override
    protected void addInput(LinearLayout body) {
        editText = new EditText(getContext());
        editText.setText(inputContent);
        editText.setHint(hint);
        if (inputContent != null) {
            editText.setSelection(inputContent.length());
        }
        body.addView(editText);
    }

    @Override
    protected void onConfirmClick() {
        if (inputConfirmListener != null) {
            inputConfirmListener.onConfirm(editText.getText().toString());
        }
    }
}
