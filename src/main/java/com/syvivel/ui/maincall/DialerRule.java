/*
 * Checks dialed numbers against the DMR, DMR normal, PDT, PDT zj and Tetra numbering rules,
 * completes short entries from the user's own ID (UDN), and decides whether a call is private or
 * group by looking the number up in the group contact list. validCallNumber reads the
 * "narrowband_network_type" setting on each call, hands the input to one
 * getCurrent…CallTypeAndCallDn helper, and copies the Bundle it returns (a type int plus the full
 * number under family-specific keys) into a TrunkingDialerRuleResult. The static isValid… methods
 * are stateless yes/no checks that share cleanNumber and the digit-only test, and
 * isValidDialRuleNumber maps a version code to one of them. The get…EncodingAddress methods turn a
 * full number into an integer address, returning 0 when nothing matches (16777215 for the
 * broadcast forms where those are handled).
 */
package com.syvivel.ui.maincall;

import android.os.Bundle;
import android.text.TextUtils;

import com.syvivel.api.TrunkingDialerRuleResult;
import com.syvivel.callsupport.AppSettings;
import com.syvivel.callsupport.UserSettings;
import com.syvivel.pnaslibraryapi.PnasContactUtil;
import com.syvivel.utils.ContactNameUtil;
import com.syvivel.utils.Logger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** DMR拨号规则 */
public class DialerRule {
  /**
   * Exact length of a DMR ID, and the target length when a shorter DMR entry is padded with
   * leading digits of the UDN.
   */
  public static final int DMR_NUMBER_LENGTH = 7;
  public static final int HOME_ID_LENGTH = 5;
  /** 依次为ID类型和呼叫号码key */
  private static final String DMR_CALL_TYPE = "dmr_call_type";
  // 非法号码
  private static final int DMR_INVALID_CALL_NUMBER = 0;
  // 个接号码
  private static final int DMR_VALID_NUMBER_FOR_PRIVATE_CALL = 1;
  // 组接号码
  private static final int DMR_VALID_NUMBER_FOR_GROUP_CALL = 2;
  /** DMR普通呼叫号码最大长度 **/
  private static final int DMR_NORMAL_MAX_NUMBER_LENGTH = 8;

  /**
   * Bundle key under which the DMR helper stores the resolved 7-digit number; validCallNumber
   * reads it only when the type is not invalid.
   */
  private static final String DMR_CALL_NUMBER = "dmr_call_number";
  private static final String DMR_NORMAL_CALL_NUMBER = "dmr_normal_call_number";
  private static final String DMR_NORMAL_CALL_TYPE = "dmr_normal_call_type";
  /** 呼叫号码合法且不是组接 **/
  private static final int DMR_NORMAL_VALID_NUMBER_FOR_PRIVATE_CALL = 1;
  /** 呼叫号码合法又是组接 ***/
  private static final int DMR_NORMAL_VALID_NUMBER_FOR_GROUP_CALL = 2;
  /** 呼叫DMR号码合法的最小长度 **/
  private static final int DMR_NORMAL_MIN_NUMBER_LENGTH = 1;

  /**
   * Every number family here uses 0 for invalid, 1 for private and 2 for group. validCallNumber
   * depends on this shared numbering when it tests any family's result against
   * DMR_VALID_NUMBER_FOR_GROUP_CALL.
   */
  private static final int DMR_NORMAL_INVALID_CALL_NUMBER = 0;
  /***********************************************************************/

  /** PDT呼叫号码key */
  private static final String PDT_CALL_NUMBER = "pdt_call_number";
  /** PDT号码类型key*/
  private static final String PDT_CALL_TYPE = "pdt_call_type";
  /** PDT zj 呼叫号码key */
  private static final String PDT_ZJ_CALL_NUMBER = "pdt_zj_call_number";
  /** PDT zj号码类型key*/
  private static final String PDT_ZJ_CALL_TYPE = "pdt_zj_call_type";

  /** 预留0号PDT无效号码 */
  private static final int PDT_INVALID_CALL_NUMBER = 0;
  /** 输入3位号码的长度 */
  private static final int PDT_NUMBER_LENGTH_ONLY_UN = 3;
  /** 输入5位号码的长度 */
  private static final int PDT_NUMBER_LENGTH_FIN_UN = 5;
  /** 全部填写的话，长度固定8位*/
  private static final int PDT_NUMBER_FULL_LENGTH = 8;

  /**
   * A zj number is always resolved to 8 digits: 3 digits taken from the UDN followed by the 5
   * digits the user typed.
   */
  private static final int PDT_ZJ_NUMBER_FULL_LENGTH = 8;
  /** ZJ 5位号码长度*/
  private static final int PDT_ZJ_NUMBER_LENGTH_ONLY_UN = 5;
  /** ZJ 5位号码长度*/
  private static final int PDT_ZJ_NUMBER_LENGTH_ONLY_GN = 5;
  /** 调度台号码 */
  private static final int PDT_NUMBER_DISPATCHER = 6;
  // 个接号码
  private static final int PDT_VALID_NUMBER_FOR_PRIVATE_CALL = 1;
  // 组接号码
  private static final int PDT_VALID_NUMBER_FOR_GROUP_CALL = 2;

  private static final int PDT_ZJ_INVALID_CALL_NUMBER = 0;
  // 个接号码
  private static final int PDT_ZJ_VALID_NUMBER_FOR_PRIVATE_CALL = 1;
  // 组接号码
  private static final int PDT_ZJ_VALID_NUMBER_FOR_GROUP_CALL = 2;

  /**
   * Log tag passed to Logger by the instance methods; the static encoders log under their own
   * literal tag.
   */
  private final String THIS_FILE = "DialerRule";
  /**
   * volatile so that a thread outside the lock sees a fully built instance when it does the
   * unlocked null check in getInstance.
   */
  private static volatile DialerRule instance = null;

  /**
   * Double-checked locking: the second null test inside the lock stops two threads that both saw
   * null from each creating an instance.
   */
  public static DialerRule getInstance() {
    if (instance == null) {
      synchronized (DialerRule.class) {
        if (instance == null) {
          instance = new DialerRule();
        }
      }
    }
    return instance;
  }

  /**
   * Accepts the broadcast forms or a valid 7-digit DMR ID; a number that is blank after cleaning,
   * or that has non-digits, is rejected first.
   */
  public static boolean isValidDmrNumber(String number) {
    number = ContactNameUtil.cleanNumber(number);
    if(TextUtils.isEmpty(number)) return false;
    if (!isNumberString(number)) {
      return false;
    }

    // The broadcast forms bypass the 7-digit rule; "16777215" has 8 digits and would otherwise
    // fail it.
    if ("*******".equals(number) || "16777215".equals(number)) {
      return true;
    } else {
      return isValidDmrCallNumber(number);
    }
  }

  /**
   * 7位DMR号码，范围 0000001 -- 9999999，整百万的号码无效。
   */
  private static boolean isValidDmrCallNumber(String number) {
    // Cleans again because validCallNumber's helpers and isVailidNumberForCall pass raw or partly
    // processed strings here.
    number = ContactNameUtil.cleanNumber(number);
    if(TextUtils.isEmpty(number)) return false;
    if (number.length() != DMR_NUMBER_LENGTH) {
      return false;
    }
    if (!isNumberString(number)) {
      return false;
    }

    // Exactly 7 digits, so the parse cannot overflow. "0000000" parses to 0 and fails the lower
    // bound.
    long dmrNumber = Long.parseLong(number);
    if (dmrNumber < 1 || dmrNumber > 9999999) {
      return false;
    }

    // 非法号码
    if (dmrNumber == 1000000) return false;
    // Together with the check above, this rejects each exact multiple of 1000000 from 1000000 to
    // 9000000. For example, 3000000 fails while 3000001 passes.
    if (dmrNumber == 2000000) return false;
    if (dmrNumber == 3000000) return false;
    if (dmrNumber == 4000000) return false;
    if (dmrNumber == 5000000) return false;
    if (dmrNumber == 6000000) return false;
    if (dmrNumber == 7000000) return false;
    if (dmrNumber == 8000000) return false;
    if (dmrNumber == 9000000) return false;

    return true;
  }

  /**
   * DMR普通号码，范围 1 -- 16776415
   *
   * @param number
   * @return
   */
  private static boolean isValidDmrNormalCallNumber(String number) {
    // No length limit here, and leading zeros are allowed: "0005" parses to 5 and is valid.
    number = ContactNameUtil.cleanNumber(number);
    if(TextUtils.isEmpty(number)) return false;
    if (!isNumberString(number)) {
      return false;
    }

    long dmrNumber;
    try {
      // A digit run too long for a long throws and counts as invalid.
      dmrNumber = Long.parseLong(number);
    } catch (NumberFormatException e) {
      return false;
    }
    // For example, 16776415 passes and 16776416 fails.
    if (dmrNumber < 1 || dmrNumber > 16776415) {
      return false;
    }

    return true;
  }

  /**
   * Without zqiDn, only personal 8-digit numbers and 6-digit dispatcher numbers pass. With zqiDn,
   * group numbers also pass. Broadcast is checked before the digit test.
   */
  public static boolean isValidPdtNumber(String number, boolean zqiDn) {
    number = ContactNameUtil.cleanNumber(number);
    if(TextUtils.isEmpty(number)) return false;
    // 广播
    if ("16777215".equals(number)) return true;

    if (!isNumberString(number)) {
      return false;
    }

    // i_dn
    if (number.length() == 8) {
      // Splits an 8-digit number into k (3), y (2) and x (3). For example, "32820300" gives k=328,
      // y=20, x=300, which falls in the first personal range and returns true.
      int dn_k = Integer.parseInt(number.substring(0, 3));
      int dn_y = Integer.parseInt(number.substring(3, 5));
      int dn_x = Integer.parseInt(number.substring(5, 8));
      /**************General validation******************/
      if (dn_k < 328 || dn_k > 806) {
        return false;
      }
      if (dn_y < 20 || dn_y > 99) {
        return false;
      }
      if (dn_x < 0 || dn_x > 999) {
        return false;
      }

      /****************personal DN**********************/
      if (dn_x >= 200 && dn_x <= 899) {
        if (dn_y >= 20 && dn_y <= 41) {
          return true;
        }
      }

      // The second personal range allows a narrower x (200–549) for y 42–89. "32845600" has x=600
      // and fails here.
      if (dn_x >= 200 && dn_x <= 549) {
        if (dn_y >= 42 && dn_y <= 89) {
          return true;
        }
      }
      /******************Group DN (900-999)****************/
      if (dn_x >= 900 && dn_x <= 999) {
        // The group ranges only pass when zqiDn is set; otherwise such a number falls through and
        // the method returns false.
        if (dn_y >= 20 && dn_y <= 89) {
          if(zqiDn) return true;
        }
      }
      /******************Group DN******************/
      if (dn_x >= 0 && dn_x <= 999) {
        if (dn_y >= 90 && dn_y <= 99) {
          if(zqiDn) return true;
        }
      }
    } else if (number.length() == 6) { // 调度台号码
      // A 6-digit number is k plus a 3-digit dispatcher code. "328105" passes; "328110" fails.
      int hbkj_k = Integer.parseInt(number.substring(0, 3));
      int hbkj_y = Integer.parseInt(number.substring(3, 6));
      if (hbkj_k >= 328 && hbkj_k <= 806) {
        if (hbkj_y >= 100 && hbkj_y <= 109) {
          return true;
        }
      }
    }
    // Lengths other than 6 or 8, and 8-digit numbers matching no class (such as "32820100", where
    // x=100 is below every range), end here.
    return false;
  }

  /**
   * Without zqiDn, a number is k plus a 5-digit x. With zqiDn, only digits 4–5 in 90–99 are
   * tested.
   */
  public static boolean isValidPdtZjNumber(String number, boolean zqiDn) {
    number = ContactNameUtil.cleanNumber(number);
    if(TextUtils.isEmpty(number)) return false;

    // 广播
    if ("16777215".equals(number)) return true;

    if (!isNumberString(number)) {
      return false;
    }

    // For example, "32900123" gives k=329 and x=123 and passes. "32900000" fails because x must be
    // at least 1, and x above 32767 also fails.
    if(!zqiDn && number.length() == 8) {
      int dn_k = Integer.parseInt(number.substring(0, 3));
      int dn_x = Integer.parseInt(number.substring(3, 8));
      if (dn_k >= 328 && dn_k <= 806) {
        if (dn_x > 0 && dn_x <= 32767) return true;
      }
    }

    // i_dn
    if (zqiDn && number.length() == 8) {
      // In this branch the first three digits are not range-tested. "32890005" passes because
      // y=90.
      int dn_y = Integer.parseInt(number.substring(3, 5));
      int dn_x = Integer.parseInt(number.substring(5, 8));

      if (dn_y >= 90 && dn_y <= 99) {
        if (dn_x >= 0 && dn_x <= 999) {
          return true;
        }
      }
    }

    return false;
  }

  /**
   * The pattern also matches the empty string, so callers check for empty input separately where
   * it matters. The pattern is compiled on every call.
   */
  private static boolean isNumberString(String number) {
    Pattern pattern = Pattern.compile("[0-9]*");
    Matcher matcher = pattern.matcher(number);
    return matcher.matches();
  }

  /**
   * 判断是否是合理 的号码
   *
   * @param number
   * @return
   */
  public static boolean isVailidNumberForCall(String number) {
    // True if any network's rule accepts the number, whatever network is active. For example, "12"
    // passes through the DMR normal range alone.
    return isValidDmrCallNumber(number)
        || isValidDmrNormalCallNumber(number)
        || isValidPdtNumber(number, false)
        || isValidPdtNumber(number, true)
        || isValidTetraCallNumber(number)
        || isValidPdtZjNumber(number, false)
        || isValidPdtZjNumber(number, true);
  }


  /**
   * The range starts at 0, so "0" is valid here, unlike the DMR normal rule which starts at 1.
   */
  private static boolean isValidTetraCallNumber(String number) {
    number = ContactNameUtil.cleanNumber(number);
    if(TextUtils.isEmpty(number)) return false;
    if (!isNumberString(number)) {
      return false;
    }

    long dmrNumber;
    try {
      dmrNumber = Long.parseLong(number);
    } catch (NumberFormatException e) {
      return false;
    }
    // A digit string too long for a long is treated as invalid.
    if (dmrNumber < 0 || dmrNumber > 16700000) {
      return false;
    }

    return true;
  }

  private static boolean isValidTetraHmfCallNumber(String number) {
    // Network type 8 uses exactly the same range as type 7.
    return isValidTetraCallNumber(number);
  }

  /**
   * 根据号码规则判断号码类型
   *
   * @param dialerNumber
   * @param N2NVersion
   * @param isPreK2008
   * @return 0 表示号码有效，否则为对应网络类型的错误码
   */
  public static int isValidDialRuleNumber(String dialerNumber, int N2NVersion, boolean isPreK2008) {
    // Each version code selects one validator and its own error code (4097–4102). isPreK2008 is
    // passed through as zqiDn for the two PDT rules.
    if (N2NVersion == 1) {
      if (DialerRule.isValidDmrNumber(dialerNumber)) {
        return 0;
      } else {
        return 4097;
      }
    } else if (N2NVersion == 2) {
      if (DialerRule.isValidPdtNumber(dialerNumber, isPreK2008)) {
        return 0;
      } else {
        return 4098;
      }
    } else if (N2NVersion == 3) {
      if (DialerRule.isValidPdtZjNumber(dialerNumber, isPreK2008)) {
        return 0;
      } else {
        return 4099;
      }
    } else if (N2NVersion == 4) {
      if (DialerRule.isValidDmrNormalCallNumber(dialerNumber)) {
        return 0;
      } else {
        return 4100;
      }
    } else if (N2NVersion == 7) {
      if (DialerRule.isValidTetraCallNumber(dialerNumber)) {
        return 0;
      } else {
        return 4101;
      }
    } else if (N2NVersion == 8) {
      if (DialerRule.isValidTetraHmfCallNumber(dialerNumber)) {
        return 0;
      } else {
        return 4102;
      }
    }
    // Version codes not listed above are treated as valid.
    return 0;
  }

  /**
   * 判断当前拨号是否符合拨号规则，并获取相应的类型和呼叫号码
   * 类型：0 无效号码，1 个接号码，2 组接号码
   * @param callNumber
   * @return
   */
  public TrunkingDialerRuleResult validCallNumber(String callNumber) {
    Logger.debug(THIS_FILE, "validCallNumber,enter");

    Bundle bundle;
    String dialerNumber = null;
    String key = null;
    // Stays -1 when the UDN is not 8 characters or a Tetra number is rejected. The Bundle helpers
    // report invalid as 0 instead.
    int callType = -1;

    AppSettings appSetting=AppSettings.getInstance();
    // Read on every call, so a change to the setting takes effect on the next dial without
    // rebuilding this object.
    int networkType = appSetting.getIntegerSetting("narrowband_network_type");
    // DMR网络
    if (networkType == 1) {
      // Normalises both broadcast forms to "16777215" before the DMR helper runs.
      if ("*******".equals(callNumber) || "16777215".equals(callNumber)) {
        callNumber = "16777215";
      }
      bundle = getCurrentDmrCallTypeAndCallDn(callNumber);
      callType = bundle.getInt(DMR_CALL_TYPE);

      if (callType == DMR_INVALID_CALL_NUMBER) {
        dialerNumber = null;
      } else {
        key = DMR_CALL_NUMBER;
        dialerNumber = bundle.getString(key);
      }
    }
    // DMR普通号码
    else if (networkType == 4) {
      bundle = getCurrentDmrNormalCallTypeAndCallDn(callNumber);
      callType = bundle.getInt(DMR_NORMAL_CALL_TYPE);

      if (callType == DMR_NORMAL_INVALID_CALL_NUMBER) {
        dialerNumber = null;
      } else {
        key = DMR_NORMAL_CALL_NUMBER;
        dialerNumber = bundle.getString(key);
      }
    } else if (networkType == 2) {
      // The PDT helper slices the UDN at fixed offsets (0–3 and 3–5), so anything other than 8
      // characters is refused up front.
      String currentID = UserSettings.getUdn();

      if (currentID.length() != 8) {
        dialerNumber = null;
      } else {
        bundle = getCurrentPdtCallTypeAndCallDn(callNumber, currentID);
        callType = bundle.getInt(PDT_CALL_TYPE);

        if (callType == PDT_INVALID_CALL_NUMBER) {
          dialerNumber = null;
        } else {
          key = PDT_CALL_NUMBER;
          dialerNumber = bundle.getString(key);
        }
      }
    } else if (networkType == 3) {
      if ("*******".equals(callNumber) || "16777215".equals(callNumber)) {
        callNumber = "16777215";
      }
      // Same 8-character precondition as the PDT branch; the zj helper takes the first 3
      // characters as its prefix.
      String currentID = UserSettings.getUdn();

      if (currentID.length() != 8) {
        Logger.error(THIS_FILE, "current number is invalid 01");
        dialerNumber = null;
      } else {
        bundle = getCurrentPdtZjCallTypeAndCallDn(callNumber, currentID);
        callType = bundle.getInt(PDT_ZJ_CALL_TYPE);

        if (callType == PDT_ZJ_INVALID_CALL_NUMBER) {
          dialerNumber = null;
        } else {
          key = PDT_ZJ_CALL_NUMBER;
          dialerNumber = bundle.getString(key);
        }
      }
    } else if (networkType == 7) {
      if (TextUtils.isEmpty(callNumber) || !isValidTetraCallNumber(callNumber)) {
        dialerNumber = null;
      } else {
        dialerNumber = callNumber;
        // Tetra numbers are always private calls and reuse the shared value 1.
        callType = DMR_VALID_NUMBER_FOR_PRIVATE_CALL;
      }
    } else if (networkType == 8) {
      if (TextUtils.isEmpty(callNumber) || !isValidTetraHmfCallNumber(callNumber)) {
        dialerNumber = null;
      } else {
        dialerNumber = callNumber;
        callType = DMR_VALID_NUMBER_FOR_PRIVATE_CALL;
      }
    } else {
      // Any other network type performs no number check. Group or private is decided only by
      // whether the formatted number is a group contact.
      if (PnasContactUtil.getInstance().isGroupNumber(ContactNameUtil.formatNumber(callNumber))) {
        callType = DMR_VALID_NUMBER_FOR_GROUP_CALL;
      } else {
        callType = DMR_VALID_NUMBER_FOR_PRIVATE_CALL;
      }
      dialerNumber = callNumber;
    }

    TrunkingDialerRuleResult result = new TrunkingDialerRuleResult();
    result.setCallDn(ContactNameUtil.formatNumber(dialerNumber));
    result.setPrivateOrGroupCall(callType);
    // Because every family encodes group as 2, this single test covers all branches.
    if (callType == DMR_VALID_NUMBER_FOR_GROUP_CALL) {
      result.setGroup(true);
    }

    return result;
  }

  /**
   * PDT拨号规则
   * @param number
   * @param udn
   * @return
   */
  private Bundle getCurrentPdtCallTypeAndCallDn(String number, String udn) {
    // Completes the input from the UDN, then classifies it as personal, group or dispatcher. Any
    // failure stores type 0 with no number.
    number = ContactNameUtil.cleanNumber(number);
    Bundle bundle = new Bundle();
    String fullPdtCallNumber = null;

    if (!isNumberString(number)) {
      bundle.putInt(PDT_CALL_TYPE, PDT_INVALID_CALL_NUMBER); // 无效
      return bundle;
    }

    // With UDN "32820201", prefixUn is "328" and udnTmp is "20".
    String prefixUn = udn.substring(0, 3);
    String udnTmp = udn.substring(3, 5);

    // 3位号码，根据UDN补齐
    if (number.length() == PDT_NUMBER_LENGTH_ONLY_UN) {
      int pdtNumber = Integer.parseInt(number);

      // 调度员模式
      if (pdtNumber >= 100 && pdtNumber <= 109) {
        // A 3-digit dispatcher code such as "105" becomes "328105". Other 3-digit entries, such as
        // "305", become "32820305".
        fullPdtCallNumber = prefixUn + number;
      } else {
        fullPdtCallNumber = prefixUn + udnTmp + number;
      }
    } else if (number.length() == PDT_NUMBER_LENGTH_FIN_UN) {
      // A 5-digit entry such as "21300" becomes "32821300".
      fullPdtCallNumber = prefixUn + number;
    } else if (number.length() == PDT_NUMBER_FULL_LENGTH
        || number.length() == PDT_NUMBER_DISPATCHER) {
      fullPdtCallNumber = number;
    }

    // Any other length, including empty, leaves fullPdtCallNumber null.
    if (TextUtils.isEmpty(fullPdtCallNumber)) {
      bundle.putInt(PDT_CALL_TYPE, PDT_INVALID_CALL_NUMBER); // 无效
      return bundle;
    }

    if ((fullPdtCallNumber.length() != PDT_NUMBER_FULL_LENGTH
        && fullPdtCallNumber.length() != PDT_NUMBER_DISPATCHER)
        || !isNumberString(fullPdtCallNumber)) {
      bundle.putInt(PDT_CALL_TYPE, PDT_INVALID_CALL_NUMBER); // 无效
      return bundle;
    }

    // Same k/y/x split and ranges as isValidPdtNumber, but the group ranges also require the
    // number to be in the group list.
    int i_dn_k = Integer.parseInt(fullPdtCallNumber.substring(0, 3));
    if (fullPdtCallNumber.length() == PDT_NUMBER_FULL_LENGTH) {
      int i_dn_y = Integer.parseInt(fullPdtCallNumber.substring(3, 5));
      int i_dn_x = Integer.parseInt(fullPdtCallNumber.substring(5, 8));

      // General validation
      if (i_dn_k < 328 || i_dn_k > 806) {
        bundle.putInt(PDT_CALL_TYPE, PDT_INVALID_CALL_NUMBER); // 无效
        return bundle;
      }
      if (i_dn_y < 20 || i_dn_y > 99) {
        bundle.putInt(PDT_CALL_TYPE, PDT_INVALID_CALL_NUMBER); // 无效
        return bundle;
      }
      if (i_dn_x < 0 || i_dn_x > 999) {
        bundle.putInt(PDT_CALL_TYPE, PDT_INVALID_CALL_NUMBER); // 无效
        return bundle;
      }
      // personal DN
      if (i_dn_x >= 200 && i_dn_x <= 899) {
        if (i_dn_y >= 20 && i_dn_y <= 41) {
          bundle.putInt(PDT_CALL_TYPE, PDT_VALID_NUMBER_FOR_PRIVATE_CALL); // 个接号码
          bundle.putString(PDT_CALL_NUMBER, fullPdtCallNumber);
          return bundle;
        }
      }

      if (i_dn_x >= 200 && i_dn_x <= 549) {
        if (i_dn_y >= 42 && i_dn_y <= 89) {
          bundle.putInt(PDT_CALL_TYPE, PDT_VALID_NUMBER_FOR_PRIVATE_CALL); // 个接号码
          bundle.putString(PDT_CALL_NUMBER, fullPdtCallNumber);
          return bundle;
        }
      }
      // 900-999，只有在组列表中的号码才是组接号码
      if (i_dn_x >= 900 && i_dn_x <= 999) {
        if (i_dn_y >= 20 && i_dn_y <= 89) {
          // A group-range number not in the list falls through to the 90–99 test and then to
          // invalid.
          if(numberInGroupList(fullPdtCallNumber)) {
            bundle.putInt(PDT_CALL_TYPE, PDT_VALID_NUMBER_FOR_GROUP_CALL);
            bundle.putString(PDT_CALL_NUMBER, fullPdtCallNumber);
            return bundle;
          }
        }
      }
      // Group DN
      if (i_dn_x >= 0 && i_dn_x <= 999) {
        if (i_dn_y >= 90 && i_dn_y <= 99) {
          if(numberInGroupList(fullPdtCallNumber)) {
            bundle.putInt(PDT_CALL_TYPE, PDT_VALID_NUMBER_FOR_GROUP_CALL);
            bundle.putString(PDT_CALL_NUMBER, fullPdtCallNumber);
            return bundle;
          }
        }
      }
    } else if (fullPdtCallNumber.length() == PDT_NUMBER_DISPATCHER) {
      // 调度台号码
      int i_un_y = Integer.parseInt(fullPdtCallNumber.substring(3, 6));

      // Dispatcher numbers need k in 328–806 and a code of 100–109, and they are always private
      // calls.
      if (i_dn_k < 328 || i_dn_k > 806) {
        bundle.putInt(PDT_CALL_TYPE, PDT_INVALID_CALL_NUMBER); // 无效
        return bundle;
      }

      if (i_un_y < 100 || i_un_y > 109) {
        bundle.putInt(PDT_CALL_TYPE, PDT_INVALID_CALL_NUMBER); // 无效
        return bundle;
      }

      bundle.putInt(PDT_CALL_TYPE, PDT_VALID_NUMBER_FOR_PRIVATE_CALL); // 个接号码
      bundle.putString(PDT_CALL_NUMBER, fullPdtCallNumber);
      return bundle;
    }

    // Reached by 8-digit numbers that pass the general ranges but match no class, such as x=100
    // with y=20.
    bundle.putInt(PDT_CALL_TYPE, PDT_INVALID_CALL_NUMBER); // 无效
    return bundle;
  }

  /**
   * PDT
   * @param number
   * @param udn
   * @return
   */
  private Bundle getCurrentPdtZjCallTypeAndCallDn(String number, String udn) {
    // Completes 5-digit entries with the UDN prefix, then splits on the fourth digit: '9' means
    // group, anything else means individual.
    number = ContactNameUtil.cleanNumber(number);
    Bundle bundle = new Bundle();
    String fullPdtCallNumber = null;

    if (!isNumberString(number)) {
      bundle.putInt(PDT_ZJ_CALL_TYPE, PDT_ZJ_INVALID_CALL_NUMBER); // 无效
      return bundle;
    }

    String prefixUn = udn.substring(0, 3);

    // 5位号码根据UDN前3位补齐，首位为9的是组号
    if (number.length() == PDT_ZJ_NUMBER_LENGTH_ONLY_UN
        && "9".equals(number.substring(0, 1))) {
      // Both 5-digit branches prepend the same prefix. With UDN "32900001", "00123" becomes
      // "32900123" and "90001" becomes "32990001".
      fullPdtCallNumber = prefixUn + number;
    } else if (number.length() == PDT_ZJ_NUMBER_LENGTH_ONLY_GN
        && !"9".equals(number.substring(0, 1))) {
      fullPdtCallNumber = prefixUn + number;
    } else if (number.length() == PDT_ZJ_NUMBER_FULL_LENGTH) {
      fullPdtCallNumber = number;
    } else if (number.length() < PDT_ZJ_NUMBER_LENGTH_ONLY_UN && number.length() > 0) {
      // 1~4位号码无效
      bundle.putInt(PDT_ZJ_CALL_TYPE, PDT_ZJ_INVALID_CALL_NUMBER); // 无效
      return bundle;
    }

    // Lengths 0, 6, 7 and above 8 leave fullPdtCallNumber null and end here.
    if (TextUtils.isEmpty(fullPdtCallNumber)) {
      bundle.putInt(PDT_ZJ_CALL_TYPE, PDT_ZJ_INVALID_CALL_NUMBER); // 无效
      return bundle;
    }

    if (fullPdtCallNumber.length() != PDT_ZJ_NUMBER_FULL_LENGTH
        || !isNumberString(fullPdtCallNumber)) {
      bundle.putInt(PDT_ZJ_CALL_TYPE, PDT_ZJ_INVALID_CALL_NUMBER); // 无效
      return bundle;
    }

    int i_zj_dn_k = Integer.parseInt(fullPdtCallNumber.substring(0, 3));
    if (fullPdtCallNumber.length() == PDT_ZJ_NUMBER_FULL_LENGTH
        && fullPdtCallNumber.charAt(3) != '9') {
      // The last five digits form x. "32900123" gives x=123 and is a valid individual number.
      int i_dn_x = Integer.parseInt(fullPdtCallNumber.substring(3, 8));

      // 个接号码
      if (i_zj_dn_k < 328 || i_zj_dn_k > 806) {
        bundle.putInt(PDT_ZJ_CALL_TYPE, PDT_ZJ_INVALID_CALL_NUMBER); // 无效
        return bundle;
      }
      // x=00000 is rejected, as is any x above 32767.
      if (i_dn_x <= 0 || i_dn_x > 32767) {
        bundle.putInt(PDT_ZJ_CALL_TYPE, PDT_ZJ_INVALID_CALL_NUMBER); // 无效
        return bundle;
      }
      // 个接号码
      bundle.putInt(PDT_ZJ_CALL_TYPE, PDT_ZJ_VALID_NUMBER_FOR_PRIVATE_CALL);
      bundle.putString(PDT_ZJ_CALL_NUMBER, fullPdtCallNumber);
      return bundle;
    } else if (fullPdtCallNumber.length() == PDT_ZJ_NUMBER_FULL_LENGTH
                && fullPdtCallNumber.charAt(3) == '9') {
      // Despite the name, this is the same first-three-digit prefix. The group call also needs the
      // number in the group list.
      int i_dn_y = Integer.parseInt(fullPdtCallNumber.substring(0, 3));
      boolean isValidGroupCall = numberInGroupList(fullPdtCallNumber);

      if (i_dn_y < 328 || i_dn_y > 806 || !isValidGroupCall) {
        bundle.putInt(PDT_ZJ_CALL_TYPE, PDT_ZJ_INVALID_CALL_NUMBER); // 无效
        return bundle;
      }

      bundle.putInt(PDT_ZJ_CALL_TYPE, PDT_ZJ_VALID_NUMBER_FOR_GROUP_CALL);
      bundle.putString(PDT_ZJ_CALL_NUMBER, fullPdtCallNumber);
      return bundle;
    }

    bundle.putInt(PDT_ZJ_CALL_TYPE, PDT_ZJ_INVALID_CALL_NUMBER); // 无效
    return bundle;
  }

  /**
   *
   * DMR普通号码拨号规则
   *
   * @param number
   * @return
   */
  private Bundle getCurrentDmrNormalCallTypeAndCallDn(String number) {
    // No completion from the UDN: the typed number is used as is after cleaning.
    number = ContactNameUtil.cleanNumber(number);
    Bundle bundle = new Bundle();

    if (TextUtils.isEmpty(number)) {
      bundle.putInt(DMR_NORMAL_CALL_TYPE, DMR_NORMAL_INVALID_CALL_NUMBER);
      return bundle;
    }

    if (!isNumberString(number)) {
      bundle.putInt(DMR_NORMAL_CALL_TYPE, DMR_NORMAL_INVALID_CALL_NUMBER);
      return bundle;
    }

    // Nine or more digits are rejected before any parse. For shorter input, the range check then
    // decides.
    if (number.length() <= DMR_NORMAL_MAX_NUMBER_LENGTH) {
      if (!isValidDmrNormalCallNumber(number)) {
        bundle.putInt(DMR_NORMAL_CALL_TYPE, DMR_NORMAL_INVALID_CALL_NUMBER);
      } else {
        if(numberInGroupList(number)) {
          bundle.putInt(DMR_NORMAL_CALL_TYPE, DMR_NORMAL_VALID_NUMBER_FOR_GROUP_CALL);
        } else {
          bundle.putInt(DMR_NORMAL_CALL_TYPE, DMR_NORMAL_VALID_NUMBER_FOR_PRIVATE_CALL);
        }

        bundle.putString(DMR_NORMAL_CALL_NUMBER, number);
      }
    } else {
      bundle.putInt(DMR_NORMAL_CALL_TYPE, DMR_NORMAL_INVALID_CALL_NUMBER);
    }

    return bundle;
  }

  /**
   *
   * DMR拨号规则
   * 以 #6* 开头的号码为组接号码
   * @param number
   * @return
   */
  private Bundle getCurrentDmrCallTypeAndCallDn(String number) {
    // A "#6*" prefix forces a group call. Otherwise, 7-digit input is used directly and shorter
    // input is padded from the UDN, with group or private decided by the group list.
    number = ContactNameUtil.cleanNumber(number);
    Bundle bundle = new Bundle();

    if (TextUtils.isEmpty(number)) {
      bundle.putInt(DMR_CALL_TYPE, DMR_INVALID_CALL_NUMBER);
      return bundle;
    }

    // Tested before the digit-only check because '#' and '*' would fail it. The remainder must be
    // a valid 7-digit ID, such as "#6*3980005".
    if (number.startsWith("#6*")) {
      String tempNumber = number.substring(3);

      if (!isValidDmrCallNumber(tempNumber)) {
        bundle.putInt(DMR_CALL_TYPE, DMR_INVALID_CALL_NUMBER);
      } else {
        bundle.putInt(DMR_CALL_TYPE, DMR_VALID_NUMBER_FOR_GROUP_CALL);
        bundle.putString(DMR_CALL_NUMBER, tempNumber);
      }
      return bundle;
    }

    if (!isNumberString(number)) {
      bundle.putInt(DMR_CALL_TYPE, DMR_INVALID_CALL_NUMBER);
      return bundle;
    }

    // 1、号码长度小于等于7位
    if (number.length() <= DMR_NUMBER_LENGTH) {
      // 7位号码直接校验
      if (number.length() == DMR_NUMBER_LENGTH) {
        // A 7-digit number that fails validation drops to the final invalid result.
        if (isValidDmrCallNumber(number)) {
          if(numberInGroupList(number)) {
            bundle.putInt(DMR_CALL_TYPE, DMR_VALID_NUMBER_FOR_GROUP_CALL);
          } else {
            bundle.putInt(DMR_CALL_TYPE, DMR_VALID_NUMBER_FOR_PRIVATE_CALL);
          }

          bundle.putString(DMR_CALL_NUMBER, number);
          return bundle;
        }
      } else {
        // 不足7位则根据用户的UDN补齐到7位：
        // 将用户输入的N位号码+前(7-N)用户ID的号码，并判断组合后的号码是否是7位私有ID区域,
        // 比如用户ID为3980001 输入一位拨号为2 则私有ID为3980002, 它在7位的私有ID区域内，则可以直接拨号
        AppSettings appSetting=AppSettings.getInstance();
        int networkType = appSetting.getIntegerSetting("narrowband_network_type");
        // The network type is read again here. When it is 4, a short number is kept without
        // padding.
        if (networkType == 4) {
          // 不补齐，直接使用输入的号码
          if(numberInGroupList(number)) {
            bundle.putInt(DMR_CALL_TYPE, DMR_VALID_NUMBER_FOR_GROUP_CALL);
          } else {
            bundle.putInt(DMR_CALL_TYPE, DMR_VALID_NUMBER_FOR_PRIVATE_CALL);
          }
          bundle.putString(DMR_CALL_NUMBER, number);
          return bundle;
        }
        // For example, UDN "3980001" and input "45" give "3980045", which is then checked like any
        // 7-digit ID.
        number = generateFullDmrCallNumber(number);
        if (isValidDmrCallNumber(number)) {
          if(numberInGroupList(number)) {
            bundle.putInt(DMR_CALL_TYPE, DMR_VALID_NUMBER_FOR_GROUP_CALL);
          } else {
            bundle.putInt(DMR_CALL_TYPE, DMR_VALID_NUMBER_FOR_PRIVATE_CALL);
          }

          bundle.putString(DMR_CALL_NUMBER, number);
          return bundle;
        }
      }
    }

    bundle.putInt(DMR_CALL_TYPE, DMR_INVALID_CALL_NUMBER);
    return bundle;
  }

  /**
   * 获取DMR号码的编码地址
   * @param number
   * @param isBase11
   * @return
   */
  public static int getDmrEncodingAddress(String number, boolean isBase11) {
    // Returns 16777215 for the broadcast forms. For 7 digits, it returns the plain value or the
    // weighted sum. Otherwise, it returns 0.
    int msisdnId = 0;

    // 广播号码
    if ("*******".equals(number) || "16777215".equals(number)) {
      msisdnId = 16777215;
    }

    // "16777215" passes this test but has 8 digits, so it reaches the length branch, logs an error
    // and still returns 16777215.
    if (TextUtils.isEmpty(number) || !isNumberString(number)) {
      Logger.error("DmrDialerRule", "dn string is null, return!");
      return msisdnId;
    }

    if (number.length() == 7) {
      if (!isBase11) {
        msisdnId = Integer.parseInt(number);
      } else {
        int id6 = Integer.parseInt(number.substring(0, 1));
        int id5 = Integer.parseInt(number.substring(1, 2));
        int id4 = Integer.parseInt(number.substring(2, 3));
        int id3 = Integer.parseInt(number.substring(3, 4));
        int id2 = Integer.parseInt(number.substring(4, 5));
        int id1 = Integer.parseInt(number.substring(5, 6));
        int id0 = Integer.parseInt(number.substring(6, 7));

        // The last five digits use weights 11^4 down to 1, and the first two use 14641×100 and
        // 14641×10. For example, "1234567" gives 1806845.
        msisdnId = id6 * 1464100 + id5 * 146410 + id4 * 14641 + id3 * 1331 + id2 * 121 + id1 * 11 + id0;
      }
    } else {
      Logger.error("DmrDialerRule", "dn string is invalid, return!");
    }

    return msisdnId;
  }

  /**
   * 获取PDT号码的编码地址
   * @param dn
   * @param isPreK
   * @return
   */
  public static int getPdtEncodingAddress(String dn, boolean isPreK) {
    // Returns 16777215 for broadcast, otherwise an offset from a base of 1048576 or 1048577, with
    // 32768 per step of the first three digits above 328.
    int msisdnId = 0;

    if ("16777215".equals(dn)) {
      msisdnId = 16777215;
      return msisdnId;
    }

    if (TextUtils.isEmpty(dn) || !isNumberString(dn)) {
      Logger.error("DmrDialerRule", "dn string is null, return!");
      return msisdnId;
    }
    if (dn.length() == PDT_NUMBER_FULL_LENGTH) {
      int id8 = Integer.parseInt(dn.substring(0, 3));
      int id7 = Integer.parseInt(dn.substring(3, 5));
      int id6 = Integer.parseInt(dn.substring(5, 8));
      int tempId = 32768;
      int retValue = 1048577;
      if (isPreK) {
        if (id7 >= 20 && id7 <= 89) {
          // For example, "32820900" gives 1048577 + 0 + 0 + 900 − 900 = 1048577.
          msisdnId = retValue + (id8 - 328) * tempId + (id7 - 20) * 100 + id6 - 900;
          return msisdnId;
        }

        if (id7 == 90) {
          retValue = 1048576;
          // For example, "32890005" gives 1048576 + 7001 + 5 = 1055582. The y values 97, 98 and 99
          // below work the same way with bases 14001, 15001 and 16001.
          msisdnId = retValue + (id8 - 328) * tempId + (7001) + id6;
          return msisdnId;
        }

        if (id7 == 97) {
          retValue = 1048576;
          msisdnId = retValue + (id8 - 328) * tempId + (14001) + id6;
          return msisdnId;
        }

        if (id7 == 98) {
          retValue = 1048576;
          msisdnId = retValue + (id8 - 328) * tempId + (15001) + id6;
          return msisdnId;
        }

        if (id7 == 99) {
          retValue = 1048576;
          msisdnId = retValue + (id8 - 328) * tempId + (16001) + id6;
          return msisdnId;
        }
      } else {
        if (id7 >= 20 && id7 <= 41) {
          // For example, "32921300" gives 1048577 + 32768 + 700 + 100 = 1082145.
          msisdnId = retValue + (id8 - 328) * tempId + (id7 - 20) * 700 + id6 - 200;
          return msisdnId;
        }

        if (id7 >= 42 && id7 <= 89) {
          // For example, "32842200" gives 0 + 0 + 0 + 1063977 = 1063977.
          msisdnId = ((id8 - 328) * tempId) + (id7 - 42) * 350 + id6 - 200 + 1063977;
          return msisdnId;
        }
      }
    } else if (dn.length() == PDT_NUMBER_DISPATCHER) {
      // 调度台号码
      int id8 = Integer.parseInt(dn.substring(0, 3));
      int i_un_y = Integer.parseInt(dn.substring(3, 6));
      int tempId = 32768;
      int retValue = 1048576;

      // Maps dispatcher codes 100–109 to offsets 32481–32490. For example, "328105" gives 1048576
      // + 32486 = 1081062.
      for (int i = 0; i < 10; i++) {
        if (i_un_y == 100 + i) {
          msisdnId = retValue + (id8 - 328) * tempId + (32481 + i);
          return msisdnId;
        }
      }
    } else {
      Logger.error("DmrDialerRule", "dn string is invalid, return!");
    }

    // 8-digit numbers whose y matches no branch, and 6-digit numbers with a code outside 100–109,
    // return 0.
    return msisdnId;
  }

  /**
   * Same base and 32768-per-prefix scheme as the PDT encoder, with no broadcast case.
   */
  public static int getPdtZjEncodingAddress(String dn, boolean isPreK) {
    int msisdnId = 0;
    // 首先判断是否是有效号码
    if (TextUtils.isEmpty(dn) || !isNumberString(dn)) {
      Logger.error("DmrDialerRule", "dn string is null, return!");
      return msisdnId;
    }

    if (dn.length() == PDT_ZJ_NUMBER_FULL_LENGTH) {
      if (!isPreK) {
        int id8 = Integer.parseInt(dn.substring(0, 3));
        int id7 = Integer.parseInt(dn.substring(3, 8));
        int tempId = 32768;
        int retValue = 1048576;
        // For example, "32900123" gives 1048576 + 32768 + 123 = 1081467.
        msisdnId = retValue + (id8 - 328) * tempId + id7;
      } else {
        int id8 = Integer.parseInt(dn.substring(0, 3));
        int id7 = Integer.parseInt(dn.substring(3, 5));
        int id6 = Integer.parseInt(dn.substring(5, 8));
        int tempId = 32768;
        int retValue = 1048577;

        // Only y values 90, 95, 97, 98 and 99 are encoded; any other y returns 0. For example,
        // "32995010" gives 1048576 + 12001 + 10 = 1060587.
        if (id7 == 90) {
          retValue = 1048576;
          msisdnId = retValue + (id8 - 328) * tempId + (7001) + id6;
          return msisdnId;
        }

        if (id7 == 95) {
          retValue = 1048576;
          msisdnId = retValue + (id8 - 328) * tempId + (12001) + id6;
          return msisdnId;
        }

        if (id7 == 97) {
          retValue = 1048576;
          msisdnId = retValue + (id8 - 328) * tempId + (14001) + id6;
          return msisdnId;
        }

        if (id7 == 98) {
          retValue = 1048576;
          msisdnId = retValue + (id8 - 328) * tempId + (15001) + id6;
          return msisdnId;
        }

        if (id7 == 99) {
          retValue = 1048576;
          msisdnId = retValue + (id8 - 328) * tempId + (16001) + id6;
          return msisdnId;
        }
      }
    } else {
      Logger.error("DmrDialerRule", "dn string is invalid, return!");
    }

    return msisdnId;
  }

  /**
   * Pads a short number to 7 digits with the leading 7 − N characters of the cleaned UDN. The
   * cleaned ID is assumed to have at least that many characters. An empty UDN returns the input
   * unchanged.
   */
  private String generateFullDmrCallNumber(String number) {
    String currentID = UserSettings.getUdn();
    if(TextUtils.isEmpty(currentID)) return number;

    String sign = ContactNameUtil.cleanNumber(currentID);
    String fullNumber;
    int completionUdn = 7 - number.length();

    // For example, "45" with UDN "3980001" takes "39800" and yields "3980045".
    fullNumber = sign.subSequence(0, completionUdn) + number;

    Logger.debug(THIS_FILE, "udn: " + fullNumber);

    return fullNumber;
  }

  /**
   * 判断号码是否在组列表中
   * @param number
   * @return
   */
  private boolean numberInGroupList(String number) {
    // The number is formatted the same way as in validCallNumber before the group contact lookup,
    // so the two agree on which numbers are groups.
    return PnasContactUtil.getInstance().getGroupContact(ContactNameUtil.formatNumber(number)) != null;
  }
}
