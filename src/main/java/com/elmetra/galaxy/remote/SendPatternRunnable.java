/*
 * Parses a comma list whose first field is the frequency and whose rest are counts, scales the
 * counts and transmits them on the IR device. A nonzero result or a runtime exception posts a
 * toast to the UI thread, then sending is reset.
 */
package com.elmetra.galaxy.remote;

final class SendPatternRunnable implements Runnable {
  final String input;
  
  SendPatternRunnable(String input){
    this.input = input;
  }
  
  @Override
  public void run(){
    String[] inputs = input.split(",");
    int n = inputs.length - 1;
    int[] pattern = new int[n];
    int freq = Integer.parseInt(inputs[0]);
    for (int i = 0; i < n; i++) {
      // Each count is scaled by 1e6/freq and rounded: with freq 38000, a count of 38 gives 1000.0
      // + 0.5, truncated to 1000.
      pattern[i] = (int) (Integer.parseInt(inputs[i + 1])
          * 1e6f / freq + 0.5);
    }
    try {
      int res = RemoteAmplifierAVScreen.irDevice.transmit(freq, pattern);
      if (res != 0){
        RemoteAmplifierAVScreen.activity.runOnUiThread(new ShowSendErrorToast(this));
      }
      RemoteAmplifierAVScreen.irDevice.stop();
    }
    catch(RuntimeException e){
      RemoteAmplifierAVScreen.activity.runOnUiThread(new ShowSendExceptionToast(this));
    }
    RemoteAmplifierAVScreen.sending = 0;
  }
}
