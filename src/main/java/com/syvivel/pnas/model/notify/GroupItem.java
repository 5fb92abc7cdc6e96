/*
 * Plain pair of a status code and its description, which TrunkingConfigUpdate fills from config
 * items.
 */
package com.syvivel.pnas.model.notify;

public final class GroupItem
{
    public int    statusCode;
    public String description;

    public GroupItem()
    {
    }
}
