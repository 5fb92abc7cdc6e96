/*
 * Holds AMR-WB codec settings: bit masks of allowed bit rates and packet times, format flags and
 * an over-PDCP flag. A config is built from defaults, copied from another config, or decoded from
 * a PNAS_IE_AMR_WB_PARAMETER element.
 */
package com.syvivel.pnas.agent.call;

import com.syvivel.pnas.message.msg.PNAS_IE_AMR_WB_PARAMETER;

public final class AmrWbConfig {
    public int bitRates = 0;
    public int  ptimes = 0;
    public int formatFlags = 0;
    public boolean overPdcpEnabled = false;

	/**
	 * constructor with default value for AMR-WB
	 */
	public AmrWbConfig(){
		//default value
        bitRates = AudioDescriptor.FLAG_12 | AudioDescriptor.FLAG_24;
        ptimes = AudioDescriptor.PTIME_20MS_CODE | AudioDescriptor.PTIME_60MS_CODE;
        // 48 is 0x10 | 0x20, the byte-alignment and save-mode bits that the element constructor
        // sets.
        formatFlags = 48;
        overPdcpEnabled = false;
	}
	
	/**
	 * constructor
	 * @param aConfig config parameters
	 */
	public AmrWbConfig(AmrWbConfig aConfig){
        // Copies all four fields; the source must be non-null.
        bitRates = aConfig.bitRates;
        ptimes = aConfig.ptimes;
        formatFlags = aConfig.formatFlags;
        overPdcpEnabled = aConfig.overPdcpEnabled;
    }
	
	/**
	 * constructor
	 * @param param amr wb parameters
	 */
	public AmrWbConfig(PNAS_IE_AMR_WB_PARAMETER param){    
        // Fields start at zero, and each element flag equal to exactly 1 ORs in one bit. Any other
        // value leaves that bit clear, so an element with no flags gives all-zero masks.
        if(1 == param.bitRate6_6)
            bitRates |= AudioDescriptor.FLAG_12;
        if(1 == param.bitRate8_85)
            bitRates |= AudioDescriptor.FLAG_14;
        if(1 == param.bitRate12_65)
            bitRates |= AudioDescriptor.FLAG_16;
        if(1 == param.bitRate14_25)
            bitRates |= AudioDescriptor.FLAG_18;
        if(1 == param.bitRate15_85)
            bitRates |= AudioDescriptor.FLAG_19;
        if(1 == param.bitRate18_25)
            bitRates |= AudioDescriptor.FLAG_23;
        if(1 == param.bitRate19_85)
            bitRates |= AudioDescriptor.FLAG_23_5;
        if(1 == param.bitRate23_05)
            bitRates |= AudioDescriptor.FLAG_24;
        if(1 == param.bitRate23_85)
            bitRates |= AudioDescriptor.FLAG_1E;
        
        if(1 == param.bitPtime20ms)
            ptimes |= AudioDescriptor.PTIME_20MS_CODE;
        if(1 == param.bitPtime40ms)
            ptimes |= AudioDescriptor.PTIME_40MS_CODE;
        if(1 == param.bitPtime60ms)
            ptimes |= AudioDescriptor.PTIME_60MS_CODE;
        if(1 == param.bitPtime80ms)
            ptimes |= AudioDescriptor.PTIME_80MS_CODE;
        if(1 == param.bitFormatByteAlignment)
            formatFlags |= 0x10 ;
        if(1 == param.bitFormatSaveMode )
            formatFlags |= 0x20;

        
	    // overPdcpEnabled can only be turned on here; it stays false unless the indicator is 1.
	    if(1 == param.bitAmrOverPdcpInd)
	    	overPdcpEnabled = true;
	}
	
}
