package com.elmetra.galaxy.remote;

import android.view.View;
import android.widget.Button;

/**
 * Each click passes the fixed id "button107" and the button given at construction to
 * MyRemoteScreen.handleButtonClick.
 */
class Button107Listener implements View.OnClickListener {
    final TabPageFragment fragment;
    final Button button;
    Button107Listener(TabPageFragment pagefragment, Button button) {
        this.fragment = pagefragment;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        MyRemoteScreen.handleButtonClick("button107", this.button);
    }
}
