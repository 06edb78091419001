/*
 * Android activity that runs the app through Capacitor's bridge.
 */
package mere.ram.aman;

import com.getcapacitor.BridgeActivity;

/**
 * Empty body, so all behavior is inherited from BridgeActivity.
 */
public class MainActivity extends BridgeActivity {}
