/*
 * Empty CallMessage subtype that adds no fields or behaviour.
 */
package com.syvivel.pnas.base.call.adapter;

import com.syvivel.pnas.base.call.CallMessage;

public final class AmrParamsAdapter extends CallMessage
{

}
