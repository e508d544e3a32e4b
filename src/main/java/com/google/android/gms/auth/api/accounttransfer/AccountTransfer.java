package com.google.android.gms.auth.api.accounttransfer;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.auth.zzao;

import transfer.AccountTransferClientBuilder;

/**
 * Entry point of the account transfer API.
 */
public final class AccountTransfer {

    /**
     * Private so the class is never instantiated; its only work is the static initializer, which
     * runs once per class load.
     */
    private AccountTransfer() {
    }

    // Sets up the account transfer API objects when the class is loaded; none of them is kept.
    static {
        Api.ClientKey key = new Api.ClientKey<>();
        AccountTransferClientBuilder clientBuilder = new AccountTransferClientBuilder();
        new Api<>("AccountTransfer.ACCOUNT_TRANSFER_API", clientBuilder, key);
        new zzao();
        new zzao();
    }
}
