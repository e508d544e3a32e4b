package com.jallania.applockpro.core.di

import com.google.gson.reflect.TypeToken
import com.jallania.applockpro.features.themes.data.model.ThemeWrapper

/**
 * A TypeToken specifically for ThemeWrapper class.
 */
class ThemeWrapperTypeToken : TypeToken<ThemeWrapper>()
