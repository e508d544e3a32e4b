// Stand-in: Play Billing's DeveloperProvidedBillingListener is not in the served billing 7.1.1
// (a later billing release has it). Drop this file when the pom serves that release.
package com.android.billingclient.api;

public interface DeveloperProvidedBillingListener {
}
