package com.elvora.control;

import android.os.IInterface;

/**
 * Binder callback registered with IControl.registerCallback; the service keeps its binder.
 */
public interface IControlCallback extends IInterface {
}
