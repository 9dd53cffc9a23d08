package app.network.device;

import app.utils.DeviceUtils;

/**
 * The request bodies' name for DeviceUtils: one device-info utility.
 */
public class DeviceInfo extends DeviceUtils {
}
