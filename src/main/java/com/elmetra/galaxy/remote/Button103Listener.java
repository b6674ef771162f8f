package com.elmetra.galaxy.remote;

import android.view.View;
import android.widget.Button;

/**
 * Each click passes the fixed id "button103" and the button given at construction to
 * MyRemoteScreen.handleButtonClick.
 */
class Button103Listener implements View.OnClickListener {
    final TabPageFragment fragment;
    final Button button;
    Button103Listener(TabPageFragment pagefragment, Button button) {
        this.fragment = pagefragment;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        MyRemoteScreen.handleButtonClick("button103", this.button);
    }
}
