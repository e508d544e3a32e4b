/*
 * Gson type token for Any; JSON parses into Gson's generic maps, lists and primitives.
 */
package com.jallania.applockpro.core.common.helper

import com.google.gson.reflect.TypeToken

class ReadJsonTypeToken : TypeToken<Any>()
