/*
 * Base for call messages: its constructor sets the inherited logLevel to 3.
 */
package com.syvivel.pnas.message.pnascall;

import com.syvivel.pnas.message.msg.PNASMsg;

public class PNAS_BASE_CALL extends PNASMsg {

  public PNAS_BASE_CALL() {
    this.logLevel = 3;
  }
}
