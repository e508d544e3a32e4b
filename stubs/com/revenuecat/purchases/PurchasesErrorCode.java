// Stand-in for the RevenueCat purchases SDK: error kinds the stand-in reports.
package com.revenuecat.purchases;

public enum PurchasesErrorCode {
    UnknownError,
    PurchaseCancelledError,
    StoreProblemError,
    PurchaseNotAllowedError,
    NetworkError,
    ConfigurationError
}
