/*
 * Empty marker interface with no members; ThemeWrapper implements it.
 */
package com.torlelix.applocker.presentation.design.features.model

interface WrapperInterface
