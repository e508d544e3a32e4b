package app.repositoryholder

import repository.AppRepository

/**
 * Holds one AppRepository, passed in at construction, and the kind the caller built it with
 * (0, 1 or 2 for the slot it fills in VaultViewModel); no other state.
 */
class RepositoryHolderD(val dataSource: AppRepository, val kind: Int)

/** The name app.vault.VaultViewModel gives this holder (its update slots). */
typealias UpdateRepositoryHolder = RepositoryHolderD
