package com.galsafen.imlibrary.function.input.proxy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.galsafen.imlibrary.core.builder.MessageBuilder;
import com.galsafen.imlibrary.core.session.Container;
import com.galsafen.imlibrary.enums.MsgDirectionEnum;
import com.galsafen.imlibrary.function.input.panelaction.BaseAction;

import java.util.List;

/**
 * The input under the chat: a text box with its send button, and "+" that opens the panel of actions. It is
 * added at the bottom of the chat's content view.
 */
public class InputPanel {
    private final Container container;
    private final List<BaseAction> actions;
    private final PanelListener listener;
    private final LinearLayout bar;
    private final LinearLayout panel;
    private final EditText input;

    public InputPanel(Container container, View contentView, List<BaseAction> actions, PanelListener listener) {
        this.container = container;
        this.actions = actions;
        this.listener = listener;
        Context context = contentView.getContext();
        bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = new LinearLayout(context);
        input = new EditText(context);
        row.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button more = new Button(context);
        more.setText("+");
        more.setOnClickListener(v -> togglePanel());
        row.addView(more);
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> sendText());
        row.addView(send);
        bar.addView(row);
        panel = new LinearLayout(context);
        panel.setVisibility(View.GONE);
        for (BaseAction action : actions) {
            action.setContainer(container);
            Button button = new Button(context);
            button.setText(action.getTitleId());
            button.setCompoundDrawablesWithIntrinsicBounds(0, action.getIconResId(), 0, 0);
            button.setOnClickListener(v -> action.onClick());
            panel.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        bar.addView(panel);
        ((ViewGroup) contentView).addView(bar);
    }

    private void sendText() {
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        if (container.proxy.sendMessage(MessageBuilder.createTextMessage(text, MsgDirectionEnum.Out))) {
            input.setText("");
        }
    }

    private void togglePanel() {
        showPanel(panel.getVisibility() != View.VISIBLE);
    }

    private void showPanel(boolean show) {
        if (show == (panel.getVisibility() == View.VISIBLE)) {
            return;
        }
        panel.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            hideKeyboard();
            listener.onPanelShow();
        } else {
            listener.onPanelHide();
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
    }

    /**
     * A touch outside the input closes the panel and the keyboard.
     */
    public void toggleInput(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return;
        }
        Rect rect = new Rect();
        bar.getGlobalVisibleRect(rect);
        if (!rect.contains((int) event.getRawX(), (int) event.getRawY())) {
            showPanel(false);
            hideKeyboard();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (BaseAction action : actions) {
            action.onActivityResult(requestCode, resultCode, data);
        }
    }
}
