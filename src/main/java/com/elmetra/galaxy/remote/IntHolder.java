/*
 * Immutable int unboxed from an Integer, so null throws; toString is empty.
 */
package com.elmetra.galaxy.remote;

class IntHolder {
  public final int value;
  
  public IntHolder(Integer value){
    this.value = value;
  }
  
  public String toString(){
    return "";
  }
}
