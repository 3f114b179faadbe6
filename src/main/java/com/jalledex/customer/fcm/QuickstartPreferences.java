/*
 * Holds shared keys: a preference flag and a local broadcast action name.
 */
package com.jalledex.customer.fcm;

public class QuickstartPreferences {
	
	//cloud message
	public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
	public static final String REGISTRATION_COMPLETE = "registrationComplete";

	
}
