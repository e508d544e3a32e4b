/*
 * Pairs a package name with a count as an immutable value.
 */
package com.jallania.applockpro.features.notification_security.presentation.service

data class RemoteNoti(val packageName: String, val count: Int)
