/*
 * Three load states, each carrying a fixed integer id from 0 to 2.
 */
package com.vincent.abcl.library_core.entity

enum class Status(val id : Int){
    SUCCESS(0),
    FAILED(1),
    LOADING(2)
}
