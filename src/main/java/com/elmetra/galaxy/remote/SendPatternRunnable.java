package com.elmetra.galaxy.remote;

import android.app.Activity;

/**
 * Sends "freq,v1,v2,..." as a pattern.
 */
final class SendPatternRunnable implements Runnable {
  final String input;
  
  SendPatternRunnable(String input){
    this.input = input;
  }
  
  @Override
  public void run(){
    String[] inputs = input.split(",");
    int n = inputs.length - 1;
    int[] powerOnArray = new int[n];
    int freq = Integer.parseInt(inputs[0]);
    for (int i = 0; i < n; i++) {
      int j = i + 1;
      float f = 1e6f;
      // Each value becomes v × 1,000,000 / freq, rounded to nearest: 76 at 38000 gives 2000.
      powerOnArray[i] = (int) (((float) Integer.parseInt(inputs[j]))
          * f / ((float) freq) + 0.5);
    }
    try {
      // A nonzero result shows an error.
      int res = RemoteAmplifierAVScreen.irDevice.transmit(freq, powerOnArray);
      if (res != 0){
        ((Activity) RemoteAmplifierAVScreen.activity).runOnUiThread(new ShowSendErrorToast(this));
      }
      RemoteAmplifierAVScreen.irDevice.stop();
    }
    catch(RuntimeException e){
      ((Activity) RemoteAmplifierAVScreen.activity).runOnUiThread(new ShowSendErrorToastRetry(this));
    }
    // Cleared after success or failure, so another send can start.
    RemoteAmplifierAVScreen.sending = 0;
  }
}
