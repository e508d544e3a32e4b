package com.jallania.applockpro.core.di

import com.google.gson.reflect.TypeToken
import com.jallania.applockpro.features.themes.data.model.CategoryWrapper

/**
 * A TypeToken specifically for CategoryWrapper class.
 */
class CategoryWrapperTypeToken : TypeToken<CategoryWrapper>()
