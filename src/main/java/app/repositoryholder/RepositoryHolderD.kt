package app.repositoryholder

import repository.AppRepository

/**
 * Holds one AppRepository, passed in at construction; no other state.
 */
class RepositoryHolderD(val repository: AppRepository)
