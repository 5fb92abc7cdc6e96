/*
 * BusinessMessageBase subtype with only an empty public constructor and no fields.
 */
package com.syvivel.pnas.base.message;

import com.syvivel.pnas.base.BusinessMessageBase;

public final class RegisterMessage extends BusinessMessageBase
{
    /**
     * 构造函数
     * 
     */
    public RegisterMessage(){
    }


}
