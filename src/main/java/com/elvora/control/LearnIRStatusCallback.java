package com.elvora.control;

import android.os.IInterface;

/**
 * Binder callback registered with ISetup.registerLearnIRStatusCallback; the service keeps its binder.
 */
public interface LearnIRStatusCallback extends IInterface {
}
