package com.elvora.control;

import android.os.IInterface;

/**
 * Binder callback passed to ISetup.updateFirmware; the service keeps its binder.
 */
public interface FirmwareCallback extends IInterface {
}
