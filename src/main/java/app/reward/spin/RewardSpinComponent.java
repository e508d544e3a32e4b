package app.reward.spin;

/**
 * Injector role of one activity in the activity component (see app.dranenia.ActivityInjector). The injection itself is done inline by its caller, so the interface declares no method;
 * the component object implements it so the caller's cast succeeds.
 */
public interface RewardSpinComponent {
}
