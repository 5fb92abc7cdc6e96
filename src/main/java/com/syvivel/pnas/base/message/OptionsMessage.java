package com.syvivel.pnas.base.message;

import com.syvivel.pnas.base.BusinessMessageBase;

/**
 * BusinessMessageBase subtype with only an empty public constructor and no fields.
 */
public final class OptionsMessage extends BusinessMessageBase
{

    /**
     * 构造函数
     * 
     */
    public OptionsMessage(){
    }

}
