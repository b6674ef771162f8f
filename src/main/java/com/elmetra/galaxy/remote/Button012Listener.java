package com.elmetra.galaxy.remote;

import android.view.View;
import android.widget.Button;

/**
 * Each click passes the fixed id "button012" and the button given at construction to
 * MyRemoteScreen.handleButtonClick.
 */
class Button012Listener implements View.OnClickListener {
    final TabPageFragment fragment;
    final Button button;
    Button012Listener(TabPageFragment pagefragment, Button button) {
        this.fragment = pagefragment;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
    MyRemoteScreen.handleButtonClick("button012", this.button);
    }
}
