package tr.com.sytavex.common.utils

object SetClassPackage {

    /**
     * These fields start empty, and PROJECT_NAME starts as APPLOCK_PRO, until
     * setDynamicClassForAppPackage runs; anything that reads them earlier sees those defaults.
     */
    var MAIN_ACTIVITY_PACKAGE: String = ""
    var PAYWALL_ACTIVITY_PACKAGE: String = ""
    var CLEANER_ACTIVITY_PACKAGE: String = ""
    var PROJECT_NAME: ProjectName = ProjectName.APPLOCK_PRO

    /** Returns true if the current build is APPLOCK_LITE. */
    fun isApplockLite(): Boolean = PROJECT_NAME == ProjectName.APPLOCK_LITE

    /** Returns true if the current build is APPLOCK_PRO. */
    fun isApplockPro(): Boolean = PROJECT_NAME == ProjectName.APPLOCK_PRO

    /**
     * Configures application-wide activity class names and the project name.
     *
     * This function stores the fully qualified class names of the essential activities
     * (Main Activity, Paywall Activity, and Cleaner Activity) and derives [PROJECT_NAME]
     * from the application id or, failing that, from the main activity's package.
     *
     * @param mainActPackage The fully qualified class name of the main activity.
     * @param paywallActPackage The fully qualified class name of the paywall activity.
     * @param cleanerActivityPackage The fully qualified class name of the cleaner activity.
     * @param applicationId Identifier of the application, used to determine the project name.
     *
     */
    fun setDynamicClassForAppPackage(
        mainActPackage: String,
        paywallActPackage: String,
        cleanerActivityPackage: String,
        applicationId: String
    ) {

        MAIN_ACTIVITY_PACKAGE = mainActPackage
        PAYWALL_ACTIVITY_PACKAGE = paywallActPackage
        CLEANER_ACTIVITY_PACKAGE = cleanerActivityPackage
        // The application id is checked first; the main activity package matters only when neither
        // id prefix matches. For example, id "com.x" with main package "tr.com.sytavex.cleaner.Main"
        // gives GROOZ_CLEANER. Any other combination falls back to APPLOCK_PRO.
        PROJECT_NAME = when {
            // Passing false makes the prefix match case-sensitive, so "AppLocker…" skips this
            // branch.
            applicationId.startsWith("applocker", false) -> ProjectName.APPLOCK_LITE
            applicationId.startsWith("applockpro", false) -> ProjectName.APPLOCK_PRO
            mainActPackage.startsWith("tr.com.sytavex.cleaner", false) -> ProjectName.GROOZ_CLEANER
            else -> ProjectName.APPLOCK_PRO
        }

    }
}
