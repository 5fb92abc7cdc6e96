/*
 * Declares seventeen distinct Int constants covering 10 through 26 without gaps; the declaration
 * order is not numeric, since LAYER_YBHXPQY is 26 and LAYER_HXPWXY is 24.
 */
package com.vincent.abcl.library_core.entity

// Map layer type identifiers

const val LAYER_XFS = 10

const val LAYER_DXGX = 11

const val LAYER_YBHXPQY = 26

const val LAYER_JDHXPQY = 12

const val LAYER_JYZ = 13

const val LAYER_SPJK = 14

const val LAYER_WWGJZ = 15

const val LAYER_WXHXPQY = 16

const val LAYER_WXXFZ = 17

const val LAYER_GW = 18

const val LAYER_TRSY = 19

const val LAYER_XFMT = 20

const val LAYER_XFSC = 21

const val LAYER_XFSH = 22

const val LAYER_YJCJ = 23

const val LAYER_YY = 25

const val LAYER_HXPWXY = 24
