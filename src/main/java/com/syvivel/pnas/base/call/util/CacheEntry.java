/*
 * Plain CallMessage carrier of one label and four public integer fields.
 */
package com.syvivel.pnas.base.call.util;

import com.syvivel.pnas.base.call.CallMessage;

public final class CacheEntry extends CallMessage
{
    public int     offset;

    public String label;

    public int     limit;

    public int     size;

    public int     count;

}
