/*
 * Data class grouping a filter's identity, logo, type, prompt and height fields, with generated
 * equality and copy.
 */
package com.example.maphouseapp.models

data class AIFilter(
    val id: Int,
    val title: String,
    val key: String,
    val logoID: Int,
    val logoIDOriginal:Int,
    val logoUrl: String,
    val type: String,
    val positivePrompt: String,
    val negativePrompt: String,
    val height: Int
)
