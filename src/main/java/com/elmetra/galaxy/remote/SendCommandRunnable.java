/*
 * Invokes the reflected IR method on the IR object with the command as its only argument;
 * argument, access and invocation errors are caught and their stack traces printed.
 */
package com.elmetra.galaxy.remote;

import java.lang.reflect.InvocationTargetException;

/**
 * Sends one command string through the IR object and method held by RemoteAmplifierAVScreen.
 */
final class SendCommandRunnable implements Runnable {
  final String command;
  
  SendCommandRunnable(String command){
    this.command = command;
  }
  
  @Override
  public void run(){
    try {
      RemoteAmplifierAVScreen.irMethod.invoke(RemoteAmplifierAVScreen.irObject, new Object[] {command});
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    } catch (InvocationTargetException e) {
      e.printStackTrace();
    }
    // The reset runs after success or any of the three caught exceptions; other exceptions skip
    // it.
    RemoteAmplifierAVScreen.sending = 0;
  }
}
