/*
 * Data class holding an id, a base Int and a mutable ArrayList of Ints.
 */
package com.example.maphouseapp.models

data class AITemplatesModel(val id: Int, val baseImg: Int, val allImages: ArrayList<Int>)
