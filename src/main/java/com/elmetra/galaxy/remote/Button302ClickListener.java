/*
 * Click handler that sends the fixed key "button302" and its stored button to
 * MyRemoteScreen.handleButtonClick; the clicked view argument plays no part.
 */
package com.elmetra.galaxy.remote;

import android.view.View;
import android.widget.Button;

class Button302ClickListener implements View.OnClickListener{
	
	final TabPageFragment screen;
	final Button button;
	
	Button302ClickListener(final TabPageFragment screen, final Button button){
		this.screen = screen;
		this.button = button;
	}

	public void onClick(View v) {
		MyRemoteScreen.handleButtonClick("button302", this.button);
	}

}
