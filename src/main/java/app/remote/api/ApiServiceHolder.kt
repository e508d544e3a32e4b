/*
 * Holds one AppContentApi instance in a read-only property.
 */
package app.remote.api

class ApiServiceHolder(
    val apiService: AppContentApi,
)
