/*
 * Holds one description text per locale, keyed by locale tags.
 */
package com.torlelix.applocker.domain.model

/**
 * Backticks let hyphenated tags such as es-419 or zh-CN stand unchanged as property names; every
 * field is a non-null String.
 */
data class Desc(
    val `ar-001`: String,
    val cs: String,
    val de: String,
    val el: String,
    val en: String,
    val `es-419`: String,
    val fi: String,
    val fr: String,
    val id: String,
    val it: String,
    val ja: String,
    val ko: String,
    val nl: String,
    val nn: String,
    val pl: String,
    val `pt-PT`: String,
    val ro: String,
    val ru: String,
    val sv: String,
    val th: String,
    val tr: String,
    val vi: String,
    val `zh-CN`: String
)
