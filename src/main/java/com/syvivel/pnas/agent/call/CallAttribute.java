/*
 * Holds six yes/no attributes of a call, either left false or filled from a received
 * PNAS_IE_CallAttribute, and formats them for logging.
 */
package com.syvivel.pnas.agent.call;

import com.syvivel.pnas.message.msg.PNAS_IE_CallAttribute;

public final class CallAttribute
{
    public boolean isEmergency = false;

    public boolean isPreOccupied = false;

    public boolean isE2ee = false;

    public boolean isForbidRotFloor = false;

    public boolean isAnswer = false;

    public boolean isFloorRequest = false;

    public CallAttribute()
    {
        super();
    }

    /**
     * Each flag becomes true only when its byte is exactly 1; 0 or any other value gives false.
     */
    public CallAttribute(PNAS_IE_CallAttribute attribute)
    {
        super();

        this.isEmergency = (1 == attribute.bEmergency);
        this.isPreOccupied = (1 == attribute.bPreOccupied);
        this.isE2ee = (1 == attribute.bE2EE);
        this.isForbidRotFloor = (1 == attribute.bFloor);
        this.isAnswer = (1 == attribute.bAnswer);
        this.isFloorRequest = (1 == attribute.bFloorReq);
    }

    /**
     * The labels differ from the field names: isPreOccupied prints as isPreOccupy and isAnswer as
     * isFoaoroacsu.
     */
    @Override
    public final String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("PnasCallAttribute [");
        sb.append("isEmergency=" + isEmergency + ", ");
        sb.append("isPreOccupy=" + isPreOccupied + ", ");
        sb.append("isE2ee=" + isE2ee + ", ");
        sb.append("isForbidRotFloor=" + isForbidRotFloor + ", ");

        //not isFloorRequest
        sb.append("isFoaoroacsu=" + isAnswer);
        sb.append("]");
        return sb.toString();
    }
}
