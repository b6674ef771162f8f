/*
 * Routes each click to MyRemoteScreen.handleButtonClick with the fixed key "button703" and the
 * Button given at construction, not the clicked view.
 */
package com.elmetra.galaxy.remote;

import android.view.View;
import android.widget.Button;

class Button703ClickListener implements View.OnClickListener {

    final TabPageFragment myFragment;
    final Button mButton;

    Button703ClickListener(TabPageFragment fr, Button bt) {
        myFragment = fr;
        mButton = bt;
    }

    @Override
    public void onClick(View view_unused) {
        MyRemoteScreen.handleButtonClick("button703", mButton);
    }
}
