/*
 * An empty FileProvider subclass that adds no behavior of its own.
 */
package com.vincent.abcl.library_core.base

import androidx.core.content.FileProvider

class BaseFileProvider : FileProvider() {
}
