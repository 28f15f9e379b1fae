/*
 * Android activity that inherits all behavior from Capacitor's BridgeActivity, overriding nothing.
 */
package com.ixbedex.mappings;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
}
