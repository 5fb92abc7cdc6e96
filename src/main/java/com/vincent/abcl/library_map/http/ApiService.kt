/*
 * Declares no members, so any implementation needs no methods.
 */
package com.vincent.abcl.library_map.http

interface ApiService {
}
