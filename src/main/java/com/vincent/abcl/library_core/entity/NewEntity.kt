/*
 * Defines integer codes for content kinds, with IN codes negative and OUT codes positive.
 */
package com.vincent.abcl.library_core.entity

/**
 * An IN code and the OUT code of the same kind differ only in sign: IN_IMAGE is -2 and OUT_IMAGE
 * is 2.
 */
const val IN_TEXT = -1

const val IN_IMAGE = -2

const val IN_AUDIO = -3

const val IN_VIDEO = -4
const val IN_FILE = -5

const val OUT_TEXT = 1

const val OUT_IMAGE = 2

const val OUT_AUDIO = 3

const val OUT_VIDEO = 4

const val OUT_FILE = 5
