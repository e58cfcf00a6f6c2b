/*
 * Main Android activity; it adds nothing to Capacitor's BridgeActivity, inheriting all its
 * behavior.
 */
package com.sylarex.apps.app77245;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
