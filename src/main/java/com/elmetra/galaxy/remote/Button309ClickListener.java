/*
 * Click handler that sends the fixed key "button309" and its stored button to
 * MyRemoteScreen.handleButtonClick; the clicked view argument plays no part.
 */
package com.elmetra.galaxy.remote;

import android.view.View;
import android.widget.Button;

class Button309ClickListener implements View.OnClickListener{
	
	final TabPageFragment screen;
	final Button button;
	
	Button309ClickListener(final TabPageFragment screen, final Button button){
		this.screen = screen;
		this.button = button;
	}

	public void onClick(View v) {
		MyRemoteScreen.handleButtonClick("button309", this.button);
	}

}
