/*
 * Collects the numeric and string codes that identify messages, result causes and message
 * elements, plus small enumerations for registration, dialing, device and timer kinds, length
 * limits and bit masks. Nothing here holds state or runs logic. Each int or String initialised
 * with a constant is a compile-time constant, so Java copies it into every class that reads it,
 * and changing a value means rebuilding those classes too. The nested classes keep separate
 * numbering spaces, so one number can mean different things: 0x01 is both
 * MsgType.ID_PNAS_MSG_TRUNKING_REGISTER_REQUEST and MsgIEI.PNAS_IEI_AMR_PARAMETER.
 */
package com.syvivel.pnas.message.msg;

/**
 * Declared final and holding only static members, so callers reach every value through a qualified
 * name such as MsgStaticAttribute.MsgCause.PNAS_CAUSE_SUCCESS rather than through an instance or a
 * subclass.
 */
public final class MsgStaticAttribute {
	/**
	 * USE and NOTUSE have the same values, 1 and 0, as SUCCESS and FAIL below, so a bare int
	 * cannot show which pair produced it; compare against the constant whose meaning matches the
	 * field being read.
	 */
	public static final int USE                              				= 0x01;
	public static final int NOTUSE                            				= 0x00;
	//消息长度最小值
	public static final int MIN_MSG_LEN             						= 7;
	
	/**
	 * These top-level values are 1 and 0, the reverse of Authcode.SUCCESS (0x00) and Authcode.FAIL
	 * (0x01), and MsgCause.PNAS_CAUSE_SUCCESS is also 0x00. An authentication result of 1
	 * therefore equals this SUCCESS but means Authcode.FAIL, so always check a result against the
	 * nested class it belongs to.
	 */
	public static final int SUCCESS                      					= 0x01;
	public static final int FAIL                         					= 0x00;
    
    public static final int PNAS_TLV_Msg_Value_MAX            				= 10;

	/**
	 * Zero is also the first value of several enumerations here, among them PNAS_REGISTER_ALL,
	 * PNAS_INITITE_REGISTER_TYPE, DialingRule.PNAS_POC, PNAS_UE_TYPE_BTRUNC and
	 * PNAS_STATUS_HEARTBEAT, so a comparison with this constant cannot tell an unset field from
	 * those choices.
	 */
	public static final int PNAS_INT_ZERO                       			= 0;//int型的常量0

	/**
	 * Holds two independent code sets: an int flag where 1 marks the DMR kind and 0 every other
	 * kind, and one-character String codes for the request, check and verify steps. The String
	 * codes are objects, so matching received text against them needs equals(); == compares
	 * references and can be false for an equal string built at run time.
	 */
	public static class ESNAuthType {
		//1 DMR; 0 非DMR
		public static final int PNAS_ESNType_DMR                			= 1;//DMR
		public static final int PNAS_ESNType_NODMR             		 		= 0;//非DMR
		
		//ESNType 简易常量 字符
		public static final String PNAS_ESNType_req             				= "n";//申请
		public static final String PNAS_ESNType_jiancha             			= "t";//检查
		public static final String PNAS_ESNType_jiaoyan            		= "c";//校验
	}

	/**
	 * Values run 0 through 3 with no gap, so a received rule can be range-checked with 0 <= v && v
	 * <= 3 before it is used to pick a rule.
	 */
	public static class DialingRule {
		public static final int PNAS_POC						    		= 0;//POC拨号规则
		public static final int PNAS_DMR							    	= 1;//DMR(无对讲机)拨号规则
		public static final int PNAS_PDT							    	= 2;//PDT拨号规则	RMS统一改用此规则
		public static final int PNAS_PDT_ZJ						    		= 3;//PDT_ZJ拨号规则	保留暂不使用
	}
	
    /**
     * Four distinct values 0 to 3, declared out of numeric order. SIP_UE_TYPE_POC (1) and
     * PNAS_UE_TYPE_POC (3) are different numbers despite the shared POC ending, so a test for a
     * POC terminal has to use the constant of the specific field being read.
     */
    public static class UEType {
    	public static final int SIP_UE_TYPE_POC                   		= 1;
    	public static final int PNAS_UE_TYPE_BTRUNC                   	= 0;
    	public static final int PNAS_UE_TYPE_ROIP         				= 2;
    	public static final int PNAS_UE_TYPE_POC         				= 3;
    }

    /**
     * Only two kinds, 0 and 1; because 0 is PNAS_STATUS_HEARTBEAT, an int field left at Java's
     * default of 0 reads as a status heartbeat rather than as unset.
     */
    public static class HeartBeatType {
    	public static final int PNAS_STATUS_HEARTBEAT             		= 0;
    	public static final int PNAS_SESSION_HEARTBEAT             		= 1;
    }

    /**
     * The unit codes are 0, 1, 2 and 7, and values 3 to 6 have no constant here, so a switch over
     * these four sends any of those to its default branch. The deactivated code is 7 rather than
     * the next free number 3, so it cannot be reached by counting upward from the units.
     */
    public static class GPRSTimerType {
        /* Unit of T3312 for PSM */

        /** 2 seconds */
        public static final int PNAS_GPRS_TIMER_UNIT_2S             	= 0;

        /** 1 minute */
        public static final int PNAS_GPRS_TIMER_UNIT_1M             	= 1;

        /** 1 hour */
        public static final int PNAS_GPRS_TIMER_UNIT_1H             	= 2;

        /** timer deactivated */
        public static final int PNAS_GPRS_TIMER_DEACTIVATED         	= 7;

    }

    /**
     * Zero is the combined case covering both services, so an int field left at Java's default of
     * 0 reads as registering everything rather than nothing; the value range is 0 to 2 with no
     * gap.
     */
    public static final class PNAS_REGISTER_SERVICE_TYPE_ENUM {
        /*注册业务类型，与TYPE不同的是包括对讲业务和多媒体业务，不区分DMR与POC*/
        public static final int  PNAS_REGISTER_ALL                 		= 0;//全部注册
    	public static final int  PNAS_REGISTER_ROIP_VOICE               = 1;//对讲注册
    	public static final int  PNAS_REGISTER_ROIP_VIDEO              	= 2;//多媒体注册
    }

    //注册上报类型
    public static final class PNAS_REGISTER_TYPE_ENUM {
        /*初始注册上报*/
        public static final int  PNAS_INITITE_REGISTER_TYPE                 = 0;
        /*周期注册上报*/
    	public static final int  PNAS_PERIOD_REGISTER_TYPE                  = 1;
        /*用户卡注册上报（不带志刻卡信息）*/
    	public static final int  PNAS_USE_IDCARD_REGISTER_TYPE              = 2;
        /*带志刻卡的注册上报*/
        public static final int  PNAS_USE_ZHIKE_REGISTER_TYPE               = 3;
        /*SN注册*/
        public static final int  PNAS_USE_SN_REGISTER_TYPE                  = 4;
    }

    
    /**
     * Message ids share one byte-sized space from 0x01 to 0xfe, and no two constants in this class
     * are equal. Declaration order is not numeric: 0x3E to 0x43 come after 0x56, and 0x78/0x79
     * after 0x7a/0x7b, so scan the whole class before taking a new value. Unassigned values
     * include 0x00, 0x25, 0x29 to 0x3D, 0x57 to 0x6F, 0x76, 0x77, 0x7C to 0x7F and 0x84 to 0xFD.
     */
    public static class MsgType {
        
        /**
         * Registration takes four consecutive ids, 0x01 to 0x04, for request, accept, reject and
         * complete, while deregistration has only a request and accept pair at 0x05 and 0x06 with
         * no reject id of its own.
         */
        public static final int ID_PNAS_MSG_TRUNKING_REGISTER_REQUEST = 0x01; //注册请求
        
        public static final int ID_PNAS_MSG_TRUNKING_REGISTER_ACCEPT = 0x02; //注册成功响应
        
        public static final int ID_PNAS_MSG_TRUNKING_REGISTER_REJECT = 0x03; //注册失败响应
        
        public static final int ID_PNAS_MSG_TRUNKING_REGISTER_COMPLETE = 0x04; //完成注册
        
        public static final int ID_PNAS_MSG_TRUNKING_DEREGISTER_REQUEST  = 0x05; //去注册请求
        
        public static final int ID_PNAS_MSG_TRUNKING_DEREGISTER_ACCEPT  = 0x06; //去注册成功响应
        
        public static final int ID_PNAS_MSG_CALL_REQUEST = 0x07; //MS发起呼叫请求
        
        public static final int ID_PNAS_MSG_CALL_ACCEPT = 0x08; //对呼叫请求的成功响应
        
        public static final int ID_PNAS_MSG_CALL_COMPLETE  = 0x09; //单播用户的完成注册指示

    // (call state machine)
        public static final int ID_PNAS_MSG_CALL_PROCEEDING    = 0x0a;
        /**
         * The call ids continue without gaps from PROCEEDING at 0x0a to ALERTING at 0x0f and the
         * group indications at 0x10 and 0x11, so call setup, release and floor control together
         * fill every value from 0x07 to 0x1b.
         */
        public static final int ID_PNAS_MSG_CALL_CONFIRMED     = 0x0b;
        public static final int ID_PNAS_MSG_CALL_REJECT        = 0x0c;
        public static final int ID_PNAS_MSG_CALL_CONNECT       = 0x0d;
        public static final int ID_PNAS_MSG_CALL_CONNECT_ACK = 0x0e; 
        public static final int ID_PNAS_MSG_CALL_ALERTING = 0x0f;
        
        
        public static final int ID_PNAS_MSG_GROUP_CALL_SETUP_INDICATION = 0x10; //集群用户连接指示
        public static final int ID_PNAS_MSG_GROUP_CALL_RELEASE_INDICATION   = 0x11; //组呼结束指示
    // (call state machine)End
        
        
    // CALL CONTROLE State machine IDs
        public static final int ID_PNAS_MSG_CALL_RELEASE_REQUEST = 0x12; //组呼结束请求
        public static final int ID_PNAS_MSG_CALL_RELEASE_RESPONSE      = 0x13;
        

        /**
         * Floor control takes 0x14 to 0x1b; the grant and the release each have an acknowledgement
         * id one higher than themselves, 0x15 to 0x16 and 0x1a to 0x1b.
         */
        public static final int ID_PNAS_MSG_FLOOR_REQUEST              = 0x14;

        public static final int ID_PNAS_MSG_FLOOR_GRANT        				= 0x15;
        public static final int ID_PNAS_MSG_FLOOR_GRANT_ACK    			= 0x16;
        public static final int ID_PNAS_MSG_FLOOR_REJECT            	= 0x17;
    
        public static final int ID_PNAS_MSG_FLOOR_WAIT         			= 0x18;
        public static final int ID_PNAS_MSG_FLOOR_INFORM        			= 0x19;
        public static final int ID_PNAS_MSG_FLOOR_RELEASE      			= 0x1a;
        public static final int ID_PNAS_MSG_FLOOR_RELEASE_ACK  			= 0x1b;
    // (floor control state machine)End
    
        public static final int ID_PNAS_MSG_VIDEO_SOURCE_INDICATION            = 0x1c;
    
        public static final int ID_PNAS_MSG_TRUNKING_UPLINK_TRANSPORT      = 0x1d;  // (main state machine)
        public static final int ID_PNAS_MSG_TRUNKING_DOWNLINK_TRANSPORT    = 0x1e;  // (main state machine)

        /**
         * Request 0x1f and response 0x20 are one apart, the same spacing most request and response
         * pairs in this class use.
         */
        public static final int ID_PNAS_MSG_KILL_STUN_REVIVE_REQUEST       = 0x1f;  // (main state machine)
        public static final int ID_PNAS_MSG_KILL_STUN_REVIVE_RESPONSE      = 0x20;  // (main state machine)

        // (main state machine) 组成员变化指示
        public static final int ID_PNAS_MSG_GROUP_INFORMATION_UPDATE_REQUEST	= 0x21;
        /**
         * Group information update spans three ids, request 0x21, command 0x22 and response 0x23,
         * so here the response is the request plus two, unlike the plus-one pairs elsewhere.
         */
        public static final int ID_PNAS_MSG_GROUP_INFORMATION_UPDATE_COMMAND	= 0x22;
        public static final int ID_PNAS_MSG_GROUP_INFORMATION_UPDATE_RESPONSE = 0x23;
    
        /**
         * 0x25 has no id, so after this value at 0x24 the next ids are the call modify trio at
         * 0x26 to 0x28.
         */
        public static final int ID_PNAS_MSG_SPEAKING_TIMEOUT_INFORM = 0x24;

        //视频会议
        public static final int ID_PNAS_MSG_CALL_MODIFY_REQUEST		= 0x26;
        public static final int ID_PNAS_MSG_CALL_MODIFY_RESPONSE  	= 0x27;
        public static final int ID_PNAS_MSG_CALL_MODIFY_ACK        	= 0x28;
    
        /**
         * The name spelling REFFER is part of the identifier and must be used as it stands;
         * request 0x44 and response 0x45 open the block that runs without gaps to 0x56.
         */
        public static final int ID_PNAS_MSG_CALL_REFFER_REQUEST	  	= 0x44;
        public static final int ID_PNAS_MSG_CALL_REFFER_RESPONSE  	= 0x45;
    
        /**
         * In this block and in the 0x3E to 0x43, 0x70 to 0x7b and 0x80 to 0x83 blocks, each pair
         * differs by exactly one, e.g. HEARTBEAT 0x46 to 0x47 and UPGRADE_APK 0x80 to 0x81;
         * ID_PNAS_MSG_TRUNKING_UNAUTHENTICATED (0x52) is the one id in these ranges with no
         * partner.
         */
        public static final int ID_PNAS_MSG_HEARTBEAT_REQUEST     	= 0x46;
        public static final int ID_PNAS_MSG_HEARTBEAT_RESPONSE    	= 0x47;

        /**
         * The GROUP_INFO ids at 0x48 to 0x4b are separate values from the GROUP_INFORMATION_UPDATE
         * ids at 0x21 to 0x23, so a dispatch that handles one set does not cover the other.
         */
        public static final int ID_PNAS_MSG_GROUP_INFO_NOTIFY_REQUEST = 0x48;
	    public static final int ID_PNAS_MSG_GROUP_INFO_NOTIFY_RESPONSE  = 0x49;
	    public static final int ID_PNAS_MSG_GROUP_INFO_UPDATE_REPORT_REQUEST = 0x4a;
	    public static final int ID_PNAS_MSG_GROUP_INFO_UPDATE_REPORT_RESPONSE = 0x4b;

        // (main state machine) 组隶属关系变化指示
        public static final int ID_PNAS_MSG_GROUP_AFFILIATION_NOTIFY_REQUEST = 0x4c;
        public static final int ID_PNAS_MSG_GROUP_AFFILIATION_NOTIFY_RESPONSE = 0x4d;

        /**
         * Sync takes 0x4e/0x4f and the ESN exchange takes 0x50/0x51, right before the unpaired
         * 0x52.
         */
        public static final int ID_PNAS_MSG_TRUNKING_SYNC_REQUEST   = 0x4e;
        public static final int ID_PNAS_MSG_TRUNKING_SYNC_RESPONSE  = 0x4f;
        public static final int ID_PNAS_MSG_TRUNKING_ESN_REQUEST   = 0x50;
        public static final int ID_PNAS_MSG_TRUNKING_ESN_RESPONSE   = 0x51;

        //鉴权
        public static final int ID_PNAS_MSG_TRUNKING_UNAUTHENTICATED   = 0x52;
        /**
         * Config is 0x53/0x54 and config update 0x55/0x56; 0x56 is the highest id before the jump
         * to 0x70.
         */
        public static final int ID_PNAS_MSG_TRUNKING_CONFIG_REQUEST    = 0x53;
        public static final int ID_PNAS_MSG_TRUNKING_CONFIG_RESPONSE   = 0x54;
        public static final int ID_PNAS_MSG_TRUNKING_CONFIG_UPDATE_REQUEST   = 0x55;
        public static final int ID_PNAS_MSG_TRUNKING_CONFIG_UPDATE_RESPONSE   = 0x56;
        
        //新增状态消息
        public static final int ID_PNAS_MSG_STATUS_REQUEST   = 0x3E;
        /**
         * Declared after 0x56 but numbered 0x3E to 0x43, just below the REFFER pair at 0x44, so
         * these six fill 0x3E to 0x56 completely.
         */
        public static final int ID_PNAS_MSG_STATUS_REPORT   = 0x3F;
        public static final int ID_PNAS_MSG_TRUNKING_AUTHENTICATION_REQUEST = 0x40; //鉴权请求
        public static final int ID_PNAS_MSG_TRUNKING_AUTHENTICATION_RESPONSE = 0x41; //鉴权响应
        //新增消息
        public static final int ID_PNAS_MSG_MESSAGE_REQUEST = 0x42; //消息请求
        public static final int ID_PNAS_MSG_MESSAGE_RESPONSE = 0x43; //消息响应
        
        
        /**
         * Upgrade and download reporting use 0x80 to 0x83, the highest paired ids; every value
         * from 0x84 up to 0xfd is unused.
         */
        public static final int ID_PNAS_MSG_UPGRADE_APK_REQUEST   = 0x80;
        public static final int ID_PNAS_MSG_UPGRADE_APK_RESPONSE   = 0x81;
        
        public static final int ID_PNAS_MSG_DOWNLOAD_APK_REPORT   = 0x82;
        public static final int ID_PNAS_MSG_DOWNLOAD_APK_REPORT_ACK   = 0x83;
        
      //从RMS新增关闭STUN业务上报信息
        public static final int ID_PNAS_MSG_STUN_REPORT_REQUEST 	= 0x70;
        /**
         * STUN report takes 0x70/0x71, and the user config and regroup pairs continue at 0x72 to
         * 0x75.
         */
        public static final int ID_PNAS_MSG_STUN_REPORT_RESPONSE  	= 0x71;
        
        public static final int ID_PNAS_MSG_USER_CONFIG_NOTIFY_REQUEST 	= 0x72;//UE 主动上报用户重组事件请求
        public static final int ID_PNAS_MSG_USER_CONFIG_NOTIFY_RESPONSE  	= 0x73;
        public static final int ID_PNAS_MSG_USER_REGROUP_REQUEST   			= 0x74;//UE 主动上报用户重组请求
        public static final int ID_PNAS_MSG_USER_REGROUP_RESPONSE    		= 0x75;
        
      //从RMS新增上报信息
        public static final int ID_PNAS_MSG_REG_GROUP_UPDATE_REPORT_REQEUST 	= 0x7a;
        public static final int ID_PNAS_MSG_REG_GROUP_UPDATE_REPORT_RESPONSE  	= 0x7b;
        
        public static final int ID_PNAS_MSG_UE_CAPABILITY_NOTIFY_REQUEST = 0x78;
        public static final int ID_PNAS_MSG_UE_CAPABILITY_NOTIFY_RESPONSE = 0x79;
        /**
         * 0xfe is the only id above 0x83. As a Java byte it is -2, so a byte read from a buffer
         * must be widened with & PNAS_bit8 before comparing; (byte) 0xfe == 0xfe is false, while
         * ((byte) 0xfe & 0xff) == 0xfe is true.
         */
        public static final int ID_PNAS_MSG_KEEP_ALIVE = 0xfe;

}

    /**
     * Cause codes 0x00 to 0x35 are contiguous, and a second block runs 0xf0 to 0xf7 with 0xf6
     * unassigned. Success is 0x00 here, unlike the top-level SUCCESS of 0x01, so test a cause
     * against this class's own constant.
     */
    public static class MsgCause {
        public static final int PNAS_CAUSE_SUCCESS                    		= 0x00;
    // protocol error
        public static final int PNAS_CAUSE_MISMATCH_PTI                		= 0x01;
        /**
         * The protocol-error label covers only 0x01 and 0x02; resource errors then run 0x03 to
         * 0x10, so a range test such as 0x03 <= c && c <= 0x10 selects that whole group.
         */
        public static final int PNAS_CAUSE_INVALIED_PTI                		= 0x02;
    
    // resouce error
        public static final int PNAS_CAUSE_NETWORK_FAILED              		= 0x03;
        public static final int PNAS_CAUSE_CONGESTION                  		= 0x04;
        public static final int PNAS_CAUSE_NO_RESOURCE                 		= 0x05;
        public static final int PNAS_CAUSE_AUTHENTICATION_FAILED       		= 0x06;
        public static final int PNAS_CAUSE_UNDEFINE                   			= 0x07;
        public static final int PNAS_CAUSE_ESTABLISH_BEARER_FAILED     		= 0x08;
        public static final int PNAS_CAUSE_TIMEOUT                     		= 0x09;
        public static final int PNAS_CAUSE_FORBIDDEN                   		= 0x0A;
        public static final int PNAS_CAUSE_INVALID_USER                		= 0x0B;
        public static final int PNAS_CAUSE_DONT_SUPPORT_THE_SERVICE    		= 0x0C;
        public static final int PNAS_CAUSE_DONT_SUPPORT_THE_SERVICE_CURRENTLY = 0x0D;
        //重复注册
        public static final int PNAS_CAUSE_NO_SUBSCRIBE_THE_SERVICE     	= 0x0E;
       //无操作权限（无讯道操作权限）
        public static final int PNAS_CAUSE_USER_NO_AUTHORITY           		= 0x0F;
        //无讯道
        public static final int PNAS_CAUSE_PTI_OCCUPIED                		= 0x10;
    //programm error
        public static final int PNAS_CAUSE_PROCEDURE_CONFLICT          		= 0x11;
        /**
         * The label just above marks 0x11 to 0x16 as one group, closing at PROTOCOLSTATE_CONFLICT,
         * before the single subscription cause 0x17.
         */
        public static final int PNAS_CAUSE_MESSAGE_SYNTAX_ERROR        		= 0x12;//消息格式错误
        public static final int PNAS_CAUSE_INVALIED_MANDATORY_IE       		= 0x13;
        public static final int PNAS_CAUSE_MISS_IE                     		= 0x14;
        public static final int PNAS_CAUSE_INVALIED_CONDITIONAL_IE     		= 0x15;
        public static final int PNAS_CAUSE_MESSAGE_PROTOCOLSTATE_CONFLICT 	= 0x16;
    // subscribeinfoerror
        public static final int PNAS_CAUSE_ROAMING_NOT_ALLOWED        		= 0x17;
    
    // Dereigster
        //関机去注册
        public static final int PNAS_CAUSE_POWER_OFF_DEREGISTER       		= 0x18;
        //正常去注册
        public static final int PNAS_CAUSE_NORMAL_DEREGISTER         		= 0x19;
    // network deregister
        public static final int PNAS_CAUSE_REREGISTER_AFTER_DEREGISTER		= 0x1a;
        public static final int PNAS_CAUSE_SUBSCRIBE_DATA_REMOVED     		= 0x1b;
    
        public static final int PNAS_CAUSE_GROUP_NOT_EXISTED         		= 0x1c;
    // called Resource
        public static final int PNAS_CAUSE_GROUP_FORBIDDEN_BY_MANAGER      = 0x1d;
        public static final int PNAS_CAUSE_CALLED_PARTY_NOT_EXISTED   		= 0x1e;
        public static final int PNAS_CAUSE_CALLED_PARTY_FORBIDDEN_BY_MANAGER= 0x1f;
        public static final int PNAS_CAUSE_INVALIED_GROUP_MEMBER       		= 0x20;
        public static final int PNAS_CAUSE_CALLED_PARTY_NO_CALL_PRIORITY    = 0x21;
        public static final int PNAS_CAUSE_CALLED_PARTY_POWER_OFF      		= 0x22;
        public static final int PNAS_CAUSE_CALLED_PARTY_NO_RESPONSE    		= 0x23;
    
    // setup completed
        public static final int PNAS_CAUSE_NORMAL_CALL_RELEASE        		= 0x24;
        /**
         * Release causes after call setup run 0x24 to 0x2a with no gap, ending at the
         * higher-priority release.
         */
        public static final int PNAS_CAUSE_SCHEDULER_RELEASE          		= 0x25;
        public static final int PNAS_CAUSE_ABNORMAL_CALL_RELEASE      		= 0x26;
        public static final int PNAS_CAUSE_UE_BUSY                    		= 0x27;
        public static final int PNAS_CAUSE_NO_ANSWER_AFTER_ALERTING   		= 0x28;
        public static final int PNAS_CAUSE_CALLED_PARTY_REJECT        		= 0x29;
        public static final int PNAS_CAUSE_RELEASE_BY_HIGHER_PRIORITY_USER	= 0x2a;//二次呼扰
        // floor queue timeout
        public static final int PNAS_CAUSE_NO_FLOOR_RIGHT              		= 0x2b;
        
        /**
         * Queue causes 0x2c to 0x2e follow NO_FLOOR_RIGHT at 0x2b, and floor outcomes continue to
         * 0x31.
         */
        public static final int PNAS_CAUSE_QUEUE_FULL                 		= 0x2c;
        public static final int PNAS_CAUSE_QUEUE_TIMEOUT              		= 0x2d;
        public static final int PNAS_CAUSE_QUEUE_KICKOUT              		= 0x2e;//申请队列踢人 queue
        public static final int PNAS_CAUSE_UE_FLOOR_RELEASE           		= 0x2f;
        public static final int PNAS_CAUSE_FLOOR_PREEMPTED            		= 0x30;//插话: 设备话权以下，lc话权以上--
        public static final int PNAS_CAUSE_SPEAKING_TIME_REMINDER    		= 0x31;//发言提示 speaking reminder floor 限时
    
    
        /**
         * Group edit results take 0x32 to 0x35; 0x35 is the top of the contiguous low block.
         */
        public static final int PNAS_CAUSE_ADD_GROUP_HAS_EXISTED       		= 0x32;
        public static final int PNAS_CAUSE_DEL_GROUP_NOT_EXISTED       		= 0x33;
        public static final int PNAS_CAUSE_MOD_GROUP_NOT_EXISTED      		= 0x34;
        public static final int PNAS_CAUSE_EXCEEDED_MAX_QUANTITY_IN_UE 		= 0x35;
        
        /**
         * The upper block restarts at 0xf0, far above 0x35, so a test such as cause <= 0x35
         * excludes all of these codes.
         */
        public static final int PNAS_CAUSE_NO_PERMISSION              		= 0xf0;
        public static final int PNAS_CAUSE_NO_CALLED_USER             		= 0xf1;
        public static final int PNAS_CAUSE_INSIDE_ERROR               		= 0xf2;
        public static final int PNAS_CAUSE_UNKNOWN_ERROR              		= 0xf3;
        public static final int PNAS_CAUSE_CALLED_USER_REJECT         		= 0xf5;
        /**
         * Declared after 0xf5 although its value 0xf4 is lower; only the declaration order
         * differs, not the values.
         */
        public static final int PNAS_CAUSE_NOT_SUPPORT_VIDEO_CALL     		= 0xf4;
    
        /**
         * 0xf7 is the largest cause code; the value 0xf6 just below it has no constant.
         */
        public static final int PNAS_CAUSE_CALLSESSION_NOT_EXITS          	= 0xf7;
    }

    /**
     * Element identifiers all fit one unsigned byte, the largest being 0xfe, and no two constants
     * here share a value. They are declared in no numeric order, and values such as 0x00, 0x0c,
     * 0x17, 0x18, 0x1b, 0x23 and 0x2c are unassigned. Numbers shared with MsgType or MsgCause are
     * unrelated, since each class has its own space.
     */
    public static class MsgIEI {

        public static final int PNAS_IEI_AMR_PARAMETER             		=	0x01;
    
        public static final int PNAS_IEI_AUDIO_CODEC_CAPABILITY    		=	0x02;
    
        public static final int PNAS_IEI_AUDIO_DESCRIPTION        		=	0x03;
    
        public static final int PNAS_IEI_CALL_ATTRIBUTE            		=	0x04;
    
        public static final int PNAS_IEI_CALL_ID                   		=   0x05;
    
        public static final int PNAS_IEI_CALL_TYPE                 		=   0x06;
    
        public static final int PNAS_IEI_CALLED_NUMBER             		=   0x07;
    
        public static final int PNAS_IEI_CALLING_NUMBER            		=   0x08;
    
        public static final int PNAS_IEI_CAUSE                     		=   0x09;
    
        public static final int PNAS_IEI_E2E_KEY                   		=   0x0a; //TagStatus 置静音
    
        public static final int PNAS_IEI_EMERGENCY_NUMBER          		=   0x0b; //新TagStatus 紧急呼叫号码（紧急呼叫号码，接收/停止视频暂停号码）
    
        public static final int PNAS_IEI_FloorStatus               		=   0x0d;
    
        public static final int PNAS_IEI_GPRS_TIMER                		=   0x0e;
    
        public static final int PNAS_IEI_GROUP_ADD_INFORMATION     		=   0x0f;
    
        public static final int PNAS_IEI_GROUP_NUMBER          			=   0x10;
    
        public static final int PNAS_IEI_GROUP_DEL_INFORMATION     		=   0x11;
    
        public static final int PNAS_IEI_GROUP_ID                  		=   0x12;
    
        public static final int PNAS_IEI_GROUP_ID_LIST             		=   0x13;
    
        public static final int PNAS_IEI_GROUP_LIST                		=   0x14;
    
        public static final int PNAS_IEI_GROUP_MOD_INFORMATION     		=   0x15;
    
        public static final int PNAS_IEI_GROUP_NAME                		=   0x16;
    
        public static final int PNAS_IEI_GROUP_SHORT_NUMBER    			=   0x19;
    
        public static final int PNAS_IEI_GROUP_UPDATE_FAIL_LIST    		=   0x1a;
    
        public static final int PNAS_IEI_H264_PARAMETER            		=   0x1c;
    
        /**
         * H265 is 0x3b, declared right after H264 but not numbered next to its 0x1c.
         */
        public static final int PNAS_IEI_H265_PARAMETER            		=   0x3b;
    
        public static final int PNAS_IEI_ID_CARD                   		=   0x3c;
    
        public static final int PNAS_IEI_ACTION_ID                 		=   0x3d;
    
        /**
         * The IP address element resumes the low run at 0x1d, directly after H264 at 0x1c.
         */
        public static final int PNAS_IEI_IP_ADDRESS                		=   0x1d;
    
        public static final int PNAS_IEI_MESSAGE_CONTAINER         		=   0x1e;
    
        public static final int PNAS_IEI_MESSAGE_CONTAINER_TYPE    		=   0x1f;
    
        public static final int PNAS_IEI_NW_TRUNKING_CAPABILITY    		=   0x20;
    
        public static final int PNAS_IEI_PORT                      		=   0x21;
    
        public static final int PNAS_IEI_PRIORITY                  		=   0x22;
    
        public static final int PNAS_IEI_STUN_STATUS               		=   0x24;
    
        public static final int PNAS_IEI_STUN_TYPE                 		=   0x25;
    
        public static final int PNAS_IEI_SUBSCRIBER_NUMBER         		=   0x26;
    
        public static final int PNAS_IEI_SUBSCRIBER_SHORT_NUMBER   		=   0x27;
    
        public static final int PNAS_IEI_SUPPORT_AUDIO_CODEC_LIST  		=   0x28;
    
        public static final int PNAS_IEI_SUPPORT_VIDEO_CODEC_LIST  		=   0x29;
    
        public static final int PNAS_IEI_TRUNKING_REGISTER_TYPE    		=   0x2a;
    
        public static final int PNAS_IEI_UE_TRUNKING_CAPABILITY    		=   0x2b;
    
        public static final int PNAS_IEI_USER_NAME                 		=   0x2d;
    
        public static final int PNAS_IEI_VIDEO_CODEC_CAPABILITY    		=   0x2e;
    
        public static final int PNAS_IEI_VIDEO_DESCRIPTION         		=   0x2f;
    
        /**
         * The video stream element 0x48 is declared before the audio one at 0x47; the two are one
         * apart in reverse order.
         */
        public static final int PNAS_IEI_VIDEO_RTP_RES             		=   0x48;//视频媒体流地址IP  ，端口
    
        public static final int PNAS_IEI_AUDIO_RTP_RES             		=   0x47;//音频媒体流地址IP  ，端口
    
        public static final int PNAS_IEI_KEEP_ALIVE_TIME           		=   0x49;
    
        public static final int PNAS_IEI_DOWNLOAD_APK_SWITCH       		=   0x4c;
    
        public static final int PNAS_IEI_INSTALL_APK_SWITCH        		=   0x4d;
    
        public static final int PNAS_IEI_Emergency_Group_Num       		=   0x31;
    
        /**
         * 0xb8 sits among the 0x3x and 0x4x declarations but lies just below the file-related
         * block 0xbc to 0xbf.
         */
        public static final int PNAS_IEI_VIDEO_ID                  		= 	0xb8;
    
        public static final int PNAS_IEI_ENCRYPT_TYPE              		=   0x43;
    
        public static final int PNAS_IEI_ENCRYPT_ALGORITHM         		=   0x44;
    
        public static final int PNAS_IEI_GPS_MAP                   		=   0x42;
    
        public static final int PNAS_IEI_UE_PROPERTY               		=   0x46;
    
        public static final int PNAS_IEI_AUDIO_TRAFFIC_MODE     		= 	0x45;
    
        public static final int PNAS_IEI_REGROUP_FLAG            		= 	0x41; //重组请求：STUN消息的重组状态的消息体：0：STUN请求重组   1：STUN恢复重组
    
        public static final int PNAS_IEI_TERMINAL_TYPE         			= 	0x3f; //主控（升级）回复消息结果：返回类型

        public static final int PNAS_IEI_CLIENT_VERSION            		= 	0x40; // 主控（升级）回复消息结果：升级策略文件版本  APPversion
    
        public static final int PNAS_IEI_REGROUP_INFORMATION    		= 	0x3e; //STUN登录认证:重组登录信息集合，包括组号码与名称、成员数目、对应组成员号码
    
        public static final int PNAS_IEI_USER_PASSWORD_LIMIT_TIME 		= 	0x38; //STUN登录认证:密码时效
    
        public static final int PNAS_IEI_TERMINAL_VERSION  				= 	0x37; //STUN登录认证:业务版本  version
        
        public static final int PNAS_IEI_MESSAGE_SQ_NUMBER     			= 	0x36; //新TagStatus 消息序列号（STUN)
    
        public static final int PNAS_IEI_Register_Service_Type     		= 	0xef; //新TagStatus 注册业务类型(POC,POC_VEDIO)
    
        public static final int PNAS_IEI_APP_VERSION_SERVER      		= 	0xdc; //新TagStatus 主控（升级）业务版本 APP_SERVER_Version
    
        public static final int PNAS_IEI_CALL_SEQ_NUM 					= 0x4A;          //呼叫序列号
        public static final int PNAS_IEI_DUPLEX                       	= 0xE1;          //信道类型,全双工，半双工
        public static final int PNAS_IEI_VIDEO_ATTRIBUTE 				= 0xC4;         //视频属性,单向、双向
        public static final int PNAS_IEI_AUDIO_CODEC_LIST_PRIORITY = 0xC2;    // for audio codec
        public static final int PNAS_IEI_VIDEO_CODEC_LIST_PRIORITY = 0xC3;    // for video codec
        public static final int PNAS_IEI_FILE_UPLOAD_INFO = 0xbf;  // file upload info
        public static final int PNAS_IEI_MESSAGE_LENGTH = 0xc0;

    
        public static final int PNAS_IEI_LOG_SERVER =  0xe7; //新TagStatus 日志服务器  AikuRMS_Logserver	
    
        public static final int PNAS_IEI_DUTY_REPORT_NUMBER = 0xe9; //新TagStatus 值班上报号码 Zhi_Ban_ShangBao_HaoMa
    
        public static final int PNAS_IEI_EMERGENCY_ALARM_NUMBER = 0xea; // 新TagStatus 紧急报警号码 AikuRMS_Alarm
    
        public static final int PNAS_IEI_DEFAULT_PUC_NUMBER = 0xe8; // 新TagStatus 默认汇报号码
    
        public static final int PNAS_IEI_REGISTER_SERVER = 0x4f; // 新TagStatus 注册服务地址
    
        public static final int PNAS_IEI_PRESENCE_SERVER = 0xe6; // 新TagStatus 联络更新服务地址
    
        public static final int PNAS_IEI_HEARTBEAT_TYPE = 0xe5; //新增 心跳包类型
    
        public static final int PNAS_IEI_AUTHENTIZATION = 0xc9; //新TagStatus 鉴权类型  1：对接POC鉴权 0：新TagStatus鉴权
    
        public static final int PNAS_IEI_DEVICE_ID = 0xca; // 新TagStatus IMEI号或者STM32唯一ID值（POC鉴权用到，作为VI_clientID）
    
        public static final int PNAS_IEI_WWW_AUTHENTICATE = 0xc8; //新TagStatus WWW_AUTHENTICATE（Nouce\Opaque\Realm\Qop\Stale）
    
        public static final int PNAS_IEI_SUBSCRIBER_LIST = 0xc7; //新TagStatus 用户属性（用户名称，短号，号码）
    
        public static final int PNAS_IEI_GROUP_INFORMATION = 0xc6; //新TagStatus 组属性（组名称，短号，号码）
    
        public static final int PNAS_IEI_REGROUP_OPERATE = 0xc5; //新TagStatus 重组操作(0增加重组组，1删除重组组，2修改重组组信息，3修改重组组成员信息)
    
        public static final int PNAS_IEI_GIS_SERVER = 0xcc; // 新TagStatus GIS服务器地址
    
        public static final int PNAS_IEI_SPARE_GIS_SERVER = 0xde; // 新TagStatus 新TagStatus 备用GIS服务器地址
    
        /**
         * Its value 0xcb differs from PNAS_IEI_DEVICE_ID's 0xca, so the two identifiers never
         * compare equal despite the note linking them.
         */
        public static final int PNAS_IEI_GROUP_UPDATE_ID = 0xcb; //新TagStatus GS服务器IP或者STM32唯一ID值（POC鉴权用到，Domain_Id值）（同 PNAS_IEI_DEVICE_ID）
    
        public static final int PNAS_IEI_CALLROLE = 0xcf; //新TagStatus 主动方 or 被动方区别被叫方 1主动方邀请者 0被动方被邀请者
    
        public static final int PNAS_IEI_STATUS_PARAMETER = 0xcd; //新TagStatus 状态上报参数：周期5 20 30 40 60（年龄 高度 步数 心率 血压）
    
        public static final int PNAS_IEI_THUMBNAIL_URL = 0xd0;
    
        public static final int PNAS_IEI_ORIGINAL_URL = 0xd1;
    
        public static final int PNAS_IEI_SERVER_URI = 0xd2;
    
        public static final int PNAS_IEI_GROUP_AFFILIATION_LIST = 0xd7;
    
        public static final int PNAS_IEI_UE_TYPE = 0xd8;
    
        public static final int PNAS_IEI_CAMERA_TYPE = 0xdd;
    
        public static final int PNAS_IEI_EVS_PARAMETER = 0xdf;
    
        /**
         * ESN-named identifiers take every value 0xf0 to 0xfb, declared out of order, and device
         * model, vendor code and serial number follow at 0xfc to 0xfe, so 0xf0 to 0xfe is filled
         * completely.
         */
        public static final int PNAS_IEI_ESN_CHALLENGE                       	= 0xf3;
        public static final int PNAS_IEI_ESN_REVERSE                       	= 0xf4;
        public static final int PNAS_IEI_ESN_AUTHORIZATION                  	= 0xf1;
        public static final int PNAS_IEI_ESN_AUTHENTICATE                   	= 0xf0;
        public static final int PNAS_IEI_ESN                  					= 0xf2;
        public static final int PNAS_IEI_ESN_SYNCINFO		                	= 0xf6;
        public static final int PNAS_IEI_ESN_MUTUALAUTHINFO		           	= 0xf5;
        public static final int PNAS_IEI_ESN_RESPONSE                 			= 0xf7;
        public static final int PNAS_IEI_ESN_MUTUALTOKEN                		= 0xf8;
        public static final int PNAS_IEI_ESN_MSAUTHCODE                	 		= 0xf9;
        public static final int PNAS_IEI_ESN_SYNCRAND                 			= 0xfa;
        public static final int PNAS_IEI_ESN_VBASEID           					= 0xfb;
        public static final int PNAS_IEI_DEVICEMODEL                 			= 0xfc;
        public static final int PNAS_IEI_VENDERCODE                 			= 0xfd;
        public static final int PNAS_IEI_SERIALNUMBER                			= 0xfe;
        /**
         * Configuration request type, list and item take 0xd9 to 0xdb in that order.
         */
        public static final int PNAS_IEI_CONFIGURATION_REQUEST_TYPE          	= 0xd9;
        public static final int PNAS_IEI_STATUS_MESSAGE_CONFIGURATION_LIST   	= 0xda;
        public static final int PNAS_IEI_STATUS_MESSAGE_CONFIGURATION_ITEM   	= 0xdb;
        public static final int PNAS_IEI_METHOD_TYPE  				  			= 0xe0;	//系统方式
        public static final int PNAS_IEI_SESSION_TYPE  			      			= 0xe2;	//订阅通知服务端Voip发过来的消息类型
        public static final int PNAS_IEI_SERVICE_BCD_NUMBER					= 0xe3;	//服务BCD码
        /**
         * A separate identifier from PNAS_IEI_AUTHENTIZATION (0xc9), whose note lists a different
         * set of values, so the two carry different content.
         */
        public static final int PNAS_IEI_ESN_AUTHENTIFICATION_TYPE			= 0xd6;	//鉴权类型, 0-集群 1-对接PoC 2-民航
        public static final int PNAS_IEI_IMSI								= 0xd5;	//IMSI号码, POC使用，BCD码
        public static final int PNAS_IEI_AUTHORIZATION_GRAN_INFORMATION		= 0xd3;	//机器验证码，POC使用，BCD码
        public static final int PNAS_IEI_CONTENT_TYPE						= 0xd4;	//消息内容类型，0-定位请求 1-行为模式请求 2-电量请求 3-OAD数据请求
        public static final int PNAS_IEI_SSRC 								= 0xed;	//SSRC,对应 VideoOptions 的 Trunking_Window
        public static final int PNAS_IEI_AMR_WB_PARAMETER				= 0xec;	//AUDIO 的 AMR-WB 参数，对应 VideoOptions 的 Audio_WB
        public static final int PNAS_IEI_MEDIA_FILE_HASH				= 0xbd;
        public static final int PNAS_IEI_THUMBNAIL_FILE_HASH			= 0xbe;
        public static final int PNAS_IEI_FILE_NAME						= 0xbc;
        public static final int PNAS_IEI_VIDEO_RESOLUTION_RATIO_PRIORITY = 0xee;// 集群码分隔的视频分辨率
        public static final int PNAS_IEI_CALL_INDICATION				= 0xe4;//主呼标志
        public static final int PNAS_IEI_DIALING_RULE					= 0xeb;//拨号规则
    }

    /**
     * Three outcomes 0 to 2; a two-way check on SUCCESS alone would put SYNC (2) together with the
     * failures.
     */
    public static class Authcode {
        public static final int SUCCESS                    				= 0x00; //认证成功
        public static final int FAIL                      				= 0x01; //认证失败
        public static final int SYNC                     				= 0x02; //同步
    }

    /**
     * No type uses 0, so a zero field matches none of them. 3 also equals 1 | 2, so a bit test for
     * 1 or for 2 matches IPV4V6 as well as the single type.
     */
    public static class IPType {
        public static final int PNAS_TYPE_IPV4                     		= 1;//IPV4
        public static final int PNAS_TYPE_IPV6                     		= 2;//IPV6
        public static final int PNAS_TYPE_IPV4V6                   		= 3;//IPV4V6
    }

    /**
     * Only two URI forms, 0 and 1, so any other value is outside what this class defines.
     */
    public static class URIType {
        public static final int PNAS_URI_TYPE_USE_IP_PORT         		= 0;//IP＋PORT
        public static final int PNAS_URI_TYPE_USE_HOSTNAME        		= 1;//IPHOSTNAME
    }

    public static final int PNAS_IP_Address_LENGTH_MIN              	= 6; //IP地址长度－至少6个字节
    public static final int PNAS_Server_URI_Include_URI_Type_LENGTH_MIN = 5;             //服务器地址返回值最小长度

    public static final int PNAS_HOST_NAME_LENGTH_MAX                 	= 128;          //RM回客户端，服务器地址返回值最大长度
    /**
     * Every other int constant in this class is zero or positive, so -1 can mark an unset int
     * without colliding with any message id, cause, element identifier or enumeration value.
     */
    public static final int PNAS_DEFAULT_INT                         	= -1;           //默认值-- 1
    /**
     * Unlike -1 above, 0x00 equals PNAS_CAUSE_SUCCESS, Authcode.SUCCESS and several enumeration
     * zeros, so it cannot show on its own that a byte was never set.
     */
    public static final byte PNAS_DEFAULT_BYTE                         	= 0x00;         //默认值0x00
    public static final String PNAS_DEFAULT_STRING                      = "";           //默认值Empty
    /**
     * The limits nest as 11 <= 19 <= 20, so a value within the group id limit also fits the group
     * limit and the general limit.
     */
    public static final int PNAS_COMMON_BCD_NUMBER_LENGTH_MAX           = 20;           //一般BCD最大长度
    public static final int PNAS_MAX_GROUP_ID_BCD_NUMBER                = 11;           //集群ID最大长度
    public static final int PNAS_MAX_GROUP_BCD_NUMBER                   = 19;           //广播组ID最大长度
    public static final int PNAS_MAX_GROUP_NAME                         = 32;           //集群名称最大长度，也可理解为传输数据的最大长度
    /**
     * Four bytes fill one Java int of 32 bits exactly.
     */
    public static final int PNAS_CALLID_LENGTH                         	= 4;            //CALLID长度

    /************bit移位基础值**************/
    public static final int PNAS_bit8                                  	= 0x000000ff;
    /**
     * The masks keep the low 8, 16 or 24 bits of an int: 0x12345678 & PNAS_bit16 is 0x5678 and &
     * PNAS_bit24 is 0x345678, while a byte 0xfe sign-extends to 0xfffffffe and & PNAS_bit8 gives
     * back 254.
     */
    public static final int PNAS_bit16                                 	= 0x0000ffff;
    /**
     * PNAS_bit24 keeps the low three bytes, e.g. -1 & 0x00ffffff is 16777215; a full 32-bit int
     * needs no mask at all.
     */
    public static final int PNAS_bit24                                 	= 0x00ffffff;

}
